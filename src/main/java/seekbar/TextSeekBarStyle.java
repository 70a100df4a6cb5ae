package seekbar;

import android.widget.SeekBar;

/** Size bar of the reader's free-text tool: text sizes start at 10 (as onProgressChanged clamps them). */
public final class TextSeekBarStyle {
    private TextSeekBarStyle() {
    }

    public static void apply(SeekBar seekBar) {
        // setMin needs API 26. Text sizes below 10 cannot be picked.
        seekBar.setMin(10);
    }
}
