package app.layout;

public final class FloatBox {
    public float left;
    public float top;
    public float right;
    public float bottom;
}
