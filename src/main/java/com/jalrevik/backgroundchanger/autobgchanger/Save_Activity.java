/*
 * Screen with two tabs that swaps one of two fragments into a single container and also shows an
 * inline banner and an interstitial. onCreate shows the interstitial, starts the banner load,
 * wires the back button and both tab buttons, and opens a BgImageFragment first. Each tab click
 * replaces the current fragment and swaps the selected and unselected backgrounds of the two
 * buttons.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.util.AdmobAdManager;
import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.shared.core.BgImageFragment;
import com.shared.core.CutoutImageFragment;
import com.facebook.shimmer.ShimmerFrameLayout;

public class Save_Activity extends BaseActivity {
    public FrameLayout fragmentContainer;

    public RelativeLayout bgImageButton;
    public RelativeLayout cutoutImageButton;
    public LinearLayout adViewLayout;
    public ShimmerFrameLayout shimmerBanner;
    public LinearLayout mainLayout;

    /**
     * Replaces whatever fragment is in the container without adding to the back stack, so Back
     * leaves the activity instead of undoing a tab switch. Because commit is asynchronous, the new
     * fragment appears only after the current main-thread work finishes.
     */
    public void showFragment(Fragment show) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.hi_AdMakercontainer, show, null);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        // This is the same view that showFragment puts the fragments into.
        fragmentContainer = findViewById(R.id.hi_AdMakercontainer);
        // The interstitial is requested on every onCreate, before the banner starts loading.
        AdmobAdManager.showInterstitial(this);

        adViewLayout = findViewById(R.id.mr_kvllAdviewnm);
        shimmerBanner = findViewById(R.id.shimmer_container_banner);
        mainLayout = findViewById(R.id.main_layout);

        // If the banner fails to load, both the ad view and main_layout are hidden. On success
        // only the ad view is made visible.
        AdmobAdManager.loadInlineBanner1(this, adViewLayout, shimmerBanner, false, new AdmobAdManager.BannerAdListener() {
            @Override
            public void onLoaded() {
                Log.d("bannerAds", "onlevellaoad");
                adViewLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed() {
                Log.d("bannerAds", "onfailad");
                adViewLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);

            }
        });


        bgImageButton = findViewById(R.id.bg_image);
        cutoutImageButton = findViewById(R.id.cutout_image);
        findViewById(R.id.hdg_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bgImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(new BgImageFragment());
                // The tapped tab gets the start background and the other gets unselect; the cutout
                // tab below mirrors this.
                bgImageButton.setBackground(getResources().getDrawable(R.drawable.start));
                cutoutImageButton.setBackground(getResources().getDrawable(R.drawable.unselect));
            }
        });
        cutoutImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFragment(new CutoutImageFragment());
                bgImageButton.setBackground(getResources().getDrawable(R.drawable.unselect));
                cutoutImageButton.setBackground(getResources().getDrawable(R.drawable.start));
            }
        });
        // Runs on every onCreate, including a recreate, so BgImageFragment is always the first
        // fragment shown, while the tab backgrounds stay as the layout sets them.
        showFragment(new BgImageFragment());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the ad manager's reload hooks each time this screen returns to the foreground.
        AdmobAdManager.reloadFailedInterstitials(this);
        AdmobAdManager.reloadNativeAds(this);
    }
}
