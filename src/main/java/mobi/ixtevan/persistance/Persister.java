package mobi.ixtevan.persistance;

import java.io.File;

/**
 * Writes one value to a file and reads it back.
 */
public interface Persister<T> {

    /**
     * @return true when the value was written
     */
    boolean write(File file, T object);

    /**
     * @return the stored value, or null when it can't be read
     */
    T read(File file);
}
