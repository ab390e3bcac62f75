package com.jalrevik.backgroundchanger.util;

/**
 * Options of an ImageProcessor run.
 */
public class ProcessingOptions {
}
