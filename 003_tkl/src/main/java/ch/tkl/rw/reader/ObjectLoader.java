package ch.tkl.rw.reader;

import ch.tkl.rwbase.Node;
import ch.tkl.rwbase.ReadSerz;
import ch.tkl.utils.Context;
import ch.tkl.utils.Utils;

import java.io.IOException;
import java.nio.file.Path;
import java.util.Optional;

import org.slf4j.Logger;

public class ObjectLoader {
	private static Logger logger = Utils.makeLogger();

	/**
	 * Unknown types, bad indices and read errors give an empty result. Other runtime failures from
	 * building, and a root of the wrong class, propagate.
	 */
	public static <T> Optional<T> load(Path p, Class<T> clazz) throws UnknownTypeException {
		ReadSerz rs = new ReadSerz();
		try {
			rs.buildNodes(p);
			Node n = rs.getRootNode();
			// Must come before the BuildObjects constructor, which reads it.
			Context.put("File", p);
			BuildObjects bo = new BuildObjects();
			Object o = bo.buildTree(n);
			return Optional.of(clazz.cast(o));
		} catch (NoClassDefFoundError e) {
			logger.warn(String.format("File %s contains unknown type", p), e);
			return Optional.empty();
		} catch (final IndexOutOfBoundsException e) {
			logger.warn(String.format("File %s contains invalid content", p), e);
			return Optional.empty();
		} catch (final IOException e) {
			logger.warn(String.format("Cannot read %s", p), e);
			return Optional.empty();
		}
	}
}
