/*
 * Wraps an int bit mask of output targets, which Targets.describe names.
 */
package processing;

public class OutConfig {
    public int targets;

    public OutConfig(int targets) {
        this.targets = targets;
    }
}
