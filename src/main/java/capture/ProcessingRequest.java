/*
 * Describes one processing request by its id, a tag key and the raw list of values stored under
 * that key.
 */
package capture;

import java.util.List;

public class ProcessingRequest {
    public int requestId;
    public String tagKey;
    public List tagValues;

    public ProcessingRequest(int requestId, String tagKey, List tagValues) {
        this.requestId = requestId;
        this.tagKey = tagKey;
        this.tagValues = tagValues;
    }
}
