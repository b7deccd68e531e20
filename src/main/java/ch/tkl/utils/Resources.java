/*
 * Resolves user-visible text and resources for the default or a chosen locale. A single lazily
 * created instance holds the ResourceBundle named Application, which the nested control reads as
 * UTF-8. The static L helpers and the class-aware and tooltip lookups all go through
 * getLocalized(String), which returns the key itself when no text is found; getTooltip relies on
 * that to detect a missing entry. Icons are loaded through the system class loader and cached by
 * name, the version string is read once from a separate bundle, and file or jar URLs are swapped
 * for a language-suffixed sibling when one exists.
 */
package ch.tkl.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;

import org.slf4j.Logger;

public class Resources {

    private static final Logger LOGGER = Utils.makeLogger();
    /**
     * Created on the first call to get() with Locale.getDefault(); initLocale can switch it later.
     */
    private static Resources instance;
    private static String version;
    private Locale currentLocale;
    private ResourceBundle resources;
    /**
     * Maps resource name to icon, including null for names that were not found, so a missing icon
     * is searched for and warned about only once.
     */
    private static Map<String, ImageIcon> iconCache;

    private static final String TOOLTIP_SUFFIX = ".tooltip";

    private Resources(Locale locale) {
        initLocale(locale);
    }

    public static Resources get() {
        if (instance == null)
            instance = new Resources(Locale.getDefault());
        return instance;
    }

    public void initLocale(Locale locale) {
        // Skips the reload when the current locale is passed again.
        if (locale != currentLocale) {
            LOGGER.info("Locale auf " + locale + " setzen..");
            currentLocale = locale;
            resources = ResourceBundle.getBundle("Application", currentLocale, new Utf8Control());
            // The selected bundle's locale can differ from the requested one, because getBundle
            // falls back to a less specific or the base bundle.
            LOGGER.info("Locale '" + resources.getLocale() + "' wurde selektiert");
        }
    }

    public String getLocalized(String key) {
        try {
            // Any failure, such as a missing key, is logged and the key itself is returned, so
            // missing text shows as its key instead of throwing.
            return resources.getString(key);
        } catch (Exception ex) {
            LOGGER.warn(ex.getMessage());
            return key;
        }
    }

    public static String L(String key) {
        return get().getLocalized(key);
    }

    public static <T extends Enum<T>> String L(T t) {
        // Enum constants map to their name plus ".text"; for example, a constant SAVE looks up
        // SAVE.text.
        return get().getLocalized(t.name() + ".text");
    }

    public static String L(String key, Object... values) {
        // The localized text is the format pattern, so its placeholders must match the values; a
        // missing key makes the key itself the pattern.
        return String.format(get().getLocalized(key), values);
    }

    public static String getVersion() {
        // Cached after the first lookup, including the fallback value.
        if (version != null)
            return version;
        try {
            ResourceBundle bundle = ResourceBundle.getBundle("version");
            version = bundle.getString("version");
        } catch (MissingResourceException e) {
            // Also reached when the bundle exists but lacks the version key, since getString
            // throws the same exception.
            version = "development";
        }
        return version;
    }

    public String getLocalized(Object owner, String key) {
        String keyName = key;
        Class<?> ownerClass = owner.getClass();
        // Walks from the owner's class up to Object, trying "SimpleName.key" at each level; for an
        // OkButton extending JButton and the key label, it tries OkButton.label, then
        // JButton.label, and so on.
        while (ownerClass != null) {
            String className = ownerClass.getSimpleName();
            if (className.length() == 0) {
                // anonymous classes have no simple name, continue with the superclass
                ownerClass = ownerClass.getSuperclass();
                continue;
            }
            keyName = className + "." + key;
            if (resources.containsKey(keyName))
                break;
            ownerClass = ownerClass.getSuperclass();
        }
        // ownerClass is non-null only when the loop broke on a found key; after a full walk,
        // keyName holds the last class-qualified key tried, so the bare key is used instead.
        if (ownerClass != null) {
            return getLocalized(keyName);
        } else {
            return getLocalized(key);
        }
    }

    public String getTooltip(String key) {
        String tooltipKey = key + TOOLTIP_SUFFIX;
        String tooltip = getLocalized(tooltipKey);
        // A tooltip key that comes back unchanged means no tooltip text exists; for example, save
        // looks up save.tooltip.
        if (tooltip.equals(tooltipKey))
            return null;
        return tooltip;
    }

    public ResourceBundle getBundle() {
        return resources;
    }

    public static ImageIcon getIcon(String name) {
        if (name != null) {
            if (iconCache == null)
                iconCache = new HashMap<>();
            if (iconCache.containsKey(name)) {
                return iconCache.get(name);
            } else {
                // Looks in the system class loader, unlike getLocalizedResource, which uses this
                // class's loader.
                URL url = ClassLoader.getSystemClassLoader().getResource(name);
                if (url != null)
                    iconCache.put(name, new ImageIcon(url));
                else {
                    iconCache.put(name, null);
                    LOGGER.warn("Icon " + name + " konnte nicht gefunden werden");
                }
                // Returns null for a name that was not found, both now and on later calls.
                return iconCache.get(name);
            }
        }
        return null;
    }

