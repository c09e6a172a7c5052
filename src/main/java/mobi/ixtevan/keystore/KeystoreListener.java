/*
 * A bare failure signal: the listener learns only that a keystore operation failed.
 */
package mobi.ixtevan.keystore;

/**
 * Told when a keystore operation fails.
 */
public interface KeystoreListener {
    void onError();
}
