/*
 * Stand-in for the public-key class of an old JCE provider (au.net.aba) that no package registry
 * serves. Only what 027 AuthenticationTask calls: built from an X.509-encoded RSA public key and
 * used as the java.security.Key of an RSA cipher. The key work is done by the JDK's KeyFactory.
 */
package au.net.aba.c.provider;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

public class c implements PublicKey {

    private static final long serialVersionUID = 1L;

    private final PublicKey key;

    public c(byte[] x509Encoded) throws GeneralSecurityException {
        key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(x509Encoded));
    }

    @Override
    public String getAlgorithm() {
        return key.getAlgorithm();
    }

    @Override
    public String getFormat() {
        return key.getFormat();
    }

    @Override
    public byte[] getEncoded() {
        return key.getEncoded();
    }
}
