package com.lib.core;

import com.jalrevik.backgroundchanger.util.BackgroundItem;

import java.util.ArrayList;

/** The server's list of downloadable backgrounds ("backgrounderaser.php"). */
public class BackgroundResponse {
    public ArrayList<BackgroundItem> backgrounds;
}
