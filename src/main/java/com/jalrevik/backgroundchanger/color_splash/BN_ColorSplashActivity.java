package com.jalrevik.backgroundchanger.color_splash;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.blur_demo.suport.BN_BulrActivity;
import com.jalrevik.backgroundchanger.util.ColorSplashDismissListener;

/**
 * Colour splash screen: the user picks a photo; the person found by segmentation keeps their
 * colours and the background turns grey. Save asks for confirmation, then saves as the blur
 * screen does. Cancelling the pick closes the screen.
 */
public class BN_ColorSplashActivity extends BN_BulrActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.hdg_title)).setText(R.string.color_splash);
    }

    /**
     * The original in grey (saturation 0) with the coloured cut-out drawn over it.
     */
    @Override
    public Bitmap applyEffect(Bitmap original, Bitmap cutout) {
        Bitmap result = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        ColorMatrix grey = new ColorMatrix();
        grey.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(grey));
        canvas.drawBitmap(original, 0, 0, paint);
        canvas.drawBitmap(cutout, 0, 0, null);
        return result;
    }

    @Override
    public void onSaveClicked() {
        if (resultBitmap == null) return;
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.hdg_save_confirm_dialog);
        dialog.findViewById(R.id.btn_save).setOnClickListener(new ColorSplashDismissListener(this, dialog));
        dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The save dialog's confirmation: saves as the blur screen's Save does.
     */
    public void onDialogAction() {
        super.onSaveClicked();
    }
}
