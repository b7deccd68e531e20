/*
 * Entry name that compares, hashes and tests equal by its lower-cased form while printing the
 * original, so "Data" and "data" are one key in Directory's map. One trailing slash is removed, so
 * "a/" and "a" also match.
 */
package ch.tkl.rw.fs;

/**
 * Represents a entry in a directory/asset pack
 *
 */
public class Name implements Comparable<Name> {
	public static final Name PARENT = new Name("..");
	public static final Name SELF = new Name(".");
	
	private final String displayName;
	private final String canonicalName;
	
	public Name(String name) {
		if(name.endsWith("/")) // remove trailing / if present
			name = name.substring(0, name.length()-1);
		this.displayName = name;
		// String.toLowerCase uses the default locale.
		this.canonicalName = name.toLowerCase();
	}
	
	@Override
	public String toString() {
		return displayName;
	}
	
	@Override
	public int compareTo(Name o) {
		return canonicalName.compareTo(o.canonicalName);
	}
	
	@Override
	public boolean equals(Object obj) {
		return (obj instanceof Name) &&
				canonicalName.equals(((Name)obj).canonicalName);
	}
	
	@Override
	public int hashCode() {
		return canonicalName.hashCode();
	}
}
