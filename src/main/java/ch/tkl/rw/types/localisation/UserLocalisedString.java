/*
 * Holds one text in several languages, keyed by language name, with lookup by name and a shortcut
 * for the "english" entry.
 */
package ch.tkl.rw.types.localisation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UserLocalisedString {

    public static class OtherStringLangPair {
        private String language;
        private String string;
    }

    /**
     * LinkedHashMap keeps insertion order, so values() yields strings in the order their languages
     * were first set; setting a language again replaces the string but keeps its place.
     */
    private Map<String,String> entries = new LinkedHashMap<>(); // TODO or HashMap?
    private List<OtherStringLangPair> other = new ArrayList<>();
    private String key;

    public String getEnglish() {
        return entries.get("english");
    }

    /**
     * Returns null when no string has been set for lang.
     */
    public String get(String lang) {
        return entries.get(lang);
    }

    public void set(String lang, String val) {
        entries.put(lang, val);
    }

    public Collection<String> values() {
        return entries.values();
    }
}
