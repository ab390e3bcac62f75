/*
 * Edits the shared result bitmap with five adjustment tabs, using public fields that outside
 * listener classes work on. onCreate shows an interstitial, loads a banner, starts a network
 * monitor wrapped around a ListenerAdapter, and keeps the shared bitmap as both the current and
 * the original image. Each tab layout, the seek bar and both reset buttons get a listener object
 * built with this activity, so those objects can reach these fields. The screen opens on the
 * brightness tab. Done runs FilterDoneRunnable on a new thread behind a non-cancelable progress
 * dialog, and FilterDoneDismissListener handles what comes after the dialog closes.
 */
package com.jalrevik.backgroundchanger.filter;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jalrevik.backgroundchanger.util.ActivityHelper;
import com.jalrevik.backgroundchanger.util.AdmobAdManager;
import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.app.util.BrightnessClickListener;
import com.app.util.ContrastClickListener;
import com.app.util.FilterDoneDismissListener;
import com.app.util.FilterDoneRunnable;
import com.shared.core.NetworkMonitor;
import com.app.util.FilterSeekBarListener;
import com.jalrevik.backgroundchanger.util.ListenerAdapter;
import com.app.util.FullResetClickListener;
import com.jalrevik.backgroundchanger.util.Observer;
import com.app.util.ResetClickListener;
import com.app.util.SaturationClickListener;
import com.app.util.SharpnessClickListener;
import com.jalrevik.backgroundchanger.util.StreamListener;
import com.app.util.VignetteClickListener;
import com.jalrevik.backgroundchanger.autocut.R;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

/**
 * Filter editing screen for the bitmap held in ActivityHelper.resultBitmap. The brightness,
 * contrast, saturation, sharpness and vignette tabs share one seek bar.
 */
