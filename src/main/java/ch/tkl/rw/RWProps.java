package ch.tkl.rw;

import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstracts the various Base Settings (installation directory, etc...)
 * 
 */
public class RWProps {
    private Path propPath;
    private Map<String, String> properties;

    /**
     * Create a new properties object
     */
    public RWProps() {
        // Settings live in a "ch.tkl.rw" folder under %APPDATA%, which must be set, or Paths.get
        // fails.
        propPath = Paths.get(System.getenv("APPDATA")).resolve("ch.tkl.rw");
        properties = new HashMap<String, String>();
    }

    /**
     * Is the base configuration defined?
     * 
     * @return {@code true} if configuration exists
     */
    public boolean isDefined() {
        return Files.exists(propPath.resolve("base.txt"));
    }

    /**
     * Load base configuration from disk
     */
    public void load() {
        if (isDefined() == false) {
            return;
        }
        try {
            // Must use the same charset as save, or non-ASCII values change between runs.
            List<String> s = Files.readAllLines(propPath.resolve("base.txt"), Charset.defaultCharset());
            for (String line : s) {
                // Splits only at the first '=' and trims spaces around it. "RWBase = C:\a=b" gives
                // key "RWBase" and value "C:\a=b". Lines without '=' are dropped, and a repeated
                // key keeps the last line.
                String[] parts = line.split("\\s*=\\s*", 2);
                if (parts.length == 2) {
                    properties.put(parts[0], parts[1]);
                }
            }
        } catch (IOException e) {
            // Cannot load config -> ignore
        }
    }

    /**
     * Save base configuration to disk
     */
    public void save() {
        try {
            if (Files.exists(propPath) == false) {
                Files.createDirectories(propPath);
            }
            // The file is truncated, so it holds exactly the current map, as "key=value" lines in
            // HashMap order.
            try (BufferedWriter bw = Files.newBufferedWriter(propPath.resolve("base.txt"), Charset.defaultCharset(), StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING)) {
                for (Map.Entry<String, String> e : properties.entrySet()) {
                    bw.append(e.getKey()).append("=").append(e.getValue());
                    bw.newLine();
                }
            }
        } catch (IOException e) {
            // Cannot save -> ignore
        }
    }

    /**
     * Retrieves the RWBase property
     * 
     * @return RWBase or {@code null} if it is not defined
     */
    public String getRWBase() {
        return properties.get("RWBase");
    }

    /**
     * Set the RWBase property
     * 
     * @param path
     *            new RWBase value
     */
    public void setRWBase(String path) {
        properties.put("RWBase", path);
    }
}
