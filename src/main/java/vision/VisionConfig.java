/*
 * Empty class that declares no fields and no methods.
 */
package vision;

public class VisionConfig {
}
