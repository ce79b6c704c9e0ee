/*
 * Records in a static flag whether initialize has already run in this process.
 */
package vision;

public class VisionRuntime {
    public static boolean initialized;

    // One-time set-up of the process; later calls do nothing.
    public static void initialize() {
        if (initialized) return;
        initialized = true;
    }
}
