/*
 * Builds the backgrounds screen under Robolectric, clicks each child of its category list in turn
 * and checks that each click starts the more-backgrounds screen with that child's index as the
 * "position" extra, so the row order and the extra are tested together.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.more_bg.BN_MoreBGActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BN_BackgroundTest {

    // Each of the eight category rows opens More backgrounds with its own position.
    @Test
    public void eachCategoryOpensMoreBackgroundsWithItsPosition() {
        BN_Background activity = Robolectric.setupActivity(BN_Background.class);
        ViewGroup categories = activity.findViewById(R.id.ll_categories);
        assertEquals(8, categories.getChildCount());
        for (int i = 0; i < 8; i++) {
            categories.getChildAt(i).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each pass sees
            // only the intent started by its own click.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(BN_MoreBGActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(i, started.getIntExtra("position", -1));
        }
    }
}
