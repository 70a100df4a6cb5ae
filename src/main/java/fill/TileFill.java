package fill;

/** A gradient fill: its angle in degrees and its focus (-50, 50, 100 or 0). */
public class TileFill extends ShaderFill {
    public float angle;
    public int focus;
}
