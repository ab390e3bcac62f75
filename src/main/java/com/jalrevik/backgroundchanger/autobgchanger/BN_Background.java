/*
 * The category menu gives each child of ll_categories a click listener that opens
 * BN_MoreBGActivity with that child's index, and its back button closes the screen.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.more_bg.BN_MoreBGActivity;
import com.jalrevik.backgroundchanger.util.BaseActivity;

/**
 * The background categories. The n-th entry opens BN_MoreBGActivity with "position" n: 0 car,
 * 1 city, 2 fruit, 3 flower, 4 pattern, 5 nature, 6 beach, 7 abstract.
 */
public class BN_Background extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdg_activity_background);
        // The position each category sends depends on the child order in the layout, so reordering
        // or inserting a child changes which category opens.
        ViewGroup categories = findViewById(R.id.ll_categories);
        for (int i = 0; i < categories.getChildCount(); i++) {
            // The loop index is copied into a final local because the anonymous listener can
            // capture only effectively final values, and each listener keeps its own copy.
            final int position = i;
            categories.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BN_Background.this, BN_MoreBGActivity.class);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
        }
        findViewById(R.id.hdg_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() closes this screen and returns to the one that started it.
                finish();
            }
        });
    }
}
