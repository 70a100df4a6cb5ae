/*
 * Tracks a pair of ints as the latest raw inputs and as resolved values that swap sides while
 * reversed is set. update records the raw pair and sets updated. It skips any input equal to
 * Integer.MIN_VALUE, which keeps the previous resolved value. For example, when reversed,
 * update(5, MIN_VALUE) leaves first alone and sets second to 5.
 */
package app.widget.anim;

public final class DualValueTracker {
    public int rawFirst;
    public int rawSecond;
    public int savedFirst;
    public int savedSecond;
    public int first;
    public int second;
    public boolean reversed;
    public boolean updated;

    public final void update(int first, int second) {
        this.rawFirst = first;
        this.rawSecond = second;
        this.updated = true;

        if (this.reversed) {
            if (second != Integer.MIN_VALUE) {
                this.first = second;
            }
            if (first != Integer.MIN_VALUE) {
                this.second = first;
            }
        } else {
            if (first != Integer.MIN_VALUE) {
                this.first = first;
            }
            if (second != Integer.MIN_VALUE) {
                this.second = second;
            }
        }
    }
}
