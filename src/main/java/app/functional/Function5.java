/*
 * Kotlin Function subtype with five parameter types but no invoke declared.
 */
package app.functional;

import kotlin.Function;

public interface Function5<P1, P2, P3, P4, P5, R> extends Function<R> {
}
