package com.jalrevik.backgroundchanger.util;

import androidx.viewpager.widget.ViewPager;

import com.jalrevik.backgroundchanger.demo.BN_StickerGridActivity;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final BN_StickerGridActivity activity;

    public PageChangeListener(BN_StickerGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int i) {
        BN_StickerGridActivity bN_StickerGridActivity = this.activity;
        StickerPagerAdapter adapter = bN_StickerGridActivity.pagerAdapter;
        // Before the adapter is set, page changes leave the title untouched. Afterwards, page i
        // needs a matching entry in items.
        if (adapter != null) {
            bN_StickerGridActivity.titleText.setText(adapter.items.get(i).title);
        }
    }
}
