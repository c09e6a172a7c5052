/*
 * The ways one fingerprint check can end: three reasons it cannot start, or success, or failure
 * reported by the sensor or by an exception.
 */
package mobi.ixtevan.fingerprint;

/**
 * Outcome of FingerprintHelper.checkFingerprint.
 */
public interface FingerprintListener {
    void onFingerprintPermissionNotGranted();

    void onFingerprintNotSupported();

    void onFingerprintNotEnrolled();

    void onAuthenticationSucceeded();

    /**
     * @param e       the exception behind the failure, or null when the sensor reported it
     * @param message text describing the failure, may be null
     */
    void onAuthenticationFailed(Exception e, String message);
}
