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
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    /**
     * Resets all three dots to hollow first, so exactly one is filled afterwards.
     */
    @Override
    public void onPageSelected(int i) {
        this.activity.dotOne.setImageResource(R.drawable.ic_holo_circle);
        this.activity.dotTwo.setImageResource(R.drawable.ic_holo_circle);
        this.activity.dotThree.setImageResource(R.drawable.ic_holo_circle);
        Objects.requireNonNull(this.activity);
        // Pages outside 0 to 2 leave every dot hollow.
        if (i == 0) {
            this.activity.dotOne.setImageResource(R.drawable.ic_fill_circle);
        } else if (i == 1) {
            this.activity.dotTwo.setImageResource(R.drawable.ic_fill_circle);
        } else if (i == 2) {
            this.activity.dotThree.setImageResource(R.drawable.ic_fill_circle);
        }
    }
}
