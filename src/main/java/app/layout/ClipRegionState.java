package app.layout;

import android.graphics.Rect;

public final class ClipRegionState {
    public Rect bounds;
    public short mode;
    public int valueA;
    public int valueB;

    public ClipRegionState() {
        this.mode = 0;
    }

    @Override
    public final ClipRegionState clone() {
        Rect copy = new Rect(this.bounds);
        short mode = this.mode;
        int valueA = this.valueA;
        int valueB = this.valueB;
        ClipRegionState clipRegion = new ClipRegionState(0);
        clipRegion.mode = mode;
        clipRegion.bounds = copy;
        if (mode == 1) {
            clipRegion.valueA = valueA;
        } else if (mode == 2) {
            clipRegion.valueB = valueB;
        }
        return clipRegion;
    }

    // Leaves every field at its default value.
    public ClipRegionState(int unused) {
    }
}
