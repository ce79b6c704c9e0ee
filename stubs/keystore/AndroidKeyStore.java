// Stand-in for the device's Android keystore: RSA key pairs kept in memory by alias. Tests install it with
// Security.addProvider, as the device would.
package keystore;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.*;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.*;

public class AndroidKeyStore extends Provider {
    /**
     * Static, so all instances share these keys and keep them in memory, where the device keystore
     * holds them in protected storage.
     */
    static final Map<String, KeyPair> keys = new HashMap<>();

    // "AndroidKeyStore" gives the key store and key generator; "AndroidKeyStoreBCWorkaround" the RSA/PKCS#1 cipher,
    // that of the BouncyCastle provider on the class path.
    public AndroidKeyStore(String name) {
        super(name, "1", name);
        if (name.equals("AndroidKeyStore")) {
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyPairGenerator.RSA", Gen.class.getName());
        } else {
            put("Cipher.RSA/ECB/PKCS1Padding", "org.bouncycastle.jcajce.provider.asymmetric.rsa.CipherSpi$PKCS1v1_5Padding");
        }
    }

    static RuntimeException no() {
        return new UnsupportedOperationException();
    }

    static class Cert extends Certificate {
        final PublicKey key;
        Cert(PublicKey key) { super("X.509"); this.key = key; }
        public PublicKey getPublicKey() { return key; }
        public byte[] getEncoded() { throw no(); }
        public void verify(PublicKey k) { throw no(); }
        public void verify(PublicKey k, String p) { throw no(); }
        public String toString() { return key.toString(); }
    }

    public static class Store extends KeyStoreSpi {
        public Key engineGetKey(String a, char[] p) { return keys.containsKey(a) ? keys.get(a).getPrivate() : null; }
        public Certificate engineGetCertificate(String a) { return keys.containsKey(a) ? new Cert(keys.get(a).getPublic()) : null; }
        public Certificate[] engineGetCertificateChain(String a) { throw no(); }
        public Date engineGetCreationDate(String a) { return null; }
        /**
         * Importing keys is not supported here, unlike the device keystore; keys only come from
         * Gen.
         */
        public void engineSetKeyEntry(String a, Key k, char[] p, Certificate[] c) { throw no(); }
        public void engineSetKeyEntry(String a, byte[] k, Certificate[] c) { throw no(); }
        public void engineSetCertificateEntry(String a, Certificate c) { throw no(); }
        public void engineDeleteEntry(String a) { keys.remove(a); }
        public Enumeration<String> engineAliases() { return Collections.enumeration(keys.keySet()); }
        public boolean engineContainsAlias(String a) { return keys.containsKey(a); }
        public int engineSize() { return keys.size(); }
        public boolean engineIsKeyEntry(String a) { return keys.containsKey(a); }
        public boolean engineIsCertificateEntry(String a) { return false; }
        public String engineGetCertificateAlias(Certificate c) { return null; }
        public void engineStore(OutputStream o, char[] p) { throw no(); }
        public void engineLoad(InputStream i, char[] p) {}
    }

    public static class Gen extends KeyPairGeneratorSpi {
        KeyGenParameterSpec spec;
        public void initialize(int size, SecureRandom r) { throw no(); }
        public void initialize(AlgorithmParameterSpec s, SecureRandom r) { spec = (KeyGenParameterSpec) s; }
        /**
         * Uses only the spec's alias and key size, ignoring the purposes, paddings and certificate
         * fields that the device generator binds to the key.
         */
        public KeyPair generateKeyPair() {
            try {
                KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
                g.initialize(spec.getKeySize() > 0 ? spec.getKeySize() : 2048);
                KeyPair pair = g.generateKeyPair();
                keys.put(spec.getKeystoreAlias(), pair);
                return pair;
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
