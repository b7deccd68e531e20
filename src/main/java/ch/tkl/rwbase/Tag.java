package ch.tkl.rwbase;

/**
 * A tag definition of a binary serz file. Each record that refers to it builds one node.
 */
public interface Tag {
  Node buildNode(ReadSerz readSerz);
}
