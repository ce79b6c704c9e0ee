/*
 * Empty class that declares no fields and no methods.
 */
package support;

public class CameraManagerCompat {
}
