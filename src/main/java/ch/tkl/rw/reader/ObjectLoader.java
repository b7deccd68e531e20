/*
 * Reads a file into a node tree with ReadSerz and builds the object tree from it with a new
 * BuildObjects, putting the path in Context first so the builder can report it. Missing classes,
 * invalid content and read errors are logged and give an empty Optional.
 */
package ch.tkl.rw.reader;

import ch.tkl.rw.types.RecordSet;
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

	public static <T> Optional<T> load(final Path p, final Class<T> clazz) throws UnknownTypeException {
		ReadSerz rs = new ReadSerz();
		try {
			if (!rs.buildNodes(p)) {
				return Optional.empty();
			}
			Node n = rs.getRootNode();

			Context.put("File", p);

			// A root of another type than clazz makes the cast throw ClassCastException, which is
			// not caught here.
			return Optional.ofNullable(clazz.cast(new BuildObjects().buildTree(n)));
		} catch (NoClassDefFoundError e) {
			logger.warn(String.format("File %s contains unknown type", p), e);
			return Optional.empty();
		} catch (IndexOutOfBoundsException | IllegalArgumentException e) {
			logger.warn(String.format("File %s contains invalid content", p), e);
			return Optional.empty();
		} catch (IOException e) {
			logger.warn(String.format("Cannot read %s", p), e);
			return Optional.empty();
		}
	}

    public static <T> Optional<RecordSet> loadRecordSet(Path p, final Class<T> subType) {
		return load(p, RecordSet.class).filter(rs -> {
			// A record set passes only if every record is an instance of subType; an empty record
			// list passes.
			boolean checked = rs.getRecord().stream().allMatch(subType::isInstance);
            if (!checked) logger.warn("RecordSet " + p + " contains elements other than " + subType.getSimpleName());
            
			return checked; 
				});
	}

}
