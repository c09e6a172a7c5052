/*
 * Lets each caller of Cacher.getSerializable decide, read by read, how old an entry may be.
 * Because it extends Serializable, a policy can be serialized along with other state.
 */
package mobi.ixtevan.cache;

import java.io.Serializable;

/**
 * Decides whether an entry read from the Cacher may be used, given how long ago it was stored.
 */
public interface Policy extends Serializable {

    /**
     * @param ageMillis time since the entry was written, in milliseconds
     * @return true when the stored value may be returned
     */
    boolean useCached(long ageMillis);

    final class Factory {
        private Factory() {
        }

        /**
         * Any stored value is used, however old it is.
         */
        public static Policy AlwaysUseCache() {
            // Ignores the age, so a read returns null only when no file exists.
            return ageMillis -> true;
        }
    }
}
