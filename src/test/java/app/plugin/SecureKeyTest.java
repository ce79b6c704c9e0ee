/*
 * Checks that PluginHost(context, 23) creates an RSA key pair under the package-based alias only
 * once, and that unwrapKey recovers an AES key wrapped with that pair's public key. Each test
 * installs the in-memory keystore providers and deletes the alias first.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.content.Context;
import java.security.Key;
import java.security.KeyStore;
import java.security.Security;
import java.util.Locale;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import keystore.AndroidKeyStore;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SecureKeyTest {
    Context context = RuntimeEnvironment.getApplication();
    String alias = context.getPackageName() + ".FlutterSecureStoragePluginKey";
    KeyStore keyStore;

    @Before
    public void installKeystore() throws Exception {
        Security.addProvider(new AndroidKeyStore("AndroidKeyStore"));
        Security.addProvider(new AndroidKeyStore("AndroidKeyStoreBCWorkaround"));
        keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // The keystore keeps keys in a static map, so without this a key left by another test
        // would survive.
        keyStore.deleteEntry(alias);
    }

    @Test
    public void makesKeyOnceAndUnwrapsWithIt() throws Exception {
        Locale.setDefault(Locale.FRANCE);
        PluginHost host = new PluginHost(context, 23);
        // Construction must leave the default locale as it found it.
        assertEquals(Locale.FRANCE, Locale.getDefault());
        Key key = keyStore.getKey(alias, null);
        new PluginHost(context, 23);
        // The same object, so the second construction reused the key rather than generating a new
        // one.
        assertSame(key, keyStore.getKey(alias, null));

        SecretKeySpec aes = new SecretKeySpec(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16}, "AES");
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.WRAP_MODE, keyStore.getCertificate(alias).getPublicKey());
        // SecretKeySpec equality compares algorithm and key bytes, so the unwrapped key must match
        // byte for byte.
        assertEquals(aes, host.unwrapKey(cipher.wrap(aes)));
    }

    @Test
    public void unwrapFailsWithoutKey() throws Exception {
        PluginHost host = new PluginHost(context, 23);
        keyStore.deleteEntry(alias);
        Exception e = assertThrows(Exception.class, () -> host.unwrapKey(new byte[256]));
        assertEquals("No key found under alias: " + alias, e.getMessage());
    }
}
