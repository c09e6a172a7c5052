/*
 * Keeps a signature instead of the string: setStringForValidation makes sure an EC key pair exists
 * under keyName, signs the string's bytes with SHA256withECDSA and stores the signature through
 * Cacher. validateString checks a candidate string against that cached signature using the
 * certificate stored with the key, so only the same bytes pass. setStringForValidation must run
 * before validateString. Errors go to the listener, and validation then returns false.
 */
package mobi.ixtevan.keystore;

import android.app.Activity;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;

import mobi.ixtevan.cache.Cacher;
import mobi.ixtevan.cache.Policy;

public class KeystoreValidationHelper {

    private Activity mActivity;
    private static final String KEY_SINGATURE = "signature";
    private String keyName;

    private KeystoreListener listener;

    public KeystoreValidationHelper(Activity activity, String keyName, KeystoreListener listener){
        this.mActivity = activity;
        this.keyName = keyName;
        this.listener = listener;
    }

    public void setStringForValidation(String companyName, String organization, String country,
                                       String savedString) {
        if(mActivity == null || keyName == null || listener == null) return;
        // companyName, organization and country are passed along but not used when the key is
        // generated. If the alias already exists, its key pair is reused and only the cached
        // signature is replaced.
        createNewKeys(companyName, organization, country);
        encrypt18AndAbove(savedString);
    }

    public boolean validateString(String savedString){
        if(mActivity == null || keyName == null || listener == null) return false;
        return validateStringInKeystore(savedString);
    }

    public void deleteString(){
        if(keyName == null || listener == null) return;

        deleteStringFromKeystore();
    }


    private void createNewKeys(String companyName, String organization, String country) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if(!keyStore.containsAlias(keyName)){

                // The pair may sign and verify with SHA-256 or SHA-512 digests, which covers the
                // SHA256withECDSA signature used below.
                KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");

                keyPairGenerator.initialize(
                        new KeyGenParameterSpec.Builder(
                                keyName,
                                KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                                .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                                .build());

                keyPairGenerator.generateKeyPair();

            }

        } catch (Exception e) {
            listener.onError();
        }
    }

    private void encrypt18AndAbove(String savedString){
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            // A missing alias gives a null entry, which fails the instanceof test and only calls
            // onError.
            KeyStore.Entry keyEntry = keyStore.getEntry(keyName,null);

            if (!(keyEntry instanceof KeyStore.PrivateKeyEntry)) {
                listener.onError();
            }else{
                Signature signature = Signature.getInstance("SHA256withECDSA");
                signature.initSign(((KeyStore.PrivateKeyEntry)keyEntry).getPrivateKey());

                signature.update(savedString.getBytes());
                byte[] signed = signature.sign();
                // The signature is cached under "signature" joined to keyName, so keyName "login"
                // uses "signaturelogin".
                Cacher.get().setSerializable(KEY_SINGATURE + keyName, signed);
            }
        } catch (Exception e ){
            listener.onError();
        }
    }

    private boolean validateStringInKeystore(String savedString){
        // The cached signature is read before the keystore is touched, and
        // validateStringInKeystore reads it again on every call.
        byte[] signed = (byte[])Cacher.get().getSerializable(KEY_SINGATURE + keyName, Policy.Factory.AlwaysUseCache());
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            KeyStore.Entry keyEntry = keyStore.getEntry(keyName, null);

            if (!(keyEntry instanceof KeyStore.PrivateKeyEntry)) {
                listener.onError();
                return false;
            }else{
                Signature signature = Signature.getInstance("SHA256withECDSA");
                // The entry's certificate holds the public half of the pair, and that is what
                // checks the signature made with the private key.
                signature.initVerify(((KeyStore.PrivateKeyEntry)keyEntry).getCertificate());

                signature.update(savedString.getBytes());
                return signature.verify(signed);
            }
        } catch (Exception e) {
            listener.onError();
            return false;
        }
    }

    /**
     * Only the key pair is removed and errors are ignored. The cached signature stays, but a later
     * validateString finds no entry, calls onError and returns false.
     */
    private void deleteStringFromKeystore(){
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(keyName);
        } catch (Exception e){}
    }
}
