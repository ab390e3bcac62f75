package com.jalrevik.backgroundchanger.demo;

import android.widget.TextView;

import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.jalrevik.backgroundchanger.util.StickerPagerAdapter;

/**
 * The sticker grid screen, as far as its page listener reaches it: the pager's pages and the
 * title that shows the selected page's name. Nothing starts it.
 */
public class BN_StickerGridActivity extends BaseActivity {
    public StickerPagerAdapter pagerAdapter;
    public TextView titleText;
}
