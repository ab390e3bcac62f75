package com.jalrevik.backgroundchanger.util;

/**
 * What a StickerSource's content comes with.
 */
public class SourceInfo {
}
