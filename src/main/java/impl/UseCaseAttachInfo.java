/*
 * Holds what a use case brings when it is attached: its session config, use case config, stream
 * spec and camera infos. attached and active start false because the constructor does not set
 * them.
 */
package impl;

import java.util.List;

public class UseCaseAttachInfo {
    public SessionConfig sessionConfig;
    public UseCaseConfig useCaseConfig;
    public StreamSpec streamSpec;
    public List cameraInfos;
    public boolean attached;
    public boolean active;

    public UseCaseAttachInfo(SessionConfig sessionConfig, UseCaseConfig useCaseConfig, StreamSpec streamSpec, List cameraInfos) {
        this.sessionConfig = sessionConfig;
        this.useCaseConfig = useCaseConfig;
        this.streamSpec = streamSpec;
        this.cameraInfos = cameraInfos;
    }
}
