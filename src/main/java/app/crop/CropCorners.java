package app.crop;

import java.util.ArrayList;
import java.util.List;

/**
 * The four corners of a page's crop, each as fractions (0..1) of the image's width and height, in
 * the order the crop view uses: top left (x0, y0), top right (x1, y1), bottom left (x2, y2) and
 * bottom right (x3, y3).
 */
public final class CropCorners {
    public final int kind;
    public float x0;
    public float y0;
    /**
     * The defaults span the whole image: (0,0), (1,0), (0,1) and (1,1).
     */
    public float x1 = 1.0f;
    public float y1;
    public float x2;
    public float y2 = 1.0f;
    public float x3 = 1.0f;
    public float y3 = 1.0f;

    public CropCorners(int kind) {
        this.kind = kind;
    }

    /**
     * Turns the corners with the image by a multiple of 90 degrees, clockwise for positive
     * degrees, and puts them back in top-left, top-right, bottom-left, bottom-right order.
     */
    public final void rotate(int degrees) {
        // Brought to 0 to 3 clockwise turns: -90 gives 3 and 450 gives 1; a remainder below 90 is
        // dropped, so 100 gives 1.
        int turns = ((degrees / 90) % 4 + 4) % 4;
        float[] xs = {x0, x1, x2, x3};
        float[] ys = {y0, y1, y2, y3};
        for (int t = 0; t < turns; t++) {
            for (int i = 0; i < 4; i++) {
                float x = xs[i];
                // One clockwise turn in y-down fractions: (x, y) becomes (1 - y, x), so the top
                // left (0,0) moves to (1,0).
                xs[i] = 1.0f - ys[i];
                ys[i] = x;
            }
        }
        int topLeft = 0, topRight = 0, bottomLeft = 0, bottomRight = 0;
        for (int i = 1; i < 4; i++) {
            // The smallest x + y is the top left and the largest the bottom right; the largest x -
            // y is the top right and the smallest the bottom left.
            if (xs[i] + ys[i] < xs[topLeft] + ys[topLeft]) topLeft = i;
            if (xs[i] + ys[i] > xs[bottomRight] + ys[bottomRight]) bottomRight = i;
            if (xs[i] - ys[i] > xs[topRight] - ys[topRight]) topRight = i;
            if (xs[i] - ys[i] < xs[bottomLeft] - ys[bottomLeft]) bottomLeft = i;
        }
        x0 = xs[topLeft];
        y0 = ys[topLeft];
        x1 = xs[topRight];
        y1 = ys[topRight];
        x2 = xs[bottomLeft];
        y2 = ys[bottomLeft];
        x3 = xs[bottomRight];
        y3 = ys[bottomRight];
    }

    /** The corners as eight values: x0, y0, x1, y1, x2, y2, x3, y3. */
    public final List<Float> toFloatList() {
        List<Float> list = new ArrayList<>(8);
        list.add(x0);
        list.add(y0);
        list.add(x1);
        list.add(y1);
        list.add(x2);
        list.add(y2);
        list.add(x3);
        list.add(y3);
        return list;
    }
}