    /**
     * Try to use the current locale to find sub items (like e.g. help pages)
     */
    public static URL getLocalizedResource(String name, String ext) {
        ClassLoader classLoader = Resources.class.getClassLoader();
        // The language suffix goes before the extension; "help/index" with ".html" in German tries
        // help/index_de.html, then help/index.html, and returns null if neither exists.
        URL found = classLoader.getResource(name + "_" + Locale.getDefault().getLanguage() + ext);
        if (found == null)
            found = classLoader.getResource(name + ext);
        return found;
    }

    public static URL getLocalized(URL url) {
        FileSystem fs = null;
        try {
            String sUrl = url.toURI().toString();
            System.out.println(sUrl);
            // Only file and jar URLs are considered; any other scheme falls through and is
            // returned unchanged.
            if (sUrl.startsWith("jar:file:/") || sUrl.startsWith("file:/")) {
                // For file:/C:/app/help.html in German, the name is file:/C:/app/help, the
                // extension is .html, and the candidate is file:/C:/app/help_de.html.
                int p = sUrl.lastIndexOf('.');
                // a name without an extension has no localized variant
                if (p < sUrl.lastIndexOf('/')) {
                    return url;
                }
                String ext = sUrl.substring(p);
                String name = sUrl.substring(0, p);
                String langSpec = name + "_" + Locale.getDefault().getLanguage() + ext;
                URI uri = URI.create(langSpec);
                if (name.startsWith("jar:")) {
                    // Paths.get can only resolve a jar: URI while a zip file system for that
                    // archive is open, so one is opened before the existence check.
                    fs = FileSystems.newFileSystem(uri, Collections.<String, String> emptyMap());
                }
                if (Files.exists(Paths.get(uri))) {
                    // The localized sibling exists, so its URL replaces the given one.
                    return uri.toURL();
                }
                return url;
            }
        } catch (URISyntaxException | IOException e) {
            LOGGER.error("Cannot create localized URL for " + url, e);
        } finally {
            // Closes the archive file system opened for the check, on every path out of the
            // method.
            if (fs != null) {
                try {
                    fs.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return url;
    }

    /**
     * Reads .properties bundles through a UTF-8 reader, so localized texts can hold any Unicode
     * character directly; other formats use the default loading.
     */
    @SuppressWarnings("restriction")
    private static class Utf8Control extends ResourceBundle.Control {

        @Override
        public ResourceBundle newBundle(final String baseName, final Locale locale, final String format,
                                        final ClassLoader loader, final boolean reload) throws IllegalAccessException, InstantiationException,
                IOException {
            // Properties files are read as UTF-8.
            if (format.equals("java.properties")) {
                // For example, Application with locale de_CH gives the bundle name
                // Application_de_CH and the resource Application_de_CH.properties.
                final String bundleName = toBundleName(baseName, locale);
                final String resourceName = toResourceName(bundleName, "properties");
                final ClassLoader classLoader = loader;
                final boolean reloadFlag = reload;
                InputStream stream;
                try {
                    stream = AccessController.doPrivileged(new PrivilegedExceptionAction<InputStream>() {

                        @Override
                        public InputStream run() throws IOException {
                            InputStream is = null;
                            // On reload, the resource is opened through a connection with caching
                            // off, so a changed file is read again instead of served from cache.
                            if (reloadFlag) {
                                final URL url = classLoader.getResource(resourceName);
                                if (url != null) {
                                    final URLConnection connection = url.openConnection();
                                    if (connection != null) {
                                        // Disable caches to get fresh data for
                                        // reloading.
                                        connection.setUseCaches(false);
                                        is = connection.getInputStream();
                                    }
                                }
                            } else {
                                is = classLoader.getResourceAsStream(resourceName);
                            }
                            return is;
                        }
                    });
                } catch (final PrivilegedActionException ex) {
                    // The action can only throw IOException, so the wrapped exception always has
                    // that type.
                    throw (IOException) ex.getException();
                }
                if (stream != null) {
                    try {
                        // PropertyResourceBundle reads the whole stream in its constructor, so the
                        // stream can be closed right after.
                        return new PropertyResourceBundle(new InputStreamReader(stream, "UTF-8"));
                    } finally {
                        stream.close();
                    }
                } else {
                    // Null tells the ResourceBundle lookup that this candidate has no bundle, so
                    // it goes on to the next candidate locale.
                    return null;
                }
            } else {
                // Fallback to the default implementation.
                return super.newBundle(baseName, locale, format, loader, reload);
            }
        }

    }
}
