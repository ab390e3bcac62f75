/*
 * Keeps the three indicator dots of a text activity in step with a ViewPager. Each page selection
 * marks the matching dot filled and the other two hollow.
 */
package com.jalrevik.backgroundchanger.util;

import androidx.viewpager.widget.ViewPager;

import com.jalrevik.backgroundchanger.autobgchanger.BN_TextActivity;
import com.jalrevik.backgroundchanger.autocut.R;

import java.util.Objects;

public class PageIndicatorListener implements ViewPager.OnPageChangeListener {
    public final BN_TextActivity activity;

    public PageIndicatorListener(BN_TextActivity activity) {
        this.activity = activity;
    }

    /**
     * Scrolling and scroll-state changes do nothing; only a page selection changes the dots.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        // All three dots are reset first, so no dot stays filled from the previous page.
        this.activity.dotOne.setImageResource(R.drawable.ic_holo_circle);
        this.activity.dotTwo.setImageResource(R.drawable.ic_holo_circle);
        this.activity.dotThree.setImageResource(R.drawable.ic_holo_circle);
        Objects.requireNonNull(this.activity);
        // Only pages 0 to 2 have a dot; any other position leaves all three hollow.
        if (position == 0) {
            this.activity.dotOne.setImageResource(R.drawable.ic_fill_circle);
        } else if (position == 1) {
            this.activity.dotTwo.setImageResource(R.drawable.ic_fill_circle);
        } else if (position == 2) {
            this.activity.dotThree.setImageResource(R.drawable.ic_fill_circle);
        }
    }
}
