// Stand-in for com.google.android.gms.internal.play_billing.zzai of Play Billing, which in the served jar is an unrelated class (the member called here is not there), so the app cannot reach it; nothing in the app creates it.
package unreachable.com.google.android.gms.internal.play_billing;

import java.util.AbstractList;

/** An immutable list; zzk() is the empty one. */
public final class zzai<E> extends AbstractList<E> {
    private static final zzai<Object> EMPTY = new zzai<>();

    private zzai() {
    }

    @SuppressWarnings("unchecked")
    public static <E> zzai<E> zzk() {
        return (zzai<E>) EMPTY;
    }

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index + ", Size: 0");
    }

    @Override
    public int size() {
        return 0;
    }
}
