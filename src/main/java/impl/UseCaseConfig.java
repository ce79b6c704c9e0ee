/*
 * A Config that adds a use case's capture type, input format and stream use case, along with
 * option keys for session type, target frame rate and strict frame rate.
 */
package impl;

public class UseCaseConfig extends Config {
    public static final String OPTION_SESSION_TYPE = "sessionType";
    public static final String OPTION_TARGET_FRAME_RATE = "targetFrameRate";
    public static final String OPTION_STRICT_FRAME_RATE = "strictFrameRate";
    /**
     * The capture type is the key UseCaseConfigFactory uses, and UseCase.mergeConfigs carries it
     * into merged configs.
     */
    public int captureType;
    public int inputFormat;
    public StreamUseCase streamUseCase;

    public UseCaseConfig(int captureType, int inputFormat, StreamUseCase streamUseCase) {
        this.captureType = captureType;
        this.inputFormat = inputFormat;
        this.streamUseCase = streamUseCase;
    }

    // 2 is video.
    public int getCaptureType() {
        return captureType;
    }

    public int getInputFormat() {
        return inputFormat;
    }

    public StreamUseCase getStreamUseCase() {
        return streamUseCase;
    }
}
