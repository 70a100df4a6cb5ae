package adjustable;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.util.LinkedList;

import filter.ImageFilter;

/**
 * Mixes a second picture (m, loaded into textureId by a task queued on a) over the input, by its
 * alpha times the mix o; l holds the second picture's texture coordinates.
 */
public class BlendAlphaFilter extends ImageFilter implements AdjustableAiFilter {
    /** Tasks to run on the GL thread before the next draw. */
    public final LinkedList<Runnable> a = new LinkedList<>();
    /**
     * Read from position 0 on each draw; while null, the second coordinate attribute gets no data.
     */
    public ByteBuffer l;
    public Bitmap m;
    /** Location of the mix uniform (mixturePercent). */
    public int n;
    /** The mix, 0 (input only) to 1. */
    public float o;
    /**
     * Equal to o after setValue; o set directly leaves value behind.
     */
    private float value;
    private int secondCoordinateAttribute;
    private int secondTextureUniform;

    public BlendAlphaFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    /** Sets the float uniform at location to value on the next draw. */
    public void o(float value, int location) {
        setFloat(location, value);
    }

    @Override
    public void onInit() {
        super.onInit();
        // These names must match the shader; a name it lacks gives the location -1.
        secondCoordinateAttribute = GLES20.glGetAttribLocation(getProgram(), "inputTextureCoordinate2");
        secondTextureUniform = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        GLES20.glEnableVertexAttribArray(secondCoordinateAttribute);
        n = GLES20.glGetUniformLocation(getProgram(), "mixturePercent");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // The mix may have been set before the program had a location for n, so it is sent again
        // now.
        o(o, n);
    }

    @Override
    protected void runPendingOnDrawTasks() {
        // The base tasks run first, then the queued ones, so a texture load queued on a is done
        // before the draw that samples it.
        super.runPendingOnDrawTasks();
        // Drained under the lock on a, so whoever queues a task must lock a too.
        synchronized (a) {
            while (!a.isEmpty()) {
                a.removeFirst().run();
            }
        }
    }

    @Override
    protected void onDrawArraysPre() {
        GLES20.glEnableVertexAttribArray(secondCoordinateAttribute);
        // Unit 3 is where the second picture's texture was loaded.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // Sampler unit 3 matches GL_TEXTURE3 above; change both together.
        GLES20.glUniform1i(secondTextureUniform, 3);
        if (l != null) {
            l.position(0);
            GLES20.glVertexAttribPointer(secondCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0, l);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Needs the GL context current; -1 marks the texture as gone.
        GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        textureId = -1;
    }

    @Override
    public float getValue() {
        return value;
    }

    /** The value is the mix: it reaches the shader on the next draw. */
    @Override
    public void setValue(float value) {
        this.value = value;
        o = value;
        o(o, n);
    }

    @Override
    public float initialize() {
        return 0.5f;
    }
}
