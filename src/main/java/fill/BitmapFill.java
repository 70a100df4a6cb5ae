package fill;

/** A picture tiled as a texture, moved by its offset. */
public class BitmapFill extends ShaderFill {
    /**
     * The offsets shift the tiled texture, and both start at 0.
     */
    public float offsetX;
    public float offsetY;
}
