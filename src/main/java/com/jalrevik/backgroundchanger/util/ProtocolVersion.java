package com.jalrevik.backgroundchanger.util;

/**
 * The protocol version of an HTTP request line.
 */
public class ProtocolVersion {
}
