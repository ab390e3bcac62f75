package com.jalrevik.backgroundchanger.util;

/**
 * Runs a processing graph between start and close.
 */
public class GraphRunner implements SegmenterModel {
    public final GraphConfig config;
    public boolean running;

    public GraphRunner(GraphConfig config) {
        this.config = config;
    }

    public void start() {
        running = true;
    }

    public void close() {
        running = false;
    }
}
