/*
 * Builds an AlertDialog with a colour swatch above three or four SeekBars, keeping the current
 * colour as hsv plus alpha. Each bar's listener writes its channel and repaints the swatch, and
 * getColor rebuilds the ARGB int from that shared state. The listener's onShown is called when the
 * dialog appears, and onSelected gets getColor() on OK; Cancel just closes. Callers show the
 * dialog through the public dialog field.
 */
package com.app.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.jalrevik.backgroundchanger.util.BitmapLoader;

/**
 * Colour chooser: hue, saturation and brightness bars (and an opacity bar when supportsAlpha) over
 * a swatch of the colour. OK hands the colour to the listener.
 */
public class ChoiceDialog {
    public interface OnSelectionListener {
        void onShown(ChoiceDialog dialog);

        void onSelected(ChoiceDialog dialog, int color);
    }

    public final AlertDialog dialog;
    public final float[] hsv = new float[3];
    public int alpha;
    public final View swatch;

    public ChoiceDialog(Context context, int color, boolean supportsAlpha, final OnSelectionListener listener) {
        Color.colorToHSV(color, hsv);
        // Without the opacity bar, alpha is forced to 255, so the result is opaque whatever the
        // alpha of the colour passed in.
        alpha = supportsAlpha ? Color.alpha(color) : 255;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        swatch = new View(context);
        layout.addView(swatch, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, BitmapLoader.dpToPx(context, 48)));
        // Bar maxima by index: hue 0..360 degrees, saturation and value 0..100 percent, alpha
        // 0..255. Index 3 is only built when supportsAlpha is set.
        int[] maxima = {360, 100, 100, 255};
        for (int i = 0; i < (supportsAlpha ? 4 : 3); i++) {
            final int index = i;
            SeekBar bar = new SeekBar(context);
            bar.setMax(maxima[i]);
            // Hue is set in whole degrees, and saturation and value are scaled from 0..1 to
            // 0..100, e.g. hsv[1] of 0.5 gives 50. The int cast truncates, so 0.557 gives 55.
            bar.setProgress(i == 0 ? (int) hsv[0] : i < 3 ? (int) (hsv[i] * 100) : alpha);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (index == 3) {
                        alpha = progress;
                    } else {
                        // Reverses the scaling: hue keeps its degrees, while saturation and value
                        // go back to 0..1, e.g. progress 75 becomes 0.75.
                        hsv[index] = index == 0 ? progress : progress / 100f;
                    }
                    swatch.setBackgroundColor(getColor());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(bar);
        }
        swatch.setBackgroundColor(getColor());
        dialog = new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onSelected(ChoiceDialog.this, getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null).create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                listener.onShown(ChoiceDialog.this);
            }
        });
    }

    public int getColor() {
        return Color.HSVToColor(alpha, hsv);
    }
}
