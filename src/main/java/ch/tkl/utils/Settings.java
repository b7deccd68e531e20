/*
 * Keeps application settings as strings in one static sorted map keyed by each Setting's key, with
 * colors stored as eight hex digits. loadSettings records the application name and merges
 * %APPDATA%/appName/settings.properties into the map. It must run before saveSettings, which
 * writes the map back to that file and also to settings.xml in the same folder. registerDefault
 * fills only absent keys, while set overwrites and then notifies every registered observer with
 * the Setting as the argument.
 */
package ch.tkl.utils;

import java.awt.Color;
import java.beans.XMLEncoder;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Properties;
import java.util.TreeMap;
import java.util.regex.Matcher;

public class Settings {

    /**
     * A TreeMap keeps keys sorted, so the saved file lists them in key order.
     */
    private static Map<String, String> settings = new TreeMap<>();
    private static List<Observer> observers = new ArrayList<>();
    private static String appName;

    public static String get(Setting s) {
        return settings.get(toKey(s));
    }

    public static Color getColor(Setting s) {
        // parseUnsignedInt is needed because values such as ffff0000 exceed the signed int range;
        // a missing setting makes get return null, and parsing then throws.
        return new Color(Integer.parseUnsignedInt(get(s), 16));
    }

    public static void set(Setting s, String val) {
        settings.put(toKey(s), val);
        notifyObservers(s);
    }

    /**
     * Formatting getRGB with %08x keeps the alpha byte; for example, Color.RED becomes ffff0000.
     */
    public static void set(Setting s, java.awt.Color c) {
        set(s, String.format("%08x", c.getRGB()));
    }

    private static String toKey(Setting s) {
        return s.key();
    }

    public static boolean registerDefault(Setting s, String val) {
        // Does not notify observers, and returns false when a loaded or set value already exists.
        if (!settings.containsKey(toKey(s))) {
            settings.put(toKey(s), val);
            return true;
        } else
            return false;
    }

    public static boolean registerDefault(Setting s, java.awt.Color c) {
        return registerDefault(s, String.format("%08x", c.getRGB()));
    }

    public static void loadSettings(String appName) {
        Settings.appName = appName;
        String appData = System.getenv("APPDATA");
        Path p = Paths.get(appData, appName, "settings.properties");
        // A missing or unreadable file leaves the map as it is.
        if (!Files.isReadable(p))
            return;
        Properties pp = new Properties();
        try (InputStream is = Files.newInputStream(p)) {
            pp.load(is);
        } catch (IOException e) {
            // After a read error, whatever properties were loaded before it are still merged
            // below.
            e.printStackTrace();
        }
        Enumeration<String> keys = Utils.cast(pp.propertyNames());
        for (String k : Collections.list(keys)) {
            // Loaded values overwrite defaults registered earlier, while defaults registered later
            // keep the loaded values.
            settings.put(k, pp.getProperty(k));
        }
    }

    /**
     * The Java literal is two backslashes; quoteReplacement escapes each, so a replacement inserts
     * two literal backslashes.
     */
    private static final String BSLASH = Matcher.quoteReplacement("\\\\");

    public static void saveSettings() {
        String appData = System.getenv("APPDATA");
        Path dir = Paths.get(appData, appName);
        try {
            Files.createDirectories(dir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Path p = Paths.get(appData, appName, "settings.properties");
        try (OutputStream os = Files.newOutputStream(p)) {
            OutputStreamWriter osw = new OutputStreamWriter(os, Charset.forName("ISO8859-1"));
            PrintWriter pw = new PrintWriter(osw, true);
            // backslashes are doubled so the values can be read back as properties
            for (java.util.Map.Entry<String, String> entry : settings.entrySet()) {
                pw.print(entry.getKey() + ": ");
                String text = String.valueOf(entry.getValue());
                // The regex matches one backslash, so the value C:\tmp is written as C:\\tmp.
                String escaped = text.replaceAll("\\\\", BSLASH);
                // Characters beyond ISO-8859-1 are written as Unicode escapes, which Properties.load
                // reads back.
                for (char c : escaped.toCharArray()) {
                    pw.print(c > 0xff ? String.format("\\u%04x", (int) c) : String.valueOf(c));
                }
                pw.println();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Writes the same map as an XMLEncoder document next to the properties file; loadSettings
        // reads only the properties file.
        try (XMLEncoder enc = new XMLEncoder(Files.newOutputStream(Paths.get(appData, appName, "settings.xml")))) {
            enc.writeObject(settings);
            enc.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void notifyObservers(Setting s) {
        // Observers run in registration order on the calling thread, with null in place of the
        // Observable.
        for (Observer o : observers)
            o.update(null, s);
    }

    public static void addObserver(Observer o) {
        observers.add(o);
    }

    public static void removeObserver(Observer o) {
        // Removes only the first registration when the same observer was added more than once.
        observers.remove(o);
    }

    public static String getAppName() {
        return appName;
    }
}
