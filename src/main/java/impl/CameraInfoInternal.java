/*
 * Describes one camera by its id, its sensor rectangle, and the output sizes it supports for each
 * image format.
 */
package impl;

import android.graphics.Rect;
import android.util.Size;
import java.util.List;
import java.util.Map;

public class CameraInfoInternal {
    public String cameraId;
    public Rect sensorRect;
    public Map<Integer, List<Size>> outputSizes; // by image format

    public CameraInfoInternal(String cameraId, Rect sensorRect, Map<Integer, List<Size>> outputSizes) {
        this.cameraId = cameraId;
        this.sensorRect = sensorRect;
        // The map is stored as given, not copied, so later changes by the caller show here.
        // SharedHost copies a list before it sorts it.
        this.outputSizes = outputSizes;
    }

    public String getCameraId() {
        return cameraId;
    }

    public Rect getSensorRect() {
        return sensorRect;
    }
}
