/*
 * A single instance is configured by initializeHelper; before that, getInstance throws. saveString
 * gets or creates an AES-CBC key in the Android keystore under the alias given as key. It encrypts
 * the string and stores the Base64 IV and the ciphertext in the Cacher store under names made from
 * a prefix plus the alias. retrieveString reads both back and decrypts them with the same alias.
 * Failures are caught and reported through listener.onError; retrieveString returns null in that
 * case.
 */
package mobi.ixtevan.keystore;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.security.Key;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import mobi.ixtevan.cache.Cacher;

/**
 * Encrypts a string with a keystore key stored under a Key and caches the result,
 * and decrypts it given the same Key. Keys are strings.
 */
public class KeystoreHelper {

    private static KeystoreHelper instance;

    /**
     * The prefixes are joined directly to the alias. Key "pin" is stored as "encrypted_stringpin"
     * and "initial_valuepin".
     */
    private static final String KEY_ENCRYPTED_STRING = "encrypted_string";
    private static final String KEY_INITIAL_VALUE = "initial_value";

    private static final String KEY_PRIVATE = "private";
    private static final String KEY_PUBLIC = "public";

    private String companyName;
    private String organization;
    private String country;

    private boolean userAuthenticationRequired;

    private KeystoreHelper(String companyName, String organization, String country,
                           boolean userAuthenticationRequired){
        this.companyName = companyName;
        this.organization = organization;
        this.country = country;
        this.userAuthenticationRequired = userAuthenticationRequired;
    }

    /**
     * Each call replaces the previous instance. userAuthenticationRequired only matters when a new
     * key is generated, so aliases that already exist keep the setting they were created with.
     */
    public static void initializeHelper(String companyName, String organization, String country,
                                        boolean userAuthenticationRequired){
        instance = new KeystoreHelper(companyName, organization, country, userAuthenticationRequired);
    }

    public static KeystoreHelper getInstance(){
        if(instance == null)
            throw new KeystoreHelperException("KeystoreEndDecHelper not initialized.");
        return instance;
    }

    public void saveString(Context context, String key, String savedString,
                                KeystoreListener listener){
        // These null guards return quietly without calling onError.
        if(context == null || key == null || listener == null) return;

        encryptString(context, key, savedString, listener);
    }

    public String retrieveString(Context context, String key, KeystoreListener listener){
        if(context == null || key == null || listener == null) return null;

        return decryptString(context, key, listener);
    }

    public void deleteString(String key, KeystoreListener listener){
        if(key == null || listener == null) return;

        deleteStringFromKeystore(key);
    }

    private void encryptString(Context context, String key, String savedString,
                              KeystoreListener listener){
        try{
            SecretKey secretKey = getSecretKey(key, listener);

            if(secretKey!=null){
                // With no IV given, init picks a random one, as the key's randomized-encryption
                // setting requires. getIV returns that IV, and it has to be stored because
                // decryption needs the same bytes.
                Cipher inCipher= Cipher.getInstance("AES/CBC/PKCS7Padding");
                inCipher.init(Cipher.ENCRYPT_MODE, secretKey);
                final byte[] iv = inCipher.getIV();
                // getBytes here and new String on decrypt both use the platform default charset. A
                // null savedString throws here, and the catch turns that into onError.
                byte[] encrypted= inCipher.doFinal(savedString.getBytes());
                String initialValue = Base64.encodeToString(iv, Base64.DEFAULT);
                String encryptedString = Base64.encodeToString(encrypted, Base64.DEFAULT);
                // The IV and the ciphertext are stored under separate names with separate apply
                // calls. decryptString needs both of them.
                Cacher.of(KeystoreHelper.class).edit().putString(KEY_INITIAL_VALUE + key, initialValue).apply();
                Cacher.of(KeystoreHelper.class).edit().putString(KEY_ENCRYPTED_STRING + key, encryptedString).apply();
            } else listener.onError();
        } catch (Exception e){
            listener.onError();
        }
    }

    private String decryptString(Context context, String key, KeystoreListener listener){
        try{
            String initialValue = Cacher.of(KeystoreHelper.class).getString(KEY_INITIAL_VALUE + key, null);
            String encryptedString = Cacher.of(KeystoreHelper.class).getString(KEY_ENCRYPTED_STRING + key, null);
            // If either value was never stored, iv is null, and IvParameterSpec throws on a null
            // IV. That exception ends in onError and a null result.
            byte[] iv = initialValue != null ? Base64.decode(initialValue,Base64.DEFAULT) : null;
            byte[] encoded = encryptedString != null ? Base64.decode(encryptedString,Base64.DEFAULT) : null;

            // getSecretKey runs before the cipher is used. Retrieving an alias that was never
            // saved therefore still creates a new keystore key under it.
            SecretKey secretKey = getSecretKey(key, listener);
            if(secretKey!=null){
                final Cipher cipher=Cipher.getInstance("AES/CBC/PKCS7Padding");
                cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
                return new String(cipher.doFinal(encoded));
            }
        } catch (Exception e ){
            listener.onError();
        }

        return null;
    }

    /**
     * Only the keystore alias is removed, and any error is ignored. The cached IV and ciphertext
     * remain. The next save creates a fresh key, and data encrypted before the delete can no
     * longer be decrypted.
     */
    private void deleteStringFromKeystore(String key){
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(key);
        } catch (Exception e){}
    }

    /**
     * Creates the key on first use, limited to CBC with PKCS7 padding, then loads it by alias with
     * no password. Any failure calls onError and returns null, and the callers then skip the
     * cipher work.
     */
    private SecretKey getSecretKey(String key, KeystoreListener listener) {
        try{

            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);

            if (!keyStore.containsAlias(key)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                keyGenerator.init(new KeyGenParameterSpec.Builder(key, KeyProperties.PURPOSE_ENCRYPT|KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setRandomizedEncryptionRequired(true)
                        .setUserAuthenticationRequired(userAuthenticationRequired)
                        .build());
                keyGenerator.generateKey();
            }
            return ((SecretKey)keyStore.getKey(key,null));

        }catch (Exception e){
            listener.onError();
        }

        return null;
    }

    private Key getOpenSSLRSAPrivateKey(Context context, String key, String savedString,
                                        KeystoreListener listener){
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch(Exception e ){
            listener.onError();
        }
        return null;
    }

    /**
     * Unchecked, so callers of getInstance need not declare it.
     */
    static class KeystoreHelperException extends RuntimeException {

        String message;

        public KeystoreHelperException() {
            super();
        }

        public KeystoreHelperException(String message) {
            super(message);
            this.message = message;
        }
    }
}
