/*
 * Tests that a PluginHost built over a listener holder and a location request registers through a
 * LocationClient. Each run checks the tag, the request fields and the transaction code the service
 * saw, and that the task has completed with a null result. A second registration under the same
 * key must reuse the existing transport.
 */
package app.plugin;

import static org.junit.Assert.*;

import bridge.ProxyHolder;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationService;
import common.ListenerHolder;
import common.ListenerKey;
import features.LocationFeatures;
import location.CallbackTransport;
import location.LocationClient;
import location.LocationServiceProxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tasks.TaskCompletionSource;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    LocationService service = new LocationService();
    /**
     * Priority 100 and a 5000 ms interval, both checked below as the service received them.
     */
    LocationRequest request = new LocationRequest(100, 5000);
    Object listener = new Object();
    /**
     * The tag sent is the key's type string, then @, then the listener's identity hash.
     */
    ListenerKey key = new ListenerKey(listener, "LocationCallback");

    TaskCompletionSource accept(LocationClient client, ListenerHolder holder) {
        TaskCompletionSource source = new TaskCompletionSource();
        // The assertions run right after accept, so the service's status must already have
        // completed the source.
        new PluginHost(0, new ProxyHolder(holder), request).accept(client, source);
        assertEquals("LocationCallback@" + System.identityHashCode(listener), service.tag);
        assertEquals(100, service.request.priority);
        assertEquals(5000, service.request.intervalMillis);
        assertTrue(source.getTask().isSuccessful());
        assertNull(source.getTask().getResult());
        return source;
    }

    @Test
    public void primaryRegistersReceiver() {
        // With LocationFeatures.PRIMARY the client uses transaction code 88 rather than the
        // default path's 59.
        accept(new LocationClient(new LocationServiceProxy(service), LocationFeatures.PRIMARY), new ListenerHolder(listener, key));
        assertEquals(88, service.code);
    }

    @Test
    public void updateRequestReusesTransport() {
        LocationClient client = new LocationClient(new LocationServiceProxy(service));
        ListenerHolder old = new ListenerHolder(listener, key);
        accept(client, old);
        assertEquals(59, service.code);
        // The client keeps one transport per listener key.
        CallbackTransport transport = (CallbackTransport) client.callbacks.get(key);
        ListenerHolder fresh = new ListenerHolder(listener, key);
        // Registering again under the same key keeps the transport, points it at the new holder,
        // and clears the old holder's listener and key.
        accept(client, fresh);
        assertSame(transport, client.callbacks.get(key));
        assertSame(fresh, transport.holder.value);
        assertNull(old.listener);
        assertNull(old.key);
    }
}
