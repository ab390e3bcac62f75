package com.jalrevik.backgroundchanger.util;

/**
 * One server background: its thumbnail is "bg/th/<name>", its picture "bg/<name>", cached as
 * "<name>_<category>.jpg".
 */
public class BackgroundItem {
    public String name;
    public String category;
}
