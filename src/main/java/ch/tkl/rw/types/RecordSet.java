/*
 * Keeps records in a single list whose elements may be of any type.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class RecordSet {
	
	private List<Object> record = new ArrayList<>();
	
	/**
	 * Returns the same list cast to List<T> without a check, so an element of the wrong type fails
	 * only when it is read as T.
	 */
	@SuppressWarnings("unchecked")
	public <T> List<T> getRecord(){
		return (List<T>) record;
	}
	
}
