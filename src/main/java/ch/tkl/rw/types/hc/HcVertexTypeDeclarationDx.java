/*
 * Vertex layout given as a list of element declarations, each holding usage, usage index, type and
 * stream index.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcVertexTypeDeclarationDx implements HcVertexType
{
	public static class ElementDecl
	{
		private int usageIndex;
		private String usage;
		private String type;
		private int streamIndex;
	}

	private List< ElementDecl > element = new ArrayList<>();
}
