/*
 * Runs PluginHost end to end with keystore providers registered. It takes and releases the
 * cross-process lock, looks up a string by name, then uses a storage host's key alias to wrap an
 * AES key with RSA and get it back through unwrapKey.
 */
package app.plugin;

import android.content.Context;
import java.security.KeyStore;
import java.security.Security;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import keystore.AndroidKeyStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The README's example: run under Robolectric, the host, it prints what a few roles of PluginHost give back.
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The host's part: the device's keystore.
        Security.addProvider(new AndroidKeyStore("AndroidKeyStore"));
        Security.addProvider(new AndroidKeyStore("AndroidKeyStoreBCWorkaround"));

        PluginHost lock = PluginHost.acquireCrossProcessLock(context);
        // The second attempt, made while the lock is held, prints null.
        System.out.println("lock taken: " + (lock != null) + ", while held: " + PluginHost.acquireCrossProcessLock(context));
        lock.releaseLock();
        System.out.println("app_name: " + new PluginHost(context, 0).getString("app_name"));

        // Kind 23 host whose primary field holds the alias of a key in the keystore.
        PluginHost storage = new PluginHost(context, 23);
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // load(null) initialises the keystore with no stream or password.
        keyStore.load(null);
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Wraps with the public key from the alias's certificate, so unwrapKey has to reverse it
        // for the comparison below to print true.
        cipher.init(Cipher.WRAP_MODE, keyStore.getCertificate((String) storage.primary).getPublicKey());
        SecretKeySpec aes = new SecretKeySpec("0123456789abcdef".getBytes(), "AES");
        // SecretKeySpec.equals compares algorithm and key bytes, so true means the same key came
        // back.
        System.out.println("key alias: " + storage.primary + ", AES key back from unwrapKey: "
                + aes.equals(storage.unwrapKey(cipher.wrap(aes))));
    }
}
