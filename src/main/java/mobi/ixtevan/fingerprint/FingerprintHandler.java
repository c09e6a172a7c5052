/*
 * Connects FingerprintManager's callbacks to a FingerprintListener. startAuth begins a scan with a
 * new cancellation signal and cancelFingerprint ends it. Every sensor result becomes a success or
 * failure call on the listener. startAuth and cancelFingerprint share the signal field, so only
 * the latest scan can be cancelled.
 */
package mobi.ixtevan.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

import androidx.annotation.RequiresApi;

/**
 * Runs one fingerprint authentication and reports its end to the listener.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
@SuppressWarnings("deprecation")
public class FingerprintHandler extends FingerprintManager.AuthenticationCallback {

    private final Context context;
    private final FingerprintListener listener;
    /**
     * Replaced on every startAuth and null until the first one.
     */
    private CancellationSignal cancellationSignal;

    public FingerprintHandler(Context context, FingerprintListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void startAuth(FingerprintManager manager, FingerprintManager.CryptoObject cryptoObject) {
        cancellationSignal = new CancellationSignal();
        // Passing this as the callback sends the sensor's results to the overrides below.
        manager.authenticate(cryptoObject, cancellationSignal, 0, this, null);
    }

    public void cancelFingerprint() {
        // Skips a signal that is already cancelled; before any startAuth there is nothing to
        // cancel.
        if (cancellationSignal != null && !cancellationSignal.isCanceled())
            cancellationSignal.cancel();
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        // a cancel asked for by the app is not a failure to report
        if (errorCode == FingerprintManager.FINGERPRINT_ERROR_CANCELED)
            return;
        // Any other error, such as a lockout, reaches the listener with the sensor's message and
        // no exception.
        if (listener != null)
            listener.onAuthenticationFailed(null, errString != null ? errString.toString() : null);
    }

    @Override
    public void onAuthenticationFailed() {
        // An unrecognised finger is reported with no message, and the sensor keeps listening
        // afterwards.
        if (listener != null)
            listener.onAuthenticationFailed(null, null);
    }

    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Neither the result nor its crypto object is passed to the listener.
        if (listener != null)
            listener.onAuthenticationSucceeded();
    }
}
