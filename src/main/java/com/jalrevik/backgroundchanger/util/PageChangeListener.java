package com.jalrevik.backgroundchanger.util;

import androidx.viewpager.widget.ViewPager;

import com.jalrevik.backgroundchanger.demo.BN_StickerGridActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final BN_StickerGridActivity activity;

    public PageChangeListener(BN_StickerGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageSelected(int position) {
        StickerPagerAdapter adapter = this.activity.pagerAdapter;
        // Before the adapter is set, page changes leave the title untouched. Afterwards, the page
        // needs a matching entry in items.
        if (adapter != null) {
            this.activity.titleText.setText(adapter.items.get(position).title);
        }
    }
}
