package filter;

/** A GL image filter with a second input texture; textureId is -1 until that texture is loaded. */
public class ImageFilter {
    public int textureId = -1;
}
