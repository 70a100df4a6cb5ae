package fill;

import app.pdf.cache.FloatBounds;

/**
 * How an office shape or slide is filled. type: 0 a solid colour, 3 a picture (pictureIndex,
 * cut by imageCrop), 1, 2 and 4-7 a shader fill (gradient, pattern or texture).
 */
public class FillStyle {
    public int type;
    public int color;
    /** The fill stretches over the whole slide rather than the shape. */
    public boolean fitToSlide;
    public FloatBounds imageCrop;
    /**
     * Set for the shader types 1, 2 and 4-7. Solid and picture fills use color or pictureIndex.
     */
    public ShaderFill shaderFill;
    public int pictureIndex;
}
