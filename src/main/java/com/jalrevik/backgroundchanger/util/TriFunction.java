/*
 * Generic interface over three type parameters and a result; it declares nothing beyond
 * BaseFunction.
 */
package com.jalrevik.backgroundchanger.util;

public interface TriFunction<P1, P2, P3, R> extends BaseFunction<R> {
}
