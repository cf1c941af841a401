/*
 * Loads an X.509 certificate from a URL, an input stream or a file and exposes its public key,
 * returning null when nothing was parsed. Loads by URL go through one static cache: getInstance
 * reuses the last loader when asked for the same URL and otherwise replaces it.
 */
package com.obroren.dcm.common.security;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

public class CertificateLoader 
{
    private Certificate cert = null;

    public static CertificateLoader getInstance(URL url) throws NoRouteToHostException
    {
       String cachedUrl = "";
       String newCertUrl = url.toString();
       if(m_certUrl != null) {
            cachedUrl = m_certUrl.toString();
       }
       // URL strings are compared ignoring case. m_certUrl is kept only when the new loader
       // produced a key, so after a failed load the next call for the same URL tries again.
       if(cachedUrl.equalsIgnoreCase(newCertUrl)) {
            return m_instance;
       } else {
           m_instance = new  CertificateLoader(url);
           m_certUrl = (m_instance.getPublicKey() != null) ? url : null;
           return m_instance;
       }
    }

    /**
     * Response lines are joined without separators and wrapped as PEM, so the body is expected to
     * hold the base64 certificate text without BEGIN and END lines. A no-route error is passed on;
     * any other failure leaves cert null.
     */
    protected CertificateLoader(URL url) throws NoRouteToHostException {
        StringBuffer buff = new StringBuffer();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream()));
            String line;
            while((line = br.readLine()) != null) {
                buff.append(line);
            }
            br.close();
            String transformedCert = transform(buff.toString());
            ByteArrayInputStream is = new ByteArrayInputStream(transformedCert.getBytes());
            load(is);
        } catch(NoRouteToHostException eNRHE) {
            throw eNRHE;
        } catch(Exception e) {
            //do nothing
        }
    }    

    public CertificateLoader(InputStream is) throws IOException, CertificateException {
        load(is);
    }

    public CertificateLoader(String filename) throws FileNotFoundException, CertificateException {
        FileInputStream fis = null;
        fis = new FileInputStream(filename);
        load(fis);
    }

    public static void main(String[] argv) {
        try {
            CertificateLoader cert = new CertificateLoader("d:/project/rsa/cacert.pem");
        } catch(Exception e) {
            //do nothing
        }
    }

    protected void load(InputStream is) throws FileNotFoundException, CertificateException {
        CertificateFactory cf = CertificateFactory.getInstance("X.509");

        cert = cf.generateCertificate(is);
    }

    public PublicKey getPublicKey() {
        if(cert == null) {
            return null;
        }
        return cert.getPublicKey();
    }

    protected String transform(String cert) {
        StringBuffer buf = new StringBuffer();

        int i;

        buf.append("-----BEGIN CERTIFICATE-----");
        buf.append(CRLF);

        int len = cert.length();
        // Emits full 64-character lines while more than 64 characters remain, and the rest, which
        // may itself be a full line, follows. For 150 characters that is 0-64 and 64-128, then the
        // 22-character tail. Empty input yields an empty body line.
        for(i = 0; i < cert.length() - 64; i += 64) {
            buf.append(cert.substring(i, i + 64));
            buf.append(CRLF);
        }
        
        if(cert.length() != i) {
            buf.append(cert.substring(i, cert.length()));
        }
        buf.append(CRLF);

        buf.append("-----END CERTIFICATE-----");
        buf.append(CRLF);

        return buf.toString();
    }

    private static URL m_certUrl = null;
    private static CertificateLoader m_instance = null;
    private static char[] CRLF = new char[] {'\r', '\n'};
}
