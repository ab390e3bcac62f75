package com.jalrevik.backgroundchanger.util;

/**
 * The segmenter options a DataSourceFactory is asked for an engine with.
 */
public class RequestParams extends SegmenterOptions {
}
