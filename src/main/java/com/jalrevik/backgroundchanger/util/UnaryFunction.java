/*
 * Function of one argument of type P1 returning R, declared as a BaseFunction.
 */
package com.jalrevik.backgroundchanger.util;

public interface UnaryFunction<P1, R> extends BaseFunction<R> {
    R invoke(P1 p1);
}
