/*
 * Kotlin Function subtype with four parameter types but no invoke declared.
 */
package app.functional;

import kotlin.Function;

public interface Function4<P1, P2, P3, P4, R> extends Function<R> {
}
