package com.jalrevik.backgroundchanger.util;

/**
 * The sink an upload writes its data to.
 */
public interface DataSink extends Sink {
}
