package seekbar;

import android.widget.SeekBar;

/** Size bar of the reader's pen and eraser: stroke sizes start at 1 (as onProgressChanged clamps them). */
public final class PaintSeekBarStyle {
    private PaintSeekBarStyle() {
    }

    public static void apply(SeekBar seekBar) {
        // setMin needs API 26. The smallest stroke size that can be picked is 1.
        seekBar.setMin(1);
    }
}
