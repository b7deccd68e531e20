/*
 * Two value-key types: BlueprintSetID names a set by provider and product, and AbsoluteBlueprintID
 * adds a blueprint ID within that set. Both compare by field values and hash by multiplying by
 * 997.
 */
package ch.tkl.rw.types;

import ch.tkl.utils.Utils;

public interface BlueprintLibrary
{
	static class BlueprintSetID 
	{
		private String provider;
		private String product;
		
		/* --------- getter --------- */
		public String getProvider() { return this.provider; }
		public String getProduct() { return this.product; }
		
		/* --------- oprators --------- */
		@Override
        public boolean equals(Object v) {
            // Any other type falls to Object.equals, which compares identity and so returns false.
            if (v instanceof BlueprintSetID) {
                BlueprintSetID b = (BlueprintSetID) v;
                // This object's provider and product must be non-null, or a NullPointerException
                // is thrown.
                return provider.equals(b.getProvider())
                        && product.equals(b.getProduct());
            }
            return super.equals(v);
        }

        @Override
        public int hashCode() {
            // Int arithmetic wraps on overflow; for example, hashes 1 and 2 give 1*997+2 = 999.
            return provider.hashCode() * 997 + product.hashCode();
        }

        /* --------- public methods --------- */
        public boolean isEmpty() {
            // True only when both parts are empty; one filled part makes it false.
            return Utils.emptyString(provider) && Utils.emptyString(product);
        }
	}
	
	//一个蓝图集合中的蓝图
	static class AbsoluteBlueprintID 
	{
		private BlueprintSetID blueprintSetID;
		private String blueprintID;
		
		/* --------- getter --------- */
		public BlueprintSetID getBlueprintSetID() { return this.blueprintSetID; }
		public String getBlueprintID() { return this.blueprintID; }
		
		@Override
	    public String toString() {
	        // For example, provider P, product Q and ID x give AbsoluteBlueprintID(P/Q/x); a null
	        // set ID throws.
	        return "AbsoluteBlueprintID(" + blueprintSetID.getProvider() + "/" + blueprintSetID.getProduct() + "/" + blueprintID + ")";
	    }
	    
	    /* --------- oprators --------- */
		@Override
	    public boolean equals(Object v) {
	        if (v instanceof AbsoluteBlueprintID) {
	            AbsoluteBlueprintID b = (AbsoluteBlueprintID) v;
	            return blueprintSetID.equals(b.blueprintSetID) && blueprintID.equals(b.blueprintID);
	        }
	        return super.equals(v);
	    }

	    @Override
	    public int hashCode() {
	        // Nests the set hash: a set hash of 999 and an ID hash of 5 give 999*997+5 = 996008.
	        return blueprintSetID.hashCode() * 997 + blueprintID.hashCode();
	    }
	    
	    /* --------- public methods --------- */
	    public boolean isEmpty() {
	    	// Requires a non-null set ID.
	    	return blueprintSetID.isEmpty() && Utils.emptyString(blueprintID);
	    }
		
	}
}
