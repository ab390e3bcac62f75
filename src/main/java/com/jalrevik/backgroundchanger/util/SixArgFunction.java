/*
 * Adds no members; P1 to P6 type six parameters, R goes to BaseFunction.
 */
package com.jalrevik.backgroundchanger.util;

public interface SixArgFunction<P1, P2, P3, P4, P5, P6, R> extends BaseFunction<R> {
}
