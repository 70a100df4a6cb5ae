package androidx.appcompat.app.a;

/** The view a tap-to-focus request came from; handed to the gesture listener with the tap. */
public interface a_2 {
}
