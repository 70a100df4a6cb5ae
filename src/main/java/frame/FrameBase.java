package frame;

/** The host frame that an open document reports to (lib.android.wps.system.i_2 is one). */
public interface FrameBase {
}
