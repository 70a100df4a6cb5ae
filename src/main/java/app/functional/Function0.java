package app.functional;

import lambda.BaseFunction;

/**
 * Function taking no arguments and returning R.
 */
public interface Function0<R> extends BaseFunction<R> {
    R invoke();
}
