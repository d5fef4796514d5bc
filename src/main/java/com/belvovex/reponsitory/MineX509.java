/*
 * Hands every client and server certificate check to the platform's default X509 trust manager,
 * which the constructor looks up once. If the lookup fails or finds none, the field stays null and
 * each check throws CertificateException through requireManager, so no chain is accepted. The
 * Socket and SSLEngine overloads forward that extra argument when the platform manager is itself
 * extended. Otherwise they fall back to the two-argument check.
 */
package com.belvovex.reponsitory;

import java.net.Socket;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLEngine;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509ExtendedTrustManager;
import javax.net.ssl.X509TrustManager;

public class MineX509 extends X509ExtendedTrustManager {
    // platform trust manager that does the actual certificate validation
    private final X509TrustManager defaultManager;

    public MineX509() {
        X509TrustManager found = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trust store.
            factory.init((KeyStore) null);
            // Only the first X509TrustManager returned is kept; the loop stops there.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            // A missing algorithm or an unreadable store leaves the delegate null instead of
            // failing construction, so the error appears at the first check.
            found = null;
        }
        defaultManager = found;
    }

    /**
     * Shared guard for all six check methods, so a failed lookup becomes a certificate failure
     * during the handshake rather than a NullPointerException.
     */
    private X509TrustManager requireManager() throws CertificateException {
        if (defaultManager == null) {
            throw new CertificateException("No default trust manager available");
        }
        return defaultManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requireManager().checkClientTrusted(chain, authType);
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        X509TrustManager manager = requireManager();
        // An extended manager can use the socket for connection-specific checks such as endpoint
        // identification; a plain manager only has the two-argument form.
        if (manager instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) manager).checkClientTrusted(chain, authType, socket);
        } else {
            manager.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
        X509TrustManager manager = requireManager();
        if (manager instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) manager).checkClientTrusted(chain, authType, engine);
        } else {
            manager.checkClientTrusted(chain, authType);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        requireManager().checkServerTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType, Socket socket) throws CertificateException {
        X509TrustManager manager = requireManager();
        if (manager instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) manager).checkServerTrusted(chain, authType, socket);
        } else {
            manager.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType, SSLEngine engine) throws CertificateException {
        X509TrustManager manager = requireManager();
        if (manager instanceof X509ExtendedTrustManager) {
            ((X509ExtendedTrustManager) manager).checkServerTrusted(chain, authType, engine);
        } else {
            manager.checkServerTrusted(chain, authType);
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Returns an empty array rather than null when no platform manager was found.
        return defaultManager == null ? new X509Certificate[0] : defaultManager.getAcceptedIssuers();

    }
}
