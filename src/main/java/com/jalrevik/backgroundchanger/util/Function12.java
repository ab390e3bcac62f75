/*
 * Typed marker for a function of parameters P1 to P11 returning R; adds no methods.
 */
package com.jalrevik.backgroundchanger.util;

public interface Function12<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, P11, R> extends BaseFunction<R> {
}
