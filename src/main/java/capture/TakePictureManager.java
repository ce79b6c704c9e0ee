/*
 * Holds the RequestControl queue and the ImagePipeline used for taking pictures.
 */
package capture;

public class TakePictureManager {
    public RequestControl control;
    public ImagePipeline imagePipeline;

    public TakePictureManager(RequestControl control, ImagePipeline imagePipeline) {
        this.control = control;
        this.imagePipeline = imagePipeline;
    }
}
