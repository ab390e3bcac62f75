package com.jalrevik.backgroundchanger.util;

/**
 * A model that can be downloaded.
 */
public class DownloadableModel {
}
