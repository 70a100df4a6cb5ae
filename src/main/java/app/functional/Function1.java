package app.functional;

import lambda.BaseFunction;

/**
 * Function taking one argument and returning R.
 */
public interface Function1<P1, R> extends BaseFunction<R> {
    R invoke(P1 p1);
}
