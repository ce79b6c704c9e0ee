package core;
import android.util.Size;
import metadata.ImageInfo;
import streamspec.ImageInfoHolder;
public class SettableImageProxy implements ImageProxy {
    public ImageProxy image;
    public Size size;
    public ImageInfoHolder info;
    public SettableImageProxy(ImageProxy image, Size size, ImageInfoHolder info) { this.image = image; this.size = size; this.info = info; }
    public int getWidth() { return size.getWidth(); }
    public int getHeight() { return size.getHeight(); }
    public ImageInfo getImageInfo() { return info.info; }
    public void close() { image.close(); }
}
