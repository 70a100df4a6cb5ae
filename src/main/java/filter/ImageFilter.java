package filter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** A GL image filter with a second input texture; textureId is -1 until that texture is loaded. */
public class ImageFilter extends GPUImageFilter {
    /**
     * -1 means no second texture yet. Test for it before binding that input.
     */
    public int textureId = -1;

    public ImageFilter() {
    }

    public ImageFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }
}
