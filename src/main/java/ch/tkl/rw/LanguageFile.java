/*
 * Loads a little-endian binary string table into a sorted key-to-text map and answers lookups. A
 * key missing here is asked of the parent chain, and if every table misses it the key itself is
 * returned. readLanguageFile must run before readEntry can find anything.
 */
package ch.tkl.rw;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;

public class LanguageFile {

    private static class Entry {
        public int keyOffset, valueOffset;
    }

    private LanguageFile parent = null;
    private Map<String, String> byKey;

    public LanguageFile() {
        this(null);
    }

    public LanguageFile(LanguageFile parent) {
        this.parent = parent;
        byKey = new TreeMap<String, String>();
    }

    public void readLanguageFile(Path path) throws IOException {
        ByteBuffer bb = ByteBuffer.wrap(Files.readAllBytes(path));
        bb.order(ByteOrder.LITTLE_ENDIAN);

        // The header stores the index of the last entry rather than the count, so a value of 2
        // means three 8-byte offset pairs follow.
        int lastEntry = bb.getInt();
        bb.getInt(); // second header field is not used

        Entry[] entries = new Entry[lastEntry + 1];
        for (int i = 0; i <= lastEntry; i++) {
            Entry e = new Entry();
            e.keyOffset = bb.getInt();
            e.valueOffset = bb.getInt();
            entries[i] = e;
        }

        // Offsets are absolute file positions and each scan moves the buffer, so the whole offset
        // table is read first. A repeated key keeps its last value.
        for (int i = 0; i <= lastEntry; i++) {
            Entry e = entries[i];
            String key = scanAnsiString(bb, e.keyOffset);
            String value = scanUTF16String(bb, e.valueOffset);
            byKey.put(key, value);
        }
    }

    public String readEntry(String key) {
        if (byKey.containsKey(key)) {
            return byKey.get(key);
        } else if (parent != null) {
            return parent.readEntry(key);
        }
        return key;
    }

    /**
     * Each byte is widened unsigned, so 0xE9 becomes U+00E9. Reading stops at the first zero byte.
     */
    private static String scanAnsiString(ByteBuffer bb, int keyOffset) {
        bb.position(keyOffset);

        StringBuilder sb = new StringBuilder();
        byte b;
        while ((b = bb.get()) != 0) {
            sb.append((char) (b & 0xff));
        }
        return sb.toString();
    }

    /**
     * getChar uses the buffer's little-endian order, so values are read as UTF-16LE units up to a
     * zero unit.
     */
    private static String scanUTF16String(ByteBuffer bb, int valueOffset) {
        bb.position(valueOffset);
        StringBuilder sb = new StringBuilder();
        char c;
        while ((c = bb.getChar()) != 0) {
            sb.append(c);
        }
        return sb.toString();
    }
}
