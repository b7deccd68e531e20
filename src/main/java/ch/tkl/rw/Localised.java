package ch.tkl.rw;

import ch.tkl.rw.types.localisation.UserLocalisedString;
import ch.tkl.rwbase.Node;
import ch.tkl.rwbase.StructureNode;
import ch.tkl.rwbase.ValueNode;
import ch.tkl.utils.Utils;

/**
 * Utility class to extract localised names from structure nodes
 * 
 */
public class Localised {
    /**
     * Retrives the name of an object in a localised structure NameNode.
     * 
     * English name has the highest priority, followed by German name. If neither is available, the first available language is used. {@code null} is returned if no nodes
     * are found
     * 
     * @param nameNode
     *            name node to extract name from
     * @return extracted name or {@code null}
     */
    public static String extractName(StructureNode nameNode) {
        return extractName(nameNode, "English", "German");
    }

    /**
     * Languages are tried in the given order before any other subnode. A value counts only if
     * Utils.emptyString rejects it as non-empty.
     */
    private static String extractName(StructureNode nameNode, String... languages) {
        if (nameNode == null) {
            return null;
        }
        // first, search for given localizaion
        for (String l : languages) {
            String result = extractValue(nameNode.getSubnode(l));
            if (!Utils.emptyString(result)) {
                return result;
            }
        }

        // then use first one:
        for (Node n : nameNode.getSubNodes()) {
            String result = extractValue(n);
            if (!Utils.emptyString(result)) {
                return result;
            }
        }
        return null;
    }

    /**
     * Subnodes that are not ValueNodes give null and are skipped. A non-String value throws
     * ClassCastException here.
     */
    private static String extractValue(Node n) {
        if (n instanceof ValueNode) {
            ValueNode v = (ValueNode) n;
            return (String) v.getValue();
        }
        return null;
    }

    public static String extractName(UserLocalisedString names) {
        // These keys are lower case, unlike the StructureNode variant. Each list has to match the
        // key spelling of its own source.
        return extractName(names, "english", "german");
    }

    private static String extractName(UserLocalisedString names, String... languages) {
        if (names == null) {
            return null;
        }
        // first, search for given localizaion
        for (String l : languages) {
            String result = names.get(l);
            if (!Utils.emptyString(result)) {
                return result;
            }
        }

        // then use first one:
        for (String result : names.values()) {
            if (!Utils.emptyString(result)) {
                return result;
            }
        }

        return null;
    }
}
