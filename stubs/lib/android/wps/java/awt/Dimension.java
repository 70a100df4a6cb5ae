// Stand-in for the WPS office engine (lib.android.wps), which no registry serves: its java.awt.Dimension port.
package lib.android.wps.java.awt;

public class Dimension {
    public int width;
    public int height;

    public Dimension() {
    }

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
