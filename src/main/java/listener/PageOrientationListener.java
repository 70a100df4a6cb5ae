package listener;

/** Told by the reader when the screen turned (the reader then lays its pages out again). */
public interface PageOrientationListener {
}
