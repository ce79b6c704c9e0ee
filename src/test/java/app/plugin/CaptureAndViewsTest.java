/*
 * Robolectric tests that drive PluginHost through several roles. These are a tagged reader over a
 * real ImageReader, processor-node callbacks that send outputs to a DualSurfaceProcessor and log
 * failures, capture-node and capture-request failure handling, and a platform-views handler. Each
 * test builds the host with a different kind number and argument shape. It then checks only the
 * effects seen on the collaborators passed in and on the shadow log.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.graphics.PixelFormat;
import android.media.ImageReader;
import android.util.Log;
import bridge.ProxyHolder;
import callbacks.ProcessorHolder;
import capture.*;
import core.*;
import dual.DualSurfaceProcessor;
import impl.*;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.*;
import io.flutter.view.l_2;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import pipeline.CaptureNode;
import processing.*;
import systemchannels.*;

@RunWith(RobolectricTestRunner.class)
public class CaptureAndViewsTest {
    @Test
    public void taggedImageReader() {
        // A 4x3 RGBA reader that holds at most two images.
        var host = new PluginHost(new ProxyHolder(ImageReader.newInstance(4, 3, PixelFormat.RGBA_8888, 2)));
        Object[] seen = {null};
        // Runnable::run delivers the callback on the posting thread. The listener is expected to
        // receive the host itself, not the inner reader.
        host.setOnImageAvailableListener(reader -> seen[0] = reader, Runnable::run);
        // A request with id 1, key tag and two values.
        host.secondary = new ProcessingRequest(1, "tag", List.of("first", "second"));
        assertNull(host.acquireNextImage()); // no image: the request stays
        var surface = host.getSurface();
        // Draws and posts two frames, so two images are queued in the reader.
        for (int i = 0; i < 2; i++) surface.unlockCanvasAndPost(surface.lockCanvas(null));
        // Runs the main looper so the image-available callback is delivered.
        ShadowLooper.idleMainLooper();
        assertSame(host, seen[0]);
        // The first image comes back wrapped, with the request's tags and the underlying image's
        // timestamp.
        SettableImageProxy first = (SettableImageProxy) host.acquireNextImage();
        assertEquals("{tag=first}", first.getImageInfo().tagBundle.map.toString());
        assertEquals(((MediaImageProxy) first.image).image.getTimestamp(), first.getImageInfo().getTimestamp());
        // The next image gets the empty bundle, not the second value in the list.
        assertSame(TagBundle.EMPTY, host.acquireNextImage().getImageInfo().tagBundle);
    }
    /**
     * Builds a failure-logging host for the given kind and target mask, fires onFailure, and
     * returns the newest captured log entry.
     */
    static ShadowLog.LogItem logOf(int kind, int targets, Throwable t) {
        new PluginHost(kind, new OutConfig(targets), null).onFailure(t);
        var logs = ShadowLog.getLogs();
        return logs.get(logs.size() - 1);
    }
    /**
     * Kind 16 reaches the processor through a SharedHost and every other kind through a
     * ProcessorHolder. onSuccess then passes the output on.
     */
    static void send(int kind, DualSurfaceProcessor p, SurfaceOutput out) {
        new PluginHost(kind, null, kind == 16 ? new SharedHost(p, null) : new ProcessorHolder(p)).onSuccess(out);
    }
    @Test
    public void processorNodes() {
        for (int kind : new int[] {16, 18}) { // 18: a kind of the default (dual) branch
            var p = new DualSurfaceProcessor(Runnable::run);
            SurfaceOutput a = new SurfaceOutput(), b = new SurfaceOutput(), c = new SurfaceOutput();
            // Output a is accepted and ends up in outputs.
            send(kind, p, a);
            // An executor that rejects every task, so b is closed and not added.
            send(kind, new DualSurfaceProcessor(r -> { throw new RejectedExecutionException(); }), b);
            // After release, a new output such as c is closed and not taken.
            p.released.set(true);
            send(kind, p, c);
            assertEquals(List.of(a), p.outputs);
            assertTrue(!a.closed && b.closed && c.closed);
            // Mask 5 is bits 0 and 2, so the warning ends with PREVIEW|IMAGE_CAPTURE.
            var warn = logOf(kind, 5, new RuntimeException());
            assertTrue(warn.type == Log.WARN && warn.msg.endsWith("Target: PREVIEW|IMAGE_CAPTURE"));
            // A cancellation is logged only at debug level, not as a warning.
            assertEquals(Log.DEBUG, logOf(kind, 2, new CancellationException()).type);
        }
    }
    @Test
    public void captureNodeFailure() {
        var node = new CaptureNode();
        var request = new ProcessingRequest(3, "tag", List.of(1));
        // Kind 8 host that holds the request; it is registered below as the node's pending host.
        var pending = new PluginHost(8, null, request);
        node.currentRequest = request;
        node.pendingHost = pending;
        // A failure for a request other than the current one (id 2 against 3) leaves the node and
        // the pending host untouched.
        new PluginHost(7, new ProcessingRequest(2, "tag", List.of(1)), node).onFailure(new Exception());
        assertSame(request, pending.secondary);
        // A failure for the current request clears it from both the node and the pending host.
        new PluginHost(7, request, node).onFailure(new Exception());
        assertNull(node.currentRequest);
        assertNull(pending.secondary);
    }
    /**
     * Kind 9 host over the manager and a request state built from two capture configs, 5 and 6,
     * plus the aborted flag.
     */
    static PluginHost request(TakePictureManager manager, boolean aborted) {
        List configs = new ArrayList<>(List.of(new CaptureConfig(5), new CaptureConfig(6)));
        return new PluginHost(9, new PluginHost(0, configs, new RequestState(aborted)), manager);
    }
    @Test
    public void captureRequest() {
        var errors = new ArrayList<CaptureError>();
        var node = new CaptureNode();
        node.errorConsumer = errors::add;
        var control = new RequestControl();
        int[] issued = {0};
        // Four queued actions, each of which counts one issue.
        for (int i = 0; i < 4; i++) control.waiting.add(() -> issued[0]++);
        var manager = new TakePictureManager(control, new ImagePipeline(node));
        var failure = new ImageCaptureException("x", null);
        var other = new RuntimeException();
        request(manager, false).onSuccess(null);
        request(manager, false).onFailure(failure);
        request(manager, false).onFailure(other);
        request(manager, true).onFailure(failure);
        // Only three of the four queued actions run.
        assertEquals(3, issued[0]);
        // Errors come in order. The first is the ImageCaptureException as is, and the second wraps
        // the other exception. The error after the wrapped one would have to come from the aborted
        // request, so it adds none.
        assertEquals(2, errors.size());
        // The reported id is the first config's, 5.
        assertEquals(5, errors.get(0).requestId);
        assertSame(failure, errors.get(0).exception);
        assertEquals("Failed to submit capture request", errors.get(1).exception.getMessage());
        assertSame(other, errors.get(1).exception.getCause());
    }
    @Test
    public void platformViews() {
        var j = new j_2();
        var k = new k_2();
        // Both objects share one call list, so the expected string pins the order of calls across
        // them.
        k.calls = j.calls;
        var host = new PluginHost(0, k, j);
        Object[] answer = {null};
        var resize = new ResizeRequest(3, 10, 20);
        host.clearFocus(1);
        host.setDirection(2, 1);
        host.resize(resize, r -> answer[0] = r);
        host.dispose(4);
        host.offset(5, 1, 2);
        host.onTouch(new TouchEvent(6));
        host.j(7);
        host.l(8);
        host.o();
        // Each id-taking call first records l with that id on j_2 and then the matching entry on
        // k_2. The final o is recorded on k_2 before j_2.
        assertEquals("[j_2[l, 1], k_2[clearFocus, 1], j_2[l, 2], k_2[setDirection, 2, 1], j_2[l, 3], k_2[resize, 3, 10.0, 20.0],"
                + " j_2[l, 4], k_2[dispose, 4], j_2[l, 5], k_2[offset, 5, 1.0, 2.0], j_2[l, 6], k_2[onTouch, 6], j_2[l, 7],"
                + " k_2[j, 7], j_2[l, 8], k_2[l, 8], k_2[o], j_2[o]]", j.calls.toString());
        // The resize callback receives the request object itself.
        assertSame(resize, answer[0]);
        var listener = new l_2();
        host.a(listener);
        assertSame(listener, j.a);
        assertSame(listener, k.a);
        // isSurfaceControlEnabled is false at first and becomes true once a FlutterJNI with
        // surfaceControl set is installed.
        assertFalse(host.isSurfaceControlEnabled());
        j.T = new FlutterJNI();
        j.T.surfaceControl = true;
        assertTrue(host.isSurfaceControlEnabled());
        host.synchronizeToNativeViewHierarchy(true);
        assertTrue(k.g0);
        // No factory is registered for type web, so creation fails with a message that names the
        // type.
        var request = new PlatformViewRequest(9, "web");
        assertEquals("Trying to create a platform view of unregistered type: web",
                assertThrows(IllegalStateException.class, () -> host.createView(request)).getMessage());
        // Creating a layer view or a texture view is not supported and throws.
        assertThrows(UnsupportedOperationException.class, () -> host.createLayerView(request));
        assertThrows(UnsupportedOperationException.class, () -> host.createTextureView(request));
    }
}
