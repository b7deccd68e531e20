package ch.tkl.rw.reader;

import ch.tkl.rwbase.Node;
import ch.tkl.rwbase.ReadSerz;
import ch.tkl.utils.Context;
import ch.tkl.utils.Utils;

import java.io.IOException;
import java.nio.file.Path;

import org.slf4j.Logger;

public class ObjectLoader {

	private static Logger logger = Utils.makeLogger();

	/**
	 * Returns null when the file holds an unknown type or invalid content, but a root object that
	 * is not a clazz throws ClassCastException.
	 */
	public static <T> T load(Path path, Class<T> clazz) throws IOException, UnknownTypeException {
		ReadSerz rs = new ReadSerz();

		try {
			rs.buildNodes(path);
			Node n = rs.getRootNode();
			// Set only after buildNodes succeeds and before buildTree runs.
			Context.put("File", path);

			BuildObjects bo = new BuildObjects();
			Object o = bo.buildTree(n);

			return clazz.cast(o);
		} catch (NoClassDefFoundError e) {
			logger.warn(String.format("File %s contains unknown type", path), e);
			return null;
		} catch (IndexOutOfBoundsException e){
			logger.warn(String.format("File %s contains invalid content", path), e);
			return null;
		}
	}
}
