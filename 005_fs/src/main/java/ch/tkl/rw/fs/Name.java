package ch.tkl.rw.fs;

// case-insensitive name of a file or directory
public class Name implements Comparable<Name> {
	public static final Name PARENT = new Name("..");
	public static final Name SELF = new Name(".");
	
	private final String displayName;
	private final String canonicalName;

	
	/**
	 * Equality, hashing and ordering use the lowercased form only, so "Maps/" and "maps" are the
	 * same key; display keeps the original case.
	 */
	public Name(String name) {
		if (name.endsWith("/")) { // remove trailing slash in directory names
			name = name.substring(0, name.length()-1);
		}
		this.displayName = name;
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
		Name o = (Name)obj;
		return this.canonicalName.equals(o.canonicalName);
	}
	
	@Override
	public int hashCode() {
		return canonicalName.hashCode();
	}
}
