/*
 * Carries the int id of one capture config.
 */
package impl;

public class CaptureConfig {
    public int id;

    public CaptureConfig(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
