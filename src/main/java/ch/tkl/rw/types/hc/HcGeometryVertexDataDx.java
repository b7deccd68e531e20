/*
 * Groups a list of vertex buffers with one index buffer.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcGeometryVertexDataDx {

	private List< HcVertexBufferDx > vertexBuffer = new ArrayList<>();
	private HcIndexBufferDx indexBuffer;
}
