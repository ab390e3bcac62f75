package com.jalrevik.backgroundchanger.util;

import java.util.HashMap;

/**
 * A processing graph: its file, input and output stream names, and the side packets it starts
 * with.
 */
public class GraphConfig {
    public final ComponentContext context;
    public final String graphFile;
    public final String inputStream;
    public final String outputStream;
    public final Object outputHandler;
    public final HashMap<String, GraphSidePacket> sidePackets;

    public GraphConfig(ComponentContext context, String graphFile, String inputStream, String outputStream,
                       Object outputHandler, HashMap<String, GraphSidePacket> sidePackets) {
        this.context = context;
        this.graphFile = graphFile;
        this.inputStream = inputStream;
        this.outputStream = outputStream;
        this.outputHandler = outputHandler;
        this.sidePackets = sidePackets;
    }
}
