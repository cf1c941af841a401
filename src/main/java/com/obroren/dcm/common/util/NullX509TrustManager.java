/*
 * Wraps the platform's default X509 trust manager, loaded in the constructor, and forwards every
 * trust check and issuer query to it. The two check methods first write each certificate's details
 * to the trace log, so acceptance or rejection is decided only by the default trust manager.
 */
package com.obroren.dcm.common.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * NullX509TrustManager - an implementation of javax.net.ssl.X509TrustManager that logs certificate chains
 * and validates them with the platform's default trust manager.
 */
public class NullX509TrustManager implements X509TrustManager {
  private static Logger log = LoggerFactory.getLogger(NullX509TrustManager.class);

  private final X509TrustManager defaultTrustManager;

  /**
   *  Constructor
   */
  public NullX509TrustManager() {
    defaultTrustManager = loadDefaultTrustManager();
  }

  /**
   * Throws IllegalStateException when the factory cannot be created or initialized, or when it
   * yields no X509 trust manager, so construction fails instead of leaving defaultTrustManager
   * unset.
   */
  private static X509TrustManager loadDefaultTrustManager() {
    try {
      TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
      // A null KeyStore makes the factory fall back to the platform's default trust store.
      factory.init((KeyStore) null);
      // The first X509TrustManager in the returned array is used, and other kinds are skipped.
      for (TrustManager tm : factory.getTrustManagers()) {
        if (tm instanceof X509TrustManager) {
          return (X509TrustManager) tm;
        }
      }
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException("Unable to load default trust manager", e);
    }
    throw new IllegalStateException("No default X509TrustManager available");
  }
  
  /**
   * Validates the client certificate chain with the default trust manager; the chain is logged at trace level.
   */
  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    // Checking isTraceEnabled first avoids building log strings when tracing is off; a null chain
    // is not logged but is still passed on.
    if (log.isTraceEnabled() && (chain != null)) {
      for (int c=0; c<chain.length; c++) {
        X509Certificate cert = chain[c];
        log.trace(" Client certificate " + (c+1) + ":", new Object[0]);
        log.trace("  Subject DN: " + cert.getSubjectDN(), new Object[0]);
        log.trace("  Signature Algorithm: " + cert.getSigAlgName(), new Object[0]);
        log.trace("  Valid from: " + cert.getNotBefore(), new Object[0]);
        log.trace("  Valid until: " + cert.getNotAfter(), new Object[0]);
        log.trace("  Issuer: " + cert.getIssuerDN(), new Object[0]);
      }
    }
    // A rejected chain surfaces here as a CertificateException, after it has been logged.
    defaultTrustManager.checkClientTrusted(chain, authType);
  }

  /**
   * Validates the server certificate chain with the default trust manager; the chain is logged at trace level.
   */
  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    if (log.isTraceEnabled() && (chain != null)) {
      for (int c=0; c<chain.length; c++) {
        X509Certificate cert = chain[c];
        log.trace(" Server certificate " + (c+1) + ":", new Object[0]);
        log.trace("  Subject DN: " + cert.getSubjectDN(), new Object[0]);
        log.trace("  Signature Algorithm: " + cert.getSigAlgName(), new Object[0]);
        log.trace("  Valid from: " + cert.getNotBefore(), new Object[0]);
        log.trace("  Valid until: " + cert.getNotAfter(), new Object[0]);
        log.trace("  Issuer: " + cert.getIssuerDN(), new Object[0]);
      }
    }
    defaultTrustManager.checkServerTrusted(chain, authType);
  }

  /**
   * Returns the certificate authority certificates accepted by the default trust manager.
   */
  @Override
  public X509Certificate[] getAcceptedIssuers() {
    return defaultTrustManager.getAcceptedIssuers();
  }
}
