package ch.tkl.rw.types;

public interface BlueprintLibrary {
	public class BlueprintSetID {
		private String provider;
		private String product;

		public String getProvider() {
			return provider;
		}

		public String getProduct() {
			return product;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof BlueprintSetID) {
				BlueprintSetID b = (BlueprintSetID) obj;
				// Both fields must be non-null, here and in hashCode, or NullPointerException is
				// thrown.
				return this.provider.equals(b.provider) && this.product.equals(b.product);
			}
			return super.equals(obj);
		}

		@Override
		public int hashCode() {
			// Matches equals; for example, part hashes 1 and 2 give 1*997+2 = 999.
			return provider.hashCode() * 997 + product.hashCode();
		}
	}

	public class AbsoluteBlueprintID {
		private BlueprintSetID blueprintSetID;
		private String blueprintID;

		public BlueprintSetID getBlueprintSetID() {
			return blueprintSetID;
		}

		public String getBlueprintID() {
			return blueprintID;
		}

		@Override
		public String toString() {
			return "AbsoluteBlueprintID(" + blueprintSetID.provider + "/" + blueprintSetID.product + "/" + blueprintID + ")";
		}

		@Override
		public boolean equals(Object obj) {
			if (obj instanceof AbsoluteBlueprintID) {
				AbsoluteBlueprintID b = (AbsoluteBlueprintID) obj;
				// Equal blueprint sets and IDs give equal hashes, since hashCode combines the same
				// two parts.
				return this.blueprintSetID.equals(b.blueprintSetID) && this.blueprintID.equals(b.blueprintID);
			}
			return super.equals(obj);
		}

		@Override
		public int hashCode() {
			return blueprintSetID.hashCode() * 997 + blueprintID.hashCode();
		}
	}
}
