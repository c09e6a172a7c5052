/*
 * An Apache HttpClient socket factory whose TLS sockets must pass a standard trust check and a
 * public key pin check, then a strict host name check. The constructor builds one SSLContext whose
 * only trust manager is PinningTrustManager wrapping EasyX509TrustManager, and every socket comes
 * from that context. connectSocket handles direct connections, while createSocket(Socket, ...)
 * layers TLS over an existing connection. Both run the host name check once the socket is set up.
 */
package mobi.ixtevan.http.utils;

import android.util.Base64;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Locale;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * HTTPS socket factory with public key pinning: the server chain must be trusted by the given
 * keystore (the platform roots when null) and one of its certificates must carry one of the
 * pinned public keys. A pin is the base64 SHA-256 of the certificate's SubjectPublicKeyInfo,
 * optionally prefixed "sha256/", or the hex of the whole encoded key.
 */
public class PublicKeySSLSocketFactory implements LayeredSocketFactory {

    private final javax.net.ssl.SSLSocketFactory factory;
    /**
     * The strict verifier lets a wildcard cover one name label only, not several.
     */
    private final X509HostnameVerifier hostnameVerifier = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;

    public PublicKeySSLSocketFactory(ArrayList<String> publicKeys, KeyStore keyStore) throws Exception {
        factory = createContext(publicKeys, keyStore).getSocketFactory();
    }

    @Override
    public Socket createSocket() throws IOException {
        return factory.createSocket();
    }

    @Override
    public Socket connectSocket(Socket socket, String host, int port, InetAddress localAddress, int localPort,
                                HttpParams params) throws IOException {
        // The cast assumes the socket came from this factory's createSocket; otherwise a fresh
        // unconnected socket is made from the pinned factory.
        SSLSocket sslSocket = (SSLSocket) (socket != null ? socket : createSocket());
        if (localAddress != null || localPort > 0) {
            // Binds only when a local address or port is requested. Math.max turns a negative port
            // into 0, which lets the system choose one.
            sslSocket.bind(new InetSocketAddress(localAddress, Math.max(localPort, 0)));
        }
        // A timeout of 0 from the parameters makes connect wait without limit, as Socket.connect
        // defines.
        sslSocket.connect(new InetSocketAddress(host, port), HttpConnectionParams.getConnectionTimeout(params));
        sslSocket.setSoTimeout(HttpConnectionParams.getSoTimeout(params));
        // Runs after connect; a name mismatch throws, and the exception reaches the caller instead
        // of the socket.
        hostnameVerifier.verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public boolean isSecure(Socket socket) throws IllegalArgumentException {
        if (socket == null)
            throw new IllegalArgumentException("Socket may not be null");
        // Only the type is checked, so every SSLSocket counts as secure.
        return socket instanceof SSLSocket;
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
        // Used when HttpClient layers TLS over an already connected socket, such as a tunnel
        // through a proxy. host and port name the target server for both TLS and the host name
        // check.
        SSLSocket sslSocket = (SSLSocket) factory.createSocket(socket, host, port, autoClose);
        hostnameVerifier.verify(host, sslSocket);
        return sslSocket;
    }

    private static SSLContext createContext(ArrayList<String> publicKeys, KeyStore keyStore) throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        // No key managers are given, so no client certificate is offered; a null random source
        // makes the context use its default.
        context.init(null, new TrustManager[]{new PinningTrustManager(publicKeys, new EasyX509TrustManager(keyStore))}, null);
        return context;
    }

    /**
     * Wraps the standard manager and adds the pin requirement on top of its decision.
     */
    private static final class PinningTrustManager implements X509TrustManager {
        private final ArrayList<String> pins;
        private final X509TrustManager standard;

        PinningTrustManager(ArrayList<String> pins, X509TrustManager standard) {
            this.pins = pins;
            this.standard = standard;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Client checks are delegated unchanged; pinning applies only to server chains.
            standard.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Standard validation runs first, so an untrusted chain fails even when its key is
            // pinned, and that exception propagates unchanged.
            standard.checkServerTrusted(chain, authType);
            // Any certificate in the chain may match, whether leaf, intermediate or root. Pinning
            // a CA's key therefore accepts every server certificate it issued that also passes the
            // standard check.
            for (X509Certificate certificate : chain) {
                if (isPinned(certificate.getPublicKey().getEncoded()))
                    return;
            }
            throw new CertificateException("No pinned public key in the server chain");
        }

        private boolean isPinned(byte[] encodedKey) {
            // Both forms are computed once per certificate and compared with every pin. The hex is
            // lowercase (for example, bytes 0x0A 0xFF give "0aff"), and pins are lowercased before
            // comparing, so upper-case hex pins also match.
            String hex = toHex(encodedKey);
            String sha256;
            try {
                sha256 = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(encodedKey), Base64.NO_WRAP);
            } catch (Exception e) {
                // Without SHA-256 only hex pins can match, because a pin string never equals null.
                sha256 = null;
            }
            for (String pin : pins) {
                if (pin == null)
                    continue;
                String value = pin.trim();
                // The prefix is stripped, so "sha256/X" and "X" are the same pin. The base64
                // comparison keeps case.
                if (value.startsWith("sha256/"))
                    value = value.substring("sha256/".length());
                if (value.equals(sha256) || value.toLowerCase(Locale.ROOT).equals(hex))
                    return true;
            }
            return false;
        }

        private static String toHex(byte[] bytes) {
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes)
                sb.append(String.format("%02x", b));
            return sb.toString();
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            // The issuers come unchanged from the standard manager.
            return standard.getAcceptedIssuers();
        }
    }
}
