/*
 * Maps the adjust screen's single 0..100 SeekBar onto five float settings on
 * BN_ApplyFilterActivity, with selectedIndex choosing which one. range, value and setValue turn a
 * tab index into its bounds and its activity field. progress converts a value back into a bar
 * position, and render rebuilds the shown image from originalBitmap through all five effects.
 * Moving the bar stores the new value, sets filterApplied and renders again;
 * FilterTabClickListener and FullResetClickListener use the same static helpers.
 */
package com.app.util;

import android.widget.SeekBar;

import com.jalrevik.backgroundchanger.filter.BN_ApplyFilterActivity;
import com.jalrevik.backgroundchanger.util.BrightnessEffect;
import com.jalrevik.backgroundchanger.util.ChainedEffect;
import com.jalrevik.backgroundchanger.util.ContrastEffect;
import com.jalrevik.backgroundchanger.util.Effect;
import com.jalrevik.backgroundchanger.util.SaturationEffect;
import com.jalrevik.backgroundchanger.util.SharpnessEffect;
import com.jalrevik.backgroundchanger.util.VignetteEffect;

/**
 * The adjust screen's bar: sets the selected tab's value (tabs 0 brightness, 1 contrast,
 * 2 saturation, 3 sharpness, 4 vignette) and shows the original recomputed with every value.
 */
public class FilterSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final BN_ApplyFilterActivity activity;

    public FilterSeekBarListener(BN_ApplyFilterActivity activity) {
        this.activity = activity;
    }

    /** The tab's lowest value (bar at 0), highest value (bar at 100) and starting value. */
    public static float[] range(BN_ApplyFilterActivity activity, int tab) {
        // Any tab other than 0..3 falls through to the vignette case, so an index outside that
        // range behaves as tab 4.
        switch (tab) {
            case 0:
                return new float[]{-1.0f, 1.0f, 0.0f};
            case 1:
            case 2:
                return new float[]{0.0f, 2.0f, 1.0f};
            case 3:
                return new float[]{activity.sharpnessMin, activity.sharpnessMax, 0.0f};
            default:
                return new float[]{0.0f, activity.vignetteMax, activity.vignetteDefault};
        }
    }

    public static float value(BN_ApplyFilterActivity activity, int tab) {
        switch (tab) {
            case 0:
                return activity.brightness;
            case 1:
                return activity.contrast;
            case 2:
                return activity.saturation;
            case 3:
                return activity.sharpness;
            default:
                return activity.vignetteRadius;
        }
    }

    public static void setValue(BN_ApplyFilterActivity activity, int tab, float value) {
        switch (tab) {
            case 0:
                activity.brightness = value;
                break;
            case 1:
                activity.contrast = value;
                break;
            case 2:
                activity.saturation = value;
                break;
            case 3:
                activity.sharpness = value;
                break;
            default:
                activity.vignetteRadius = value;
        }
    }

    /** The bar position, 0..100, of the tab's value. */
    public static int progress(BN_ApplyFilterActivity activity, int tab) {
        float[] range = range(activity, tab);
        // The inverse of onProgressChanged's mapping, e.g. brightness 0.5 in -1..1 gives (0.5 + 1)
        // * 100 / 2 = 75.
        return Math.round((value(activity, tab) - range[0]) * 100 / (range[1] - range[0]));
    }

    /**
     * Shows the original through every effect. The vignette darkens from vignetteRadius out,
     * fully opacityDefault further: at its starting value the picture keeps its corners.
     */
    public static void render(BN_ApplyFilterActivity activity) {
        if (activity.originalBitmap == null) {
            return;
        }
        // A fresh chain is built on every render, in the fixed order brightness, contrast,
        // saturation, sharpness, vignette. The tab index doubles as the index into effects.
        Effect[] effects = {new BrightnessEffect(), new ContrastEffect(), new SaturationEffect(), new SharpnessEffect(), new VignetteEffect()};
        ChainedEffect chain = new ChainedEffect();
        for (int tab = 0; tab < effects.length; tab++) {
            effects[tab].setValue(value(activity, tab));
            chain.filters.add(effects[tab]);
        }
        effects[4].setSecondaryValue(activity.vignetteRadius + activity.opacityDefault);
        // Always applied to originalBitmap, never to currentBitmap, so effects do not stack up
        // across bar moves.
        activity.currentBitmap = chain.apply(activity.originalBitmap);
        activity.mainImageView.setImageBitmap(activity.currentBitmap);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int tab = activity.selectedIndex;
        float[] range = range(activity, tab);
        // Linear map from bar position to range, e.g. contrast at progress 25 gives 0 + 2 * 25 /
        // 100 = 0.5.
        float value = range[0] + (range[1] - range[0]) * progress / 100;
        // Skips rendering when the bar maps to the value the tab already holds. This happens when
        // a tab switch or a reset moves the bar to a stored value that converts back exactly, e.g.
        // brightness 0 to 50 and back to 0.
        if (value != value(activity, tab)) {
            setValue(activity, tab, value);
            activity.filterApplied = true;
            render(activity);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
