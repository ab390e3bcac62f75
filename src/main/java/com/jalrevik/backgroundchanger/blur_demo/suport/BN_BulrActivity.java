/*
 * Runs a pick-then-process flow: onCreate opens the gallery chooser, onActivityResult loads the
 * chosen image, segments it, and passes the original and the cut-out to applyEffect, whose result
 * is both shown and kept in resultBitmap for onSaveClicked. The progress dialog opened before
 * loading is shared state: the success listener and importFailed each dismiss it. applyEffect and
 * onSaveClicked are the steps a subclass overrides to change the effect or what Save does.
 */
package com.jalrevik.backgroundchanger.blur_demo.suport;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.segmentation.internal.SegmentationMask;
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;
import com.jalrevik.backgroundchanger.autobgchanger.BN_NewShareActivity;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.util.AdmobAdManager;
import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.jalrevik.backgroundchanger.util.BitmapUtils;
import com.shared.core.MlkitSuccessListener;
import com.shared.core.SegmentOptions;
import com.shared.core.VisionContext;
import com.shared.core.VisionImage;

import java.io.File;
import java.io.IOException;

/**
 * Blur screen: the user picks a photo; the person found by segmentation stays sharp and the
 * background is blurred. Save writes the PNG to DCIM/Auto Background Changer and opens the share
 * screen. Cancelling the pick closes the screen.
 */
public class BN_BulrActivity extends BaseActivity {
    private static final int GALLERY_REQUEST = 907;
    public ImageView resultImage;
    public Bitmap resultBitmap;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hdg_activity_blur);
        AdmobAdManager.showInterstitial(this);
        AdmobAdManager.showNativeAd(this, findViewById(R.id.llNative));
        resultImage = findViewById(R.id.hdg_main_img);
        findViewById(R.id.hdg_btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.hdg_save_image_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
        // Only on a fresh start; when the screen is recreated from saved state the chooser is not
        // opened a second time.
        if (savedInstanceState == null) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), GALLERY_REQUEST);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are left to the base class.
        if (requestCode != GALLERY_REQUEST) return;
        // A cancelled pick or a result without a URI leaves nothing to show, so the screen closes.
        if (resultCode != RESULT_OK || data == null || data.getData() == null) {
            finish();
            return;
        }
        // Stays up until segmentation succeeds or importFailed runs.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.importing_image), true);
        try {
            // The screen's longer side, e.g. 2340 on a 1080 x 2340 display, passed to loadBitmap
            // as its size argument.
            int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
            final Bitmap original = BitmapUtils.loadBitmap(data.getData(), this, maxSide);
            SegmentOptions.Builder builder = new SegmentOptions.Builder();
            builder.mode = 2;
            // Segmentation finishes later on its listeners, which is why original is final: both
            // callbacks capture it.
            new SegmenterImpl(VisionContext.get(), new SegmentOptions(builder)).process(new VisionImage(original, 0))
                    .addOnSuccessListener(new OnSuccessListener<SegmentationMask>() {
                        @Override
                        public void onSuccess(SegmentationMask mask) {
                            progressDialog.dismiss();
                            // The cut-out comes from the same original, so applyEffect can stack
                            // it on the processed copy at the top-left corner.
                            resultBitmap = applyEffect(original, MlkitSuccessListener.cutOut(original, mask));
                            resultImage.setImageBitmap(resultBitmap);
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            importFailed();
                        }
                    });
        } catch (IOException e) {
            importFailed();
        }
    }

    /**
     * Shared by both failure paths: dismisses the progress dialog, reports the error and closes
     * the screen.
     */
    public void importFailed() {
        progressDialog.dismiss();
        Toast.makeText(this, R.string.import_error, Toast.LENGTH_LONG).show();
        finish();
    }

    /**
     * The picture shown and saved: the original shrunk 16 times and stretched back, which blurs
     * it, with the sharp cut-out drawn over it.
     */
    public Bitmap applyEffect(Bitmap original, Bitmap cutout) {
        int width = original.getWidth(), height = original.getHeight();
        // A 1000 x 750 image becomes 62 x 46; Math.max keeps very small images from giving a zero
        // size, which createScaledBitmap rejects.
        Bitmap small = Bitmap.createScaledBitmap(original, Math.max(1, width / 16), Math.max(1, height / 16), true);
        // Scaling 62 x 46 back to 1000 x 750 smears the detail; the mutable copy is needed because
        // a Canvas can only draw into a mutable bitmap.
        Bitmap result = Bitmap.createScaledBitmap(small, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(cutout, 0, 0, null);
        return result;
    }

    public void onSaveClicked() {
        // Nothing to save until an import has succeeded.
        if (resultBitmap == null) return;
        try {
            // The saved file's path goes to the share screen under the "path" extra.
            File file = BitmapUtils.savePng(resultBitmap, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/Auto Background Changer"), "Photo_");
            startActivity(new Intent(this, BN_NewShareActivity.class).putExtra("path", file.getPath()));
        } catch (IOException e) {
            // On failure the screen stays open with its result, so Save can be tried again.
            Toast.makeText(this, R.string.save_error, Toast.LENGTH_LONG).show();
        }
    }
}
