package com.jalrevik.backgroundchanger.util;

/**
 * Bytes on their way to a Sink.
 */
public class DataBuffer {
}
