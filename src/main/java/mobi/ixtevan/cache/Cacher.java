/*
 * Stores each value in a file named by a hash of its key. Every per-class preference file it hands
 * out is recorded in an index, so empty() can clear them all. init must run before get, of or any
 * instance call, and the static context and instance are shared across the process. A read checks
 * the file's age against a Policy before it deserializes anything.
 */
package mobi.ixtevan.cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import mobi.ixtevan.persistance.PersisterSerializable;

/**
 * Persistent key/value cache of the framework. Values are kept one per file under the app's files
 * directory (serialized with PersisterSerializable), so they survive restarts until empty() is
 * called. Small per-class settings live in SharedPreferences obtained through of(Class).
 */
public final class Cacher {

    private static final String DIRECTORY = "foo_cache";
    private static final String PREFERENCES_PREFIX = "foo_cacher_";
    /**
     * The index preferences hold one key per preference file made by of(Class), which tells
     * empty() which files to clear.
     */
    private static final String INDEX = "foo_cacher_index";

    /**
     * Set once by init and read by of and empty; it is the application context unless that was
     * null.
     */
    private static Context appContext;
    private static Cacher instance;

    private final File directory;

    private Cacher(Context context) {
        // The directory is created here at once, and setSerializable creates it again if it is
        // gone.
        directory = new File(context.getFilesDir(), DIRECTORY);
        if (!directory.exists()) {
            directory.mkdirs();
        }
    }

    /**
     * Safe to call more than once; the first call fixes the application context.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            // Falls back to the given context when getApplicationContext returns null.
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            instance = new Cacher(appContext);
        }
    }

    public static synchronized Cacher get() {
        // Every static and instance entry point passes through here, so any use before init fails
        // at once with this exception rather than on a null context.
        if (instance == null)
            throw new IllegalStateException("Cacher.init(Context) has not been called");
        return instance;
    }

    /**
     * Preferences private to the given class, e.g. the session and device ids of FooSession.
     */
    public static SharedPreferences of(Class<?> owner) {
        get();
        // The get() above only checks that init has run. The preference name is the prefix plus
        // the class's fully qualified name, so two classes never share one preferences file.
        String name = PREFERENCES_PREFIX + owner.getName();
        SharedPreferences index = appContext.getSharedPreferences(INDEX, Context.MODE_PRIVATE);
        // Records the name in the index the first time, so empty() will later clear this file;
        // apply saves the index entry without blocking.
        if (!index.contains(name))
            index.edit().putBoolean(name, true).apply();
        return appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean set(String key, String value) {
        // A String is stored in the same serialized file format as any other value, and getString
        // reads it back.
        return setSerializable(key, value);
    }

    /**
     * A null value removes the entry.
     */
    public synchronized boolean setSerializable(String key, Serializable value) {
        File file = fileFor(key);
        if (value == null) {
            // Removing an entry that does not exist counts as success; otherwise the result is
            // whether the delete worked.
            return !file.exists() || file.delete();
        }
        // Creates the directory again in case it was removed after construction.
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // Returns PersisterSerializable's success flag unchanged.
        return PersisterSerializable.get().write(file, value);
    }

    /**
     * @return the stored value, or null when there is none or the policy refuses its age
     */
    public synchronized Serializable getSerializable(String key, Policy policy) {
        File file = fileFor(key);
        if (!file.exists())
            return null;
        // Age is measured from the file's last change, so rewriting a key resets its age. For
        // example, a file written 90 000 ms ago has an age of 90000.
        long age = System.currentTimeMillis() - file.lastModified();
        // A null policy accepts any age, just as AlwaysUseCache does.
        if (policy != null && !policy.useCached(age))
            return null;
        return PersisterSerializable.get().read(file);
    }

    public String getString(String key, Policy policy) {
        Serializable value = getSerializable(key, policy);
        // A stored value that is not a String reads as null here instead of failing on a cast.
        return value instanceof String ? (String) value : null;
    }

    public synchronized void remove(String key) {
        File file = fileFor(key);
        // The result of delete is ignored, so a removal that fails goes unreported.
        if (file.exists())
            file.delete();
    }

    /**
     * Deletes every cached entry and clears the per-class preferences of of(Class), so stored
     * sessions and device ids go too.
     */
    public synchronized void empty() {
        File[] files = directory.listFiles();
        // listFiles returns null when the directory is missing or can't be read, and then there is
        // nothing to delete.
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
        SharedPreferences index = appContext.getSharedPreferences(INDEX, Context.MODE_PRIVATE);
        // Only files named in the index are cleared. The index keeps its entries, so a later call
        // to of does not record the same name again.
        for (String name : index.getAll().keySet()) {
            // commit writes at once, so the preferences are already empty on disk when empty()
            // returns.
            appContext.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    private File fileFor(String key) {
        // Hashing the key gives a file name of fixed length that is valid whatever characters the
        // key holds.
        return new File(directory, hash(key));
    }

    private static String hash(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // String.valueOf turns a null key into the text "null", so a null key and that literal
            // string share one entry.
            byte[] bytes = digest.digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Writes two lowercase hex digits per byte, so the 32-byte digest gives a
                // 64-character name.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            // Used only when SHA-256 is unavailable: the name becomes the decimal String.hashCode,
            // so the key "a" gives 97.
            return String.valueOf(String.valueOf(key).hashCode());
        }
    }
}
