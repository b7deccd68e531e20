/*
 * Acts as a SAX handler that rebuilds a node tree from XML. Each start tag pushes a node chosen by
 * element name and attributes, character data goes to the node on top of the stack, and each end
 * tag pops the top node and appends it to the element beneath it. The outermost node is kept as
 * the result returned by getNodes.
 */
package ch.tkl.rwbase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public class XmlReader extends DefaultHandler2 {
  private static Logger logger = LoggerFactory.getLogger(XmlReader.class);

  /**
   * Holds open elements from outermost to innermost; only the last entry receives text.
   */
  private List<Node> nodeStack = new ArrayList<>();
  private Node topNode;

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attrs) throws SAXException {
    String type = attrs.getValue("d:type");
    if ("e".equals(qName)) {
      String elementCount = attrs.getValue("d:numElements");
      if (elementCount == null) {
        ValueNode v = new ValueNode("e", type, attrs);
        // As below, an entry with no content gets "" rather than a null text.
        v.setValue("");
        nodeStack.add(v);
      } else {
        nodeStack.add(new MultiValueNode("e", attrs.getValue("d:elementType"), parseInt(elementCount)));
      }
    } else if ("d:nil".equals(qName)) {
      nodeStack.add(new NilNode());
    } else if ("d:blob".equals(qName)) {
      nodeStack.add(new BlobNode(parseInt(attrs.getValue("d:size"))));
    } else if (attrs.getIndex("d:type") >= 0) {
      if ("ref".equals(type)) {
        nodeStack.add(new RefNode(qName));
      } else {
        ValueNode v = new ValueNode(qName, type, attrs);
        v.setValue("");
        nodeStack.add(v);
      }
    } else if (attrs.getIndex("d:elementType") >= 0) {
      String elementCount = attrs.getValue("d:numElements");
      nodeStack.add(new MultiValueNode(qName, attrs.getValue("d:elementType"), parseInt(elementCount)));
    } else {
      String sid = attrs.getValue("d:id");
      int id = 0;
      if (sid != null) {
        try {
          // A d:id that cannot be parsed leaves id at 0, which StructureNode then omits from its
          // output.
          id = parseInt(sid);
        } catch (NumberFormatException e) {
        }
      }
      // The 5 is only the initial capacity of the child list.
      nodeStack.add(new StructureNode(qName, id, 5));
    }
  }

  @Override
  public void characters(char[] chars, int start, int length) throws SAXException {
    Node n = nodeStack.get(nodeStack.size() - 1);
    if (n instanceof ValueNode) {
      ValueNode v = (ValueNode) n;
      v.setValue(new String(chars, start, length));
    } else if (n instanceof MultiValueNode) {
      MultiValueNode v = (MultiValueNode) n;
      v.setValue(new String(chars, start, length));
    } else if (n instanceof BlobNode) {
      BlobNode b = (BlobNode) n;
      b.appendValue(new String(chars, start, length));
    } else if (n instanceof RefNode) {
      RefNode r = (RefNode) n;
      r.setId(new String(chars, start, length));
    }
  }

  @Override
  public void endElement(String uri, String localName, String qName) throws SAXException {
    if (nodeStack.size() == 1) {
      // The root is recorded before popping, when it is the only open element.
      topNode = nodeStack.get(0);
    }
    Node n = nodeStack.remove(nodeStack.size() - 1);

    int lastIndex = nodeStack.size() - 1;
    if (lastIndex >= 0) {
      // Only StructureNodes take children, so an element nested inside a value element makes this
      // cast throw ClassCastException.
      StructureNode sn = (StructureNode) nodeStack.get(lastIndex);
      sn.addNode(n);
    }
  }

  public List<Node> getNodes() {
    // Before parsing ends, the single entry is null.
    return Collections.singletonList(topNode);
  }

  private static int parseInt(String s) {
    try {
      return Integer.parseInt(s);
    } catch (NumberFormatException e) {
      logger.info("Found invalid number \"" + s + "\", trim and retry");
      // The retry tolerates surrounding whitespace; any other bad text still throws
      // NumberFormatException.
      return Integer.parseInt(s.trim());
    }
  }
}
