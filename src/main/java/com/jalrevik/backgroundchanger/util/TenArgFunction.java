/*
 * Function type with ten parameter types and result type R; it adds no members to BaseFunction.
 */
package com.jalrevik.backgroundchanger.util;

public interface TenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends BaseFunction<R> {
}
