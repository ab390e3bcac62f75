package com.jalrevik.backgroundchanger.autobgchanger;

import android.view.View;
import android.widget.ImageView;

import com.jalrevik.backgroundchanger.util.BaseActivity;

/**
 * The text screen, as far as its helpers reach it (colour grid, hint watcher, page dots of the
 * three font pages). Nothing starts it.
 */
public class BN_TextActivity extends BaseActivity {
    public View hintText;
    public ImageView dotOne, dotTwo, dotThree;

    /** The colour grid's pick (target 2); nothing is coloured by it. */
    public void applyColor(Integer color, int target) {
    }
}
