package com.jalrevik.backgroundchanger.util;

/**
 * A sticker described by its name, description and source.
 */
public interface StickerSource {

    String getName();

    String getDescription();

    SourceInfo getSource();
}
