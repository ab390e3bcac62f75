/*
 * Runs when a dialog on the eraser screen is dismissed, and either abandons the screen or builds
 * its editing views. If the activity still reports isLoading, the import counts as failed: a toast
 * shows and the activity finishes. Otherwise it creates the EraserView and a restore indicator,
 * and paints padded copies of the source bitmap, one for the indicator and one for a shared
 * repeating shader. It then stacks the views in the activity's layouts and attaches undo-redo and
 * action listeners. Everything is written straight into the activity's public fields and the
 * static bitmapShader, so the seek bars, mainLayout and bitmaps must already exist when the dialog
 * closes.
 */
package com.jalrevik.backgroundchanger.util;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalrevik.backgroundchanger.autobgchanger.BN_EditEraserActivity;
import com.jalrevik.backgroundchanger.autobgchanger.EraserHistoryListener;
import com.jalrevik.backgroundchanger.autobgchanger.EraserOverlayListener;
import com.jalrevik.backgroundchanger.autobgchanger.EraserView;
import com.jalrevik.backgroundchanger.autocut.R;

public class EraserSetupListener implements DialogInterface.OnDismissListener {
    public final BN_EditEraserActivity activity;

    public EraserSetupListener(BN_EditEraserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (activity.isLoading) {
            Toast.makeText(activity, activity.getResources().getString(R.string.import_error), Toast.LENGTH_LONG).show();
            activity.finish();
        }
        else
        {
            activity.eraserView = new EraserView(activity);
            activity.restoreIndicator = new ImageView(activity);
            Log.d("checkactivity", "check dv===" + activity.eraserView);
            Log.d("checkactivity", "check bCut===" + activity.cutBitmap);

            // The isCut extra, false when absent, picks which bitmap the eraser view shows:
            // cutBitmap when true, tempBitmap otherwise.
            if (activity.getIntent().getBooleanExtra("isCut", false))
                activity.eraserView.setImageBitmap(activity.cutBitmap);
            else
                activity.eraserView.setImageBitmap(activity.tempBitmap);


            ImageView imageView = activity.restoreIndicator;
            // bitmap2 supplies the pixel config for both padded canvases below. It is read here,
            // before tempBitmap is recycled at the end of the method.
            Bitmap bitmap2 = activity.tempBitmap;

            Paint paint = new Paint();

            // A translucent green tint: alpha 80 out of 255 leaves the source visible beneath it.
            paint.setColor(Color.GREEN);
            paint.setAlpha(80);

            // Padding added on every side: each canvas is the image size plus twice this value in
            // each direction. With a 500x400 image and an expand of 126 px, both bitmaps are
            // 752x652, and the source is drawn at (126, 126).
            int expand = BitmapUtils.dpToPx(activity, 42);

            Bitmap bitmap3 = Bitmap.createBitmap(BN_EditEraserActivity.imageWidth + expand + expand, BN_EditEraserActivity.imageHeight + expand + expand, bitmap2.getConfig());
            Canvas canvas = new Canvas(bitmap3);

            canvas.drawColor(Color.TRANSPARENT);
            canvas.drawBitmap(activity.sourceBitmap, expand, expand, null);
            // The tint covers only the image area, leaving the padding around it transparent.
            canvas.drawRect(expand, expand, BN_EditEraserActivity.imageWidth + expand, BN_EditEraserActivity.imageHeight + expand, paint);

            // Same padded layout as bitmap3 but without the tint. Scaled to the view size and
            // tiled with REPEAT in both directions, it becomes the static bitmapShader shared
            // through BN_EditEraserActivity.
            Bitmap bitmap4 = Bitmap.createBitmap(BN_EditEraserActivity.imageWidth + expand + expand, BN_EditEraserActivity.imageHeight + expand + expand, bitmap2.getConfig());
            Canvas canvas2 = new Canvas(bitmap4);

            canvas2.drawColor(Color.TRANSPARENT);
            canvas2.drawBitmap(activity.sourceBitmap, expand, expand, null);
            BN_EditEraserActivity.bitmapShader = new BitmapShader(BitmapUtils.resizeBitmap(bitmap4, activity.viewWidth, activity.viewHeight), Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            // Both padded bitmaps go through the same resizeBitmap call with viewWidth and
            // viewHeight.
            imageView.setImageBitmap(BitmapUtils.resizeBitmap(bitmap3, activity.viewWidth, activity.viewHeight));

            // The view starts in zoom mode with touch disabled, so touches do not edit the image
            // until something enables them.
            activity.eraserView.setTouchEnabled(false);
            activity.eraserView.setMode(EraserView.MODE_ZOOM);
            activity.eraserView.invalidate();
            // Starting positions for the offset, radius and threshold seek bars.
            activity.offsetSeekBar.setProgress(225);
            activity.radiusSeekBar.setProgress(18);
            activity.thresholdSeekBar.setProgress(20);
            RelativeLayout rl_main_parent = activity.findViewById(R.id.main_rel_parent);
            // The shader view is added to the outer parent after its existing children, so it
            // draws above them. The eraser view is then given a reference to it.
            activity.shaderView = new ShaderView(activity);
            // MATCH_PARENT in both directions, so the overlay covers the whole parent.
            activity.shaderView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            rl_main_parent.addView(activity.shaderView);
            activity.eraserView.setBN_shaderView(activity.shaderView);

            // mainLayout is emptied and its scale reset to 1 before the new views go in. Adding
            // the indicator first puts the eraser view above it in drawing order.
            activity.mainLayout.removeAllViews();
            activity.mainLayout.setScaleX(1.0f);
            activity.mainLayout.setScaleY(1.0f);
            activity.mainLayout.addView(activity.restoreIndicator);
            activity.mainLayout.addView(activity.eraserView);
            // Setting the parent's own layout params again requests a fresh layout pass.
            rl_main_parent.setLayoutParams((RelativeLayout.LayoutParams) rl_main_parent.getLayoutParams());
            activity.eraserView.invalidate();
            // The indicator stays in the layout but is hidden and takes no space until it is made
            // visible.
            activity.restoreIndicator.setVisibility(View.GONE);
            activity.eraserView.setBN_undoRedoListener(new EraserHistoryListener(activity));
            // Recycled only after the canvases above have read its config.
            activity.tempBitmap.recycle();
            activity.eraserView.setBN_actionListener(new EraserOverlayListener(activity));
        }
    }


}
