package com.jalrevik.backgroundchanger.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the sticker grid screen, each with its title.
 */
public class StickerPagerAdapter {
    public final List<Page> items = new ArrayList<>();

    public static class Page {
        public CharSequence title;
    }
}
