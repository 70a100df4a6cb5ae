package fill;

import android.graphics.Rect;
import android.graphics.Shader;

import lib.android.wps.system.f_2;

/** A fill drawn through a shader; the shader is made once and kept. */
public class ShaderFill {
    public Shader shader;
    /**
     * Fully opaque by default, on a scale of 0 to 255.
     */
    public int alpha = 255;

    /** The shader for the shape's bounds (unzoomed); the kept shader, or null when there is none. */
    public Shader createShader(f_2 control, int index, Rect bounds) {
        // Returns the kept shader whatever the arguments. It is null until one is set.
        return shader;
    }
}
