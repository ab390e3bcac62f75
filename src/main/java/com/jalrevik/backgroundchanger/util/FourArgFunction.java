/*
 * BaseFunction tagged with four parameter types; it declares no methods itself.
 */
package com.jalrevik.backgroundchanger.util;

public interface FourArgFunction<P1, P2, P3, P4, R> extends BaseFunction<R> {
}
