/*
 * Runs a fingerprint check for an activity using a single process-wide helper, configured once
 * with a keystore alias and with whether that key requires user authentication. checkFingerprint
 * checks the permission, the sensor and enrolment in that order, and stops after reporting the
 * first failure to the listener. Otherwise it makes sure an AES key exists under the alias in the
 * Android keystore and initialises an AES/CBC/PKCS7 cipher for encryption with it. It then hands
 * that cipher, wrapped in a CryptoObject, to a FingerprintHandler, which is kept so
 * cancelFingerprint can reach it later. initializeHelper must run before getInstance.
 */
package mobi.ixtevan.fingerprint;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class FingerprintHelper {
    /**
     * Request code for the permission prompt, which comes back with the result to the activity's
     * onRequestPermissionsResult.
     */
    private final int REQUEST_CODE_ASK_PERMISSIONS = 122;
    private static FingerprintHelper instance;

    private String keyName;
    private boolean userAuthenticationRequired;
    /**
     * The handler from the most recent scan, which stays null until a scan reaches startAuth.
     */
    private FingerprintHandler handler;

    private FingerprintHelper(String keyName, boolean userAuthenticationRequired) {
        this.keyName = keyName;
        this.userAuthenticationRequired = userAuthenticationRequired;
    }

    /**
     * Each call replaces the instance, so cancelFingerprint on the new one cannot reach a handler
     * started by an earlier one.
     */
    public static void initializeHelper(String keyName, boolean userAuthenticationRequired) {
        instance = new FingerprintHelper(keyName,userAuthenticationRequired);
    }

    public static FingerprintHelper getInstance() {
        // An unchecked exception is thrown when the helper is used before initializeHelper.
        if(instance == null)
            throw new FingerprintHelperException("FingerprintHelper not initialized.");
        return instance;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void checkFingerprint(Activity activity, boolean generateNewKey, FingerprintListener fingerprintListener) {
        KeyStore keyStore;
        Cipher cipher;
        FingerprintManager fingerprintManager = (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
        // When the permission is missing, the request is made and the listener is told, but no
        // scan starts, so the caller must call again after the user grants it.
        if (activity.checkSelfPermission(Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.USE_FINGERPRINT}, REQUEST_CODE_ASK_PERMISSIONS);
            if (fingerprintListener != null) {
                fingerprintListener.onFingerprintPermissionNotGranted();
            }
        } else {
            if (!fingerprintManager.isHardwareDetected()) {
                if (fingerprintListener != null) {
                    fingerprintListener.onFingerprintNotSupported();
                }
            } else if (!fingerprintManager.hasEnrolledFingerprints()) {
                if (fingerprintListener != null) {
                    fingerprintListener.onFingerprintNotEnrolled();
                }
            } else {
                try {
                    keyStore = KeyStore.getInstance("AndroidKeyStore");

                    // When true, a new key is always generated and replaces the one under the
                    // alias. When false, the existing key is reused and one is created only if the
                    // alias is absent.
                    if (generateNewKey) {
                        generateKey(keyStore, this.keyName);
                    } else {
                        // The keystore must be loaded before it can be queried, and the null
                        // parameter is what the Android keystore takes.
                        keyStore.load(null);
                        if (!keyStore.containsAlias(this.keyName)) {
                            generateKey(keyStore, this.keyName);
                        }
                    }

                    cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/" +
                            KeyProperties.BLOCK_MODE_CBC + "/" +
                            KeyProperties.ENCRYPTION_PADDING_PKCS7);

                    // getKey needs a loaded keystore, and loading here covers both branches above.
                    keyStore.load(null);
                    // CBC and PKCS7 match the block mode and padding the key was generated with,
                    // since the keystore restricts the key to those.
                    cipher.init(Cipher.ENCRYPT_MODE,
                            (SecretKey) keyStore.getKey(this.keyName, null));

                    FingerprintManager.CryptoObject cryptoObject = new FingerprintManager.CryptoObject(cipher);
                    // Stored in the field so cancelFingerprint can stop this scan.
                    handler = new FingerprintHandler(activity, fingerprintListener);

                    handler.startAuth(fingerprintManager, cryptoObject);
                } catch (Exception e) {
                    // Any failure in key or cipher setup is printed and passed to
                    // onAuthenticationFailed with the exception and its message, and it is only
                    // printed when the listener is null.
                    e.printStackTrace();
                    if (fingerprintListener != null) {
                        fingerprintListener.onAuthenticationFailed(e, e.getMessage());
                    }
                }

            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void generateKey(KeyStore keyStore, String keyName) throws NoSuchProviderException,
            NoSuchAlgorithmException, InvalidAlgorithmParameterException,
            CertificateException, IOException {

        KeyGenerator keyGenerator;

        // Binding the generator to the Android keystore makes the new key land in that store under
        // keyName.
        keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");

        keyStore.load(null);

        // The key may be used for both encryption and decryption, but only with CBC and PKCS7
        // padding.
        keyGenerator.init(new KeyGenParameterSpec.Builder(keyName, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                // Whether the user has to authenticate before the key can be used
                .setUserAuthenticationRequired(userAuthenticationRequired)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .build());
        // The key is created and stored under the alias, replacing any key already there.
        keyGenerator.generateKey();
    }

    public void cancelFingerprint() {
        // Does nothing when no scan has been started on this instance.
        if(handler != null)
            handler.cancelFingerprint();
    }

    /**
     * Unchecked, so callers of getInstance need not declare it.
     */
    static class FingerprintHelperException extends RuntimeException{
        String message;

        public FingerprintHelperException() {
        }

        public FingerprintHelperException(String message) {
            super(message);
            this.message = message;
        }
    }
}
