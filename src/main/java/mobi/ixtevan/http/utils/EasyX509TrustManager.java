/*
 * Wraps the first trust manager that the default TrustManagerFactory builds from a given keystore.
 * Client checks and the accepted issuers are passed straight to it. Before a server chain is
 * passed on, the array is reordered in place so that each certificate is followed by its issuer,
 * and the reordering stops where no issuer is found.
 */
package mobi.ixtevan.http.utils;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Date;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class EasyX509TrustManager implements X509TrustManager {

	private X509TrustManager standardTrustManager = null;

	public EasyX509TrustManager(KeyStore keystore)
			throws NoSuchAlgorithmException, KeyStoreException {
		super();
		// Passing a null keystore to init makes the factory use the platform's default trust
		// store. The first manager is cast to X509TrustManager, and the cast throws if it is of
		// another type.
		TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		factory.init(keystore);
		TrustManager[] trustmanagers = factory.getTrustManagers();
		if (trustmanagers.length == 0) {
			throw new NoSuchAlgorithmException("no trust manager found");
		}
		this.standardTrustManager = (X509TrustManager)trustmanagers[0];
	}


	public void checkClientTrusted(
			X509Certificate[] certificates,
			String authType ) throws CertificateException {
		standardTrustManager.checkClientTrusted(certificates, authType);
	}


	public void checkServerTrusted(
			X509Certificate[] certificates,
			String authType ) throws CertificateException {

		int nOrigSize = certificates.length;
		// A chain of one certificate is passed on untouched. The swaps change the caller's array
		// itself, not a copy.
		if (certificates.length > 1) {
			// Reorder array so that each certificate is followed by its issuer; stop where the chain breaks
			int i = 0;
			// Take [leaf, root, intermediate], where the leaf is issued by the intermediate. At
			// i=0 the issuer is found at j=2 and swapped into slot 1, giving [leaf, intermediate,
			// root]. At i=1 the root is found already in slot 2. At i=2 the inner loop has nothing
			// to check, so the loop breaks.
			for (; i < certificates.length; ++i) {
				boolean found = false;
				for (int j = i + 1; j < certificates.length; ++j) {
					if (certificates[i].getIssuerDN().equals(certificates[j].getSubjectDN())) {
						if (j != i + 1) {
							X509Certificate cert = certificates[j];
							certificates[j] = certificates[i + 1];
							certificates[i + 1] = cert;
						}
						found = true;
						break;
					}
				}
				if (!found)
					break;
			}

			// The last index never finds a later certificate, so the loop always breaks with i no
			// higher than length-1. certificates[i] therefore stays in bounds and is the last
			// certificate reached along the linked chain.
			X509Certificate certTop = certificates[i];
			Date now = new Date();

			if (certTop.getSubjectDN().equals(certTop.getIssuerDN()))
				now.after(certTop.getNotAfter());
		}

		standardTrustManager.checkServerTrusted(certificates, authType);
	}

	public X509Certificate[] getAcceptedIssuers() {
		return this.standardTrustManager.getAcceptedIssuers();
	}
}
