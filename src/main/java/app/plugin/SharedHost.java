/*
 * Sorts a camera's output sizes for a use case's input format when held is a CameraInfoInternal
 * and other is the active array Size.
 */
package app.plugin;

import android.util.Size;
import impl.CameraInfoInternal;
import impl.UseCaseConfig;
import java.util.ArrayList;
import java.util.List;

/*
 * Holds two values for a callback: the processor of a capture node, or the camera and its active
 * array size while output sizes are sorted.
 */
public class SharedHost {
    public Object held;
    public Object other;

    public SharedHost(Object held, Object other) {
        this.held = held;
        this.other = other;
    }

    // Output sizes for the config's input format: the active array's aspect ratio first, then
    // the rest; each group largest area first.
    public List<Size> sortedOutputSizes(UseCaseConfig config) {
        List<Size> sizes = ((CameraInfoInternal) held).outputSizes.get(config.getInputFormat());
        // Copying keeps the sort from reordering the camera's own map, and a format with no entry
        // gives an empty list.
        ArrayList<Size> sorted = sizes == null ? new ArrayList<>() : new ArrayList<>(sizes);
        Size active = (Size) other;
        sorted.sort((a, b) -> {
            // The arguments are reversed so that sizes matching the active ratio sort first. With
            // a null active size every pair ties here and only area decides. Example: with active
            // 4000x3000 and sizes 1920x1080 and 1600x1200, 1600x1200 matches 4:3 and comes first
            // even though its area is smaller.
            int d = active == null ? 0 : Boolean.compare(sameRatio(b, active), sameRatio(a, active));
            if (d != 0) return d;
            // Areas are computed as long so that width times height cannot overflow an int, and
            // the larger area comes first.
            return Long.compare((long) b.getWidth() * b.getHeight(), (long) a.getWidth() * a.getHeight());
        });
        return sorted;
    }

    private static boolean sameRatio(Size a, Size b) {
        // Cross-multiplying compares the ratios exactly without division. For 1600x1200 against
        // 4000x3000, both 1600*3000 and 4000*1200 equal 4,800,000.
        return (long) a.getWidth() * b.getHeight() == (long) b.getWidth() * a.getHeight();
    }
}
