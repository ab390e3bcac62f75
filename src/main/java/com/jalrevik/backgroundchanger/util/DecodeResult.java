package com.jalrevik.backgroundchanger.util;

/**
 * The resource a decoder produces.
 */
public interface DecodeResult<Z> {
}
