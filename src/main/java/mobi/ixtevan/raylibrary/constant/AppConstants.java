/*
 * Holds one compile-time flag, inlined into the classes that read it.
 */
package mobi.ixtevan.raylibrary.constant;

/**
 * Build-wide switches. TESTING_VERSION picks the test servers in RayUrlServer and lets a saved
 * main URL choose the server in AppConfig; a release build keeps it off.
 */
public interface AppConstants {
    boolean TESTING_VERSION = false;
}
