/*
 * Single-argument callback: invoke takes a P1 and returns R.
 */
package app.functional;

import kotlin.Function;

public interface Function1<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
