/*
 * Keeps a height and the width/height ratio; a zero height gives Infinity or NaN.
 */
package app.annotation;

public final class AspectRatio {
    public final float height;
    public final float aspectRatio;

    public AspectRatio(float width, float height) {
        this.height = height;
        this.aspectRatio = width / height;
    }

}
