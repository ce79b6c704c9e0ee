package core;
import android.media.Image;
import impl.TagBundle;
import metadata.ImageInfo;
public class MediaImageProxy implements ImageProxy {
    public Image image;
    public MediaImageProxy(Image image) { this.image = image; }
    public int getWidth() { return image.getWidth(); }
    public int getHeight() { return image.getHeight(); }
    public ImageInfo getImageInfo() { return new ImageInfo(null, TagBundle.EMPTY, image.getTimestamp()); }
    public void close() { image.close(); }
}
