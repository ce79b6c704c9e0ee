/*
 * Tests PluginHost's camera use-case bookkeeping. Built from a camera id, the host keeps a
 * LinkedHashMap from use-case name to UseCaseAttachInfo, which the test fills directly to check
 * queries and updates against the attached and active flags. Built from a CameraManagerCompat and
 * a CombinationRegistry, it computes stream specs, keeping the specs of attached use cases and
 * choosing sizes for new ones.
 */
package app.plugin;

import static org.junit.Assert.*;

import android.graphics.Rect;
import android.util.Range;
import android.util.Size;
import core.DynamicRange;
import core.UseCase;
import impl.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import streamspec.StreamSpecResult;
import support.CameraManagerCompat;
import support.CombinationRegistry;
import support.SurfaceCombinations;

@RunWith(RobolectricTestRunner.class)
public class UseCaseTest {
    @Test
    public void attachStateFollowsFlagsInAttachOrder() {
        PluginHost host = new PluginHost("cam0");
        LinkedHashMap<String, UseCaseAttachInfo> map = (LinkedHashMap) host.secondary;
        SessionConfig sa = new SessionConfig(), sb = new SessionConfig(), s2 = new SessionConfig();
        UseCaseConfig ca = new UseCaseConfig(1, 35, StreamUseCase.DEFAULT), cb = new UseCaseConfig(2, 35, StreamUseCase.DEFAULT);
        UseCaseAttachInfo a = new UseCaseAttachInfo(sa, ca, null, null), b = new UseCaseAttachInfo(sb, cb, null, null);
        a.attached = true;
        b.attached = b.active = true;
        map.put("a", a);
        map.put("b", b);
        // c is neither attached nor active, so it appears in no query below.
        map.put("c", new UseCaseAttachInfo(new SessionConfig(), ca, null, null));
        // Only attached entries count, in map order: a and b, never c.
        assertEquals(List.of(sa, sb), host.getAllUseCases());
        assertEquals(List.of(sb), host.getActiveUseCases());
        Collection attached = host.getAttachedUseCases();
        Collection bindings = host.getAttachedUseCaseBindings();
        assertEquals(List.of(ca, cb), new ArrayList(bindings));
        assertThrows(UnsupportedOperationException.class, () -> attached.add(s2));
        assertThrows(UnsupportedOperationException.class, () -> bindings.clear());
        map.remove("a");
        // Removing a after the call leaves the result unchanged, so these collections are
        // unmodifiable snapshots, not live views.
        assertEquals(List.of(sa, sb), new ArrayList(attached));
        // Re-adding a puts it at the end, giving the order b, c, a checked below.
        map.put("a", a);
        assertTrue(host.isUseCaseActive("b"));
        // Being attached is not enough; the active flag decides.
        assertFalse(host.isUseCaseActive("a"));
        assertFalse(host.isUseCaseActive("c"));
        assertFalse(host.isUseCaseActive("x"));
        host.updateUseCase("b", s2, ca, null, null);
        host.updateUseCase("x", s2, ca, null, null);
        // Updating x added no entry, and updating b kept its place.
        assertEquals(List.of("b", "c", "a"), new ArrayList(map.keySet()));
        assertSame(s2, map.get("b").sessionConfig);
        // The update swaps b's session config but keeps its attached and active flags.
        assertTrue(map.get("b").attached && map.get("b").active);
    }

    @Test
    public void attachedKeepSpecsNewGetCombinationChoice() {
        Map sizes = Map.of(35, List.of(new Size(1920, 1080), new Size(640, 480), new Size(3840, 2160), new Size(1280, 960)));
        CameraInfoInternal camera = new CameraInfoInternal("0", new Rect(0, 0, 4000, 3000), sizes);
        // The registry knows only camera "0", which matches the camera info's id.
        CombinationRegistry registry = new CombinationRegistry(Map.of("0", new SurfaceCombinations(30)));
        PluginHost host = new PluginHost(3, new CameraManagerCompat(), registry);
        UseCase old = new UseCase(new UseCaseConfig(1, 35, StreamUseCase.DEFAULT));
        StreamSpec oldSpec = new StreamSpec(new Size(640, 480), DynamicRange.SDR, new Config());
        old.attachedStreamSpec = oldSpec;
        UseCase fresh = new UseCase(new UseCaseConfig(2, 35, StreamUseCase.DEFAULT));
        Range fps = new Range<>(30, 30);
        ArrayList attached = new ArrayList(List.of(old));
        StreamSpecResult r = host.computeSuggestedStreamSpecs(0, camera, new ArrayList(List.of(fresh)), attached, new CameraConfig(), fps, true);
        // The attached use case keeps its exact spec object; no new size is chosen for it.
        assertSame(oldSpec, r.specs.get(old));
        StreamSpec spec = (StreamSpec) r.specs.get(fresh);
        // 4:3 sizes (the active array's ratio) first, largest first.
        assertEquals(new Size(1280, 960), spec.getResolution());
        // The requested frame-rate range is copied into the new spec's implementation options.
        assertEquals(fps, spec.getImplementationOptions().retrieveOption(UseCaseConfig.OPTION_TARGET_FRAME_RATE, null));
        assertEquals(30, r.maxFrameRate);
        r = host.computeSuggestedStreamSpecs(0, camera, new ArrayList(), attached, new CameraConfig(), fps, true);
        assertEquals(Map.of(old, oldSpec), r.specs);
        // With no new use case, only the attached spec is returned and the maximum frame rate
        // stays at Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, r.maxFrameRate);
    }

    @Test
    public void refusesAttachedWithoutSpecAndUnknownCamera() {
        PluginHost host = new PluginHost(3, new CameraManagerCompat(), new CombinationRegistry(Map.of()));
        UseCase old = new UseCase(new UseCaseConfig(1, 35, StreamUseCase.DEFAULT));
        CameraInfoInternal camera = new CameraInfoInternal("9", null, Map.of());
        ArrayList attached = new ArrayList(List.of(old));
        Exception e = assertThrows(IllegalArgumentException.class,
                () -> host.computeSuggestedStreamSpecs(0, camera, new ArrayList(), attached, new CameraConfig(), new Range<>(0, 0), false));
        assertEquals("Attached stream spec cannot be null for already attached use cases.", e.getMessage());
        // Once the attached use case has a spec, the call gets past that check to the camera
        // lookup, which shows the spec check runs first.
        old.attachedStreamSpec = new StreamSpec(new Size(640, 480), DynamicRange.SDR, new Config());
        e = assertThrows(IllegalArgumentException.class,
                () -> host.computeSuggestedStreamSpecs(0, camera, new ArrayList(), attached, new CameraConfig(), new Range<>(0, 0), false));
        assertEquals("No such camera id in supported combination list: 9", e.getMessage());
    }
}