public class BN_ApplyFilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to the same object as currentBitmap in onCreate; stays null if no result bitmap was
     * present.
     */
    public Bitmap originalBitmap;
    /**
     * Created in onCreate, registered in onResume and unregistered in onPause, so onCreate must
     * assign it before either runs.
     */
    public StreamListener streamListener;
    public boolean filterApplied;
    public ImageView mainImageView;
    public LinearLayout brightnessLayout, contrastLayout, fullResetLayout, resetLayout, saturationLayout, sharpnessLayout, vignetteLayout;
    /**
     * onCreate fills this field only after the monitor is started and enabled; the local variable
     * there has the same name and shadows it until then.
     */
    public NetworkMonitor networkMonitor;
    /**
     * The working image; it starts as the shared result bitmap.
     */
    public Bitmap currentBitmap;
    /** Where Done saved the adjusted image; null until it has. */
    public String savedPath;
    /**
     * One seek bar serves all five tabs, so its position has to be mapped to whichever value the
     * selected tab controls.
     */
    public SeekBar filterSeekBar;
    public ImageView indicatorView;
    public TextView brightnessLabel, contrastLabel, saturationLabel, sharpnessLabel, vignetteLabel;
    public ImageView brightnessIcon, opacityIcon, saturationIcon, sharpnessIcon, vignetteIcon;
    public RelativeLayout brightRow, contrastRow, saturationRow, sharpnessRow, vignetteRow;
    public LinearLayout adContainer;
    public ShimmerFrameLayout shimmerContainer;
    public LinearLayout mainLayout;
    ArrayList<Bitmap> filterBitmaps = new ArrayList<>();
    public String selectedFilter = "";
    /**
     * onCreate sets selectedIndex to 0 together with the brightness indicator, so index 0 goes
     * with the brightness tab.
     */
    public int previousIndex = -1, lastIndex = -1, selectedIndex = -1;
    /**
     * Starting values for the adjustments. sharpnessMin and sharpnessMax bound sharpness to -4..4,
     * and vignetteDefault and vignetteRadius both start at 0.75.
     */
    public float brightness = 0.0f, contrast = 1.0f, saturation = 1.0f, sharpness = 0.0f, vignetteMax = 0.75f, sharpnessMax = 4.0f, sharpnessMin = -4.0f, vignetteDefault = 0.75f, vignetteRadius = 0.75f, opacityDefault = 0.3f;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdg_activity_apply_filter);
        // Applied after setContentView, so the already inflated layout is shown full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The interstitial is requested on every creation of the screen, before any views are
        // looked up.
        AdmobAdManager.showInterstitial(this);
        adContainer = findViewById(R.id.mr_kvllAdviewnm);
        shimmerContainer = findViewById(R.id.shimmer_container_banner);
        mainLayout = findViewById(R.id.main_layout);
        // On failure both the banner container and main_layout are hidden, so the screen is laid
        // out without the ad area.
        AdmobAdManager.loadAdaptiveBanner1(this, adContainer, shimmerContainer, false, new AdmobAdManager.BannerAdListener() {
            @Override
            public void onLoaded() {
                Log.d("bannerAds", "onlevellaoad");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed() {
                Log.d("bannerAds", "onfailad");
                adContainer.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);
            }
        });
        RelativeLayout progressLayout = findViewById(R.id.progress);
        // The Observer is wrapped in a ListenerAdapter, and the monitor below reports to that
        // adapter.
        streamListener = new ListenerAdapter(this, new Observer());
        NetworkMonitor networkMonitor = new NetworkMonitor(this, streamListener);
        networkMonitor.start();
        // Enabled only after start() has run on the monitor.
        networkMonitor.enabled = true;
        this.networkMonitor = networkMonitor;
        brightnessIcon = findViewById(R.id.brightness);
        opacityIcon = findViewById(R.id.opacity);
        saturationIcon = findViewById(R.id.saturation);
        sharpnessIcon = findViewById(R.id.sharpness);
        vignetteIcon = findViewById(R.id.Vignette);
        mainImageView = findViewById(R.id.img_main);
        // With no shared bitmap, the image view stays empty and both bitmap fields stay null.
        if (ActivityHelper.resultBitmap != null) {
            Bitmap bitmap = ActivityHelper.resultBitmap;
            currentBitmap = bitmap;
            originalBitmap = bitmap;
            mainImageView.setImageBitmap(bitmap);
        }
        brightRow = findViewById(R.id.bright);
        contrastRow = findViewById(R.id.contrast);
        saturationRow = findViewById(R.id.saturations);
        sharpnessRow = findViewById(R.id.sharpn);
        vignetteRow = findViewById(R.id.vigne);
        brightnessLabel = findViewById(R.id.txtb);
        contrastLabel = findViewById(R.id.txtc);
        saturationLabel = findViewById(R.id.txts);
        sharpnessLabel = findViewById(R.id.txtsh);
        vignetteLabel = findViewById(R.id.txtv);
        brightnessLayout = findViewById(R.id.ll_brightness);
        contrastLayout = findViewById(R.id.ll_contrast);
        saturationLayout = findViewById(R.id.ll_saturation);
        sharpnessLayout = findViewById(R.id.ll_sharpness);
        vignetteLayout = findViewById(R.id.ll_vignette);
        indicatorView = findViewById(R.id.tv_indicator);
        filterSeekBar = findViewById(R.id.seekbar_filter);
        resetLayout = findViewById(R.id.ll_reset);
        fullResetLayout = findViewById(R.id.ll_full_reset);
        LinearLayout stFilterLayout = findViewById(R.id.ll_st_filter);
        RelativeLayout stFilterRelativeLayout = findViewById(R.id.rl_st_filter);
        // The screen opens with the brightness tab selected: the indicator shows its icon and
        // selectedIndex is set to 0.
        indicatorView.setImageDrawable(getResources().getDrawable(R.drawable.brightness));
        selectedIndex = 0;
        // Maps brightness from -1..1 onto progress 0..100, for example 0.0 gives (0 + 1) * 50 =
        // 50, the middle of the bar.
        filterSeekBar.setProgress((int) ((brightness + 1.0f) * 50.0f));
        // Each listener gets this activity, so these public fields are the state that all of them
        // share.
        brightnessLayout.setOnClickListener(new BrightnessClickListener(this));
        contrastLayout.setOnClickListener(new ContrastClickListener(this));
        saturationLayout.setOnClickListener(new SaturationClickListener(this));
        sharpnessLayout.setOnClickListener(new SharpnessClickListener(this));
        vignetteLayout.setOnClickListener(new VignetteClickListener(this));
        filterSeekBar.setOnSeekBarChangeListener(new FilterSeekBarListener(this));
        resetLayout.setOnClickListener(new ResetClickListener(this));
        fullResetLayout.setOnClickListener(new FullResetClickListener(this));
    }

    @Override
    public void onPause() {
        // Reverse of onResume: unregister the listener, then pause the monitor.
        streamListener.unregister(this);
        networkMonitor.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Register the listener before resuming the monitor that drives it.
        streamListener.register(this);
        networkMonitor.resume();
        AdmobAdManager.reloadFailedInterstitials(this);
        AdmobAdManager.reloadNativeAds(this);
        super.onResume();
    }

    /**
     * Puts all five tabs back to the unselected look: white labels and the default icons.
     */
    public void resetTabs() {
        brightnessLabel.setTextColor(Color.parseColor("#ffffff"));
        contrastLabel.setTextColor(Color.parseColor("#ffffff"));
        saturationLabel.setTextColor(Color.parseColor("#ffffff"));
        sharpnessLabel.setTextColor(Color.parseColor("#ffffff"));
        vignetteLabel.setTextColor(Color.parseColor("#ffffff"));
        brightnessIcon.setImageResource(R.drawable.brightness);
        opacityIcon.setImageResource(R.drawable.opacity);
        saturationIcon.setImageResource(R.drawable.saturation);
        sharpnessIcon.setImageResource(R.drawable.sharpness);
        vignetteIcon.setImageResource(R.drawable.vignette);
    }

    /**
     * Back closes the screen. Done starts the save work; any other view id does nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_bckprass) {
            finish();
        } else if (id == R.id.btn_done) {
            // Show progress dialog
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.plzwait));
            // Not cancelable, so the user cannot dismiss the dialog while the worker thread is
            // still running.
            progressDialog.setCancelable(false);
            progressDialog.show();

            // Finish the work in background
            new Thread(new FilterDoneRunnable(this, progressDialog)).start();

            // Handle dismissal
            progressDialog.setOnDismissListener(new FilterDoneDismissListener(this));
        }
    }


}
