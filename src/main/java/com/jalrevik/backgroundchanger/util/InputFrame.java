package com.jalrevik.backgroundchanger.util;

/**
 * A frame handed to a segmentation task.
 */
public class InputFrame {
}
