/*
 * Shows the cut-out image made by BN_EditEraserActivity over a background drawable, lets the user
 * feather its edge with a seek bar, and writes the result to a DCIM folder. onCreate reads static
 * state from BN_EditEraserActivity (inputUri, resultBitmap, bgIndex, image size) and keeps the
 * shown image in the static editedBitmap. Releasing the seek bar runs BorderFeatherTask on a
 * thread behind a progress dialog; the dialog's dismiss listener applies the result. Save buttons
 * set the pngOutput, shareAfterSave and resolution flags, then saveImage runs savePngImage or
 * saveJpgImage on a worker thread. Those methods retry at smaller sizes and set saveSucceeded,
 * which the dismiss listener reads to pick the next screen.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.util.AdmobAdManager;
import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.jalrevik.backgroundchanger.util.BitmapUtils;
import com.jalrevik.backgroundchanger.util.BorderFeatherDismissListener;
import com.jalrevik.backgroundchanger.util.ListenerAdapter;
import com.shared.util.BorderFeatherTask;
import com.jalrevik.backgroundchanger.util.Observer;
import com.shared.core.NetworkMonitor;
import com.jalrevik.backgroundchanger.util.StreamListener;

import java.io.File;
import java.io.FileOutputStream;

/**
 * this class is used for border and feather selection and implementation
 */
public class BN_BorderFeatherActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it outlives this instance. It is shown in mainImageView and overwritten with a
     * scaled, masked copy during each save attempt, then rebuilt from
     * BN_EditEraserActivity.resultBitmap (feathered again if the seek bar is above 0).
     */
    public static Bitmap editedBitmap;
    /**
     * Loaded from the source URI at its longer side; featherBitmap rescales it to the bitmap being
     * feathered on every call and uses it as the colour source.
     */
    public Bitmap maskBitmap;
    public ImageView backgroundImageView, mainImageView;
    public RelativeLayout imageContainer;
    public SeekBar featherSeekBar;
    public LinearLayout mainLinearLayout;
    public TextView addBackgroundButton;
    /**
     * Written by the save worker thread before the file is written; read on the UI thread by the
     * dismiss listener for the toast and the share intent extra.
     */
    public String savedPath;
    /**
     * shareAfterSave picks what follows a save: on success the share screen instead of
     * BN_Background, on failure an error dialog instead of nothing. pngOutput picks both the file
     * extension and savePngImage over saveJpgImage.
     */
    public boolean shareAfterSave = true, pngOutput = true;
    /**
     * maxResolutionEnabled and highResolutionEnabled decide whether those buttons in
     * showResolutionDialog get a click listener; each button clears its own flag once used. When
     * normalResolutionEnabled is true, the save methods stop retrying at smaller sizes.
     */
    public boolean maxResolutionEnabled, highResolutionEnabled, normalResolutionEnabled;

    public Typeface typeface; // font
    /**
     * Stamped in the bottom-right corner only by saveJpgImage, which reads its size unchecked,
     * rescales it and recycles it after writing; onDestroy recycles it as well.
     */
    public Bitmap borderImage = null;
    /**
     * Set from the worker thread inside the save methods and read on the UI thread by the dismiss
     * listener. The listener runs only after the worker has called dismiss, so it sees the final
     * value.
     */
    public boolean saveSucceeded = false;

    /**
     * Both are created in onCreate; onResume registers and resumes them, onPause unregisters and
     * pauses them.
     */
    public StreamListener streamListener;
    public NetworkMonitor networkMonitor;

    public LinearLayout bannerAdContainer;
    public ShimmerFrameLayout shimmerContainer;
    public LinearLayout rootLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.hdg_activity_feather);

        // Banner ad
        bannerAdContainer = findViewById(R.id.mr_kvllAdviewnm);
        shimmerContainer = findViewById(R.id.shimmer_container_banner);
        rootLayout = findViewById(R.id.main_layout);

        // The callbacks only toggle visibility: on load the ad container is shown; on failure both
        // the container and the layout holding it are hidden, so no empty ad space is left.
        AdmobAdManager.loadAdaptiveBanner1(this, bannerAdContainer, shimmerContainer, false, new AdmobAdManager.BannerAdListener() {
            @Override
            public void onLoaded() {
                Log.d("bannerAds", "onlevellaoad");
                bannerAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed() {
                Log.d("bannerAds", "onfailad");
                bannerAdContainer.setVisibility(View.GONE);
                rootLayout.setVisibility(View.GONE);
            }
        });

        // The same ListenerAdapter is stored as streamListener for the lifecycle calls and passed
        // to the NetworkMonitor.
        Observer observer = new Observer();
        ListenerAdapter streamListener = new ListenerAdapter(this, observer);
        this.streamListener = streamListener;
        NetworkMonitor networkMonitor = new NetworkMonitor(this, streamListener);
        networkMonitor.start();
        // enabled is set only after start() has run.
        networkMonitor.enabled = true;
        this.networkMonitor = networkMonitor;

        typeface = Typeface.createFromAsset(getAssets(), "Eras_Demi_ITC.ttf");
        backgroundImageView = findViewById(R.id.hdg_img);
        mainImageView = findViewById(R.id.hdg_main_img);
        imageContainer = findViewById(R.id.hdg_main_rel);
        LinearLayout logoLinearLayout = findViewById(R.id.hdg_logo_ll);
        mainLinearLayout = findViewById(R.id.main_linear);
        addBackgroundButton = findViewById(R.id.btn_add_bg);
        TextView saveTransparentButton = findViewById(R.id.btn_save_png);
        findViewById(R.id.hdg_btn_back).setOnClickListener(this);
        findViewById(R.id.hdg_save_image_btn).setOnClickListener(this);

        try {
            // The mask is decoded at the source's longer side, e.g. 3000 x 4000 gives 4000. Any
            // exception is only printed, so maskBitmap and editedBitmap keep their earlier values.
            maskBitmap = BitmapUtils.loadBitmap(BN_EditEraserActivity.inputUri, this, BN_EditEraserActivity.imageWidth <= BN_EditEraserActivity.imageHeight ? BN_EditEraserActivity.imageHeight : BN_EditEraserActivity.imageWidth);
            editedBitmap = BN_EditEraserActivity.resultBitmap;
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        // The background is decoded to fit the screen width and the screen height less 49 dp; both
        // bounds are kept in fields for the posted runnable below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        this.screenWidth = displayMetrics.widthPixels;
        this.maxImageHeight = screenHeight - BitmapUtils.dpToPx(this, 49);

        // bgIndex 1 to 6 selects tbg to tbg5; any other value keeps the tbg default.
        int backgroundResId = R.drawable.tbg;
        if (BN_EditEraserActivity.bgIndex == 1) {
            backgroundResId = R.drawable.tbg;
        } else if (BN_EditEraserActivity.bgIndex == 2) {
            backgroundResId = R.drawable.tbg1;
        } else if (BN_EditEraserActivity.bgIndex == 3) {
            backgroundResId = R.drawable.tbg2;
        } else if (BN_EditEraserActivity.bgIndex == 4) {
            backgroundResId = R.drawable.tbg3;
        } else if (BN_EditEraserActivity.bgIndex == 5) {
            backgroundResId = R.drawable.tbg4;
        } else if (BN_EditEraserActivity.bgIndex == 6) {
            backgroundResId = R.drawable.tbg5;
        }

        final int finalBackgroundResId = backgroundResId;
        // Posting defers both setImageBitmap calls until after onCreate returns, on the UI thread;
        // the decode bounds come from the screen metrics, not from the container's size.
        imageContainer.post(new Runnable() {
            @Override
            public void run() {
                backgroundImageView.setImageBitmap(BitmapUtils.decodeResource(BN_BorderFeatherActivity.this, finalBackgroundResId, BN_BorderFeatherActivity.this.screenWidth, BN_BorderFeatherActivity.this.maxImageHeight));
                mainImageView.setImageBitmap(editedBitmap);
            }
        });
        ImageView imageView = this.mainImageView;
        // touchEnabled is set before the listener is attached, so touches on the main image reach
        // it from the first event.
        StickerListener stickerListener = new StickerListener();
        stickerListener.touchEnabled = true;
        imageView.setOnTouchListener(stickerListener);

        // Setup feather seekbar
        this.featherSeekBar = findViewById(R.id.seekbar);
        // Only onStopTrackingTouch does any work, so feathering runs once per release and not for
        // every step of a drag.
        this.featherSeekBar.setProgress(0);
        this.featherSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress 0 means no feather: the unfeathered result is restored in both the
                // static field and the view, with no thread or dialog.
                if (seekBar.getProgress() == 0) {
                    mainImageView.setImageBitmap(editedBitmap = BN_EditEraserActivity.resultBitmap);
                } else {
                    final BN_BorderFeatherActivity edittingActivity = BN_BorderFeatherActivity.this;
                    Bitmap currentBitmap = BN_EditEraserActivity.resultBitmap;
                    int progressValue = seekBar.getProgress();

                    // The dialog can't be cancelled, so the user can't act while the feather task
                    // runs; the task receives the dialog, and its dismissal is what fires the
                    // listener below.
                    final ProgressDialog dialog = ProgressDialog.show(edittingActivity, "", edittingActivity.getString(R.string.processing_image), true);
                    dialog.setCancelable(false);

                    // One-element array used as a holder: the worker thread writes index 0 and
                    // BorderFeatherDismissListener reads it after the dialog is dismissed.
                    final Bitmap[] featheredBitmapResult = new Bitmap[1];
                    Thread featherProcessingThread = new Thread(new BorderFeatherTask(edittingActivity, featheredBitmapResult, currentBitmap, progressValue, dialog));
                    featherProcessingThread.start();

                    dialog.setOnDismissListener(new BorderFeatherDismissListener(edittingActivity, featheredBitmapResult));
                }
            }
        });

        final Typeface finalTypeface = this.typeface;
        addBackgroundButton.setTypeface(finalTypeface);
        addBackgroundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Add background saves a PNG at the source's longer side, with no share step.
                // Because normalResolutionEnabled is false, a failed save retries at 90% of the
                // size. On success, BN_Background is opened.
                BN_BorderFeatherActivity.this.pngOutput = true;
                BN_BorderFeatherActivity.this.normalResolutionEnabled = false;
                BN_BorderFeatherActivity.this.shareAfterSave = false;

                try {
                    // The save size is the longer side of the source bounds, e.g. 3000 x 4000
                    // saves at 4000. If reading the bounds throws, the exception is printed and
                    // nothing is saved.
                    BitmapFactory.Options options = BitmapUtils.getImageBounds(BN_EditEraserActivity.inputUri, BN_BorderFeatherActivity.this);
                    int dimension = options.outWidth;
                    int height = options.outHeight;
                    if (dimension <= height) {
                        dimension = height;
                    }
                    BN_BorderFeatherActivity.this.saveImage(dimension);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        final TextView transparentButton = findViewById(R.id.btn_save_png);
        transparentButton.setTypeface(finalTypeface);
        transparentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both resolution options are enabled and sharing is turned on before the dialog
                // opens. pngOutput is set after the dialog is shown, but it is only read once a
                // resolution button is tapped.
                BN_BorderFeatherActivity.this.maxResolutionEnabled = true;
                BN_BorderFeatherActivity.this.highResolutionEnabled = true;
                BN_BorderFeatherActivity.this.shareAfterSave = true;
                BN_BorderFeatherActivity.this.showResolutionDialog();
                BN_BorderFeatherActivity.this.pngOutput = true;
            }
        });
    }

    /**
     * Returns two masks at the source size, built from a blur of its alpha channel: index 0 is the
     * blur shrunk by borderWidth on each side and centred, index 1 is the blur grown by
     * borderWidth on each side and cropped. For a 500 x 400 source with borderWidth 20, the inner
     * copy is 460 x 360 drawn at (20, 20) and the outer is 540 x 440 drawn at (-20, -20).
     * borderWidth must be under half the smaller side, or the inner width or height is not
     * positive and createScaledBitmap throws.
     */
    public Bitmap[] createBorderBitmaps(Bitmap sourceBitmap, int borderWidth) {
        Bitmap blurredBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), sourceBitmap.getConfig());
        Bitmap alphaBitmap = sourceBitmap.extractAlpha();
        Canvas canvas1 = new Canvas();
        canvas1.setBitmap(blurredBitmap);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setMaskFilter(new BlurMaskFilter((float) borderWidth, BlurMaskFilter.Blur.NORMAL));
        // extractAlpha gives an alpha-only bitmap, so it is drawn in the paint's default opaque
        // black with the blur applied; only the blurred alpha matters to the SRC_IN steps that use
        // these masks.
        canvas1.drawBitmap(alphaBitmap, 0.0f, 0.0f, paint);

        Bitmap[] result = new Bitmap[2];

        // Inner border
        Bitmap innerBorder = Bitmap.createBitmap(blurredBitmap.getWidth(), blurredBitmap.getHeight(), blurredBitmap.getConfig());
        int scaledWidth = blurredBitmap.getWidth() - (borderWidth * 2);
        int scaledHeight = blurredBitmap.getHeight() - (borderWidth * 2);
        Bitmap scaledInner = Bitmap.createScaledBitmap(blurredBitmap, scaledWidth, scaledHeight, true);
        Canvas innerCanvas = new Canvas();
        innerCanvas.setBitmap(innerBorder);
        innerCanvas.drawBitmap(scaledInner, (float) borderWidth, (float) borderWidth, null);
        result[0] = innerBorder;

        // Outer border
        Bitmap outerBorder = Bitmap.createBitmap(blurredBitmap.getWidth(), blurredBitmap.getHeight(), blurredBitmap.getConfig());
        int scaledBorderWidth = blurredBitmap.getWidth() + (borderWidth * 2);
        int scaledBorderHeight = blurredBitmap.getHeight() + (borderWidth * 2);
        Bitmap scaledOuter = Bitmap.createScaledBitmap(blurredBitmap, scaledBorderWidth, scaledBorderHeight, true);
        Canvas outerCanvas = new Canvas();
        outerCanvas.setBitmap(outerBorder);
        outerCanvas.drawBitmap(scaledOuter, (float) (-borderWidth), (float) (-borderWidth), null);
        result[1] = outerBorder;

        return result;
    }

    /**
     * Feathers by masking twice with SRC_IN, which keeps the source scaled by the destination's
     * alpha. First the mask colours are kept where the outer blur has alpha; then that result is
     * kept where the inner blur has alpha. Each output pixel is the mask colour times both blur
     * alphas, which fades the edge. Returns null on any exception or OutOfMemoryError.
     */
    public Bitmap featherBitmap(Bitmap bitmap, int featherProgress) {
        try {
            Bitmap coloredBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            // Replaces the field with a copy at the input's size, so the SRC_IN draws line up
            // pixel for pixel at (0, 0).
            maskBitmap = Bitmap.createScaledBitmap(maskBitmap, bitmap.getWidth(), bitmap.getHeight(), false);

            Bitmap[] borderBitmaps = createBorderBitmaps(bitmap, featherProgress);
            Canvas canvas = new Canvas();
            canvas.setBitmap(coloredBitmap);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawBitmap(borderBitmaps[1], 0.0f, 0.0f, paint);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);

            Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            Canvas canvas1 = new Canvas();
            canvas1.setBitmap(resultBitmap);

            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            canvas1.drawBitmap(borderBitmaps[0], 0.0f, 0.0f, paint2);
            paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas1.drawBitmap(coloredBitmap, 0.0f, 0.0f, paint2);

            // Both masks are recycled only on success; after an exception they are left to the
            // garbage collector.
            borderBitmaps[0].recycle();
            borderBitmaps[1].recycle();

            return resultBitmap;
        } catch (Exception | OutOfMemoryError exception) {
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * saveSucceeded is reset before the worker thread starts. The dismiss listener reads it to
     * choose between navigation, an error dialog or nothing. The worker dismisses the dialog when
     * it has saved or failed, and when the directory can't be made.
     */
    public void saveImage(final int dimension) {
        saveSucceeded = false;

        // The message depends on shareAfterSave: one string for saving before sharing, another for
        // processing before adding a background.
        final ProgressDialog progressDialog = ProgressDialog.show(this, "", getString(shareAfterSave ? R.string.save_image_ : R.string.processing_image), true);
        progressDialog.setCancelable(false);

        new Thread(new Runnable() {
            public void run() {
                try {
                    // A leading slash in the child name still resolves inside DCIM, because File
                    // joins the child onto the parent path.
                    File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/Auto Background Changer");

                    if (directory.exists() || directory.mkdirs()) {
                        String fileName;
                        if (pngOutput) {
                            // The millisecond timestamp gives each save its own name; retries
                            // inside one save reuse the same path and overwrite it.
                            fileName = "Photo_" + System.currentTimeMillis() + ".png";
                        } else {
                            fileName = "Photo_" + System.currentTimeMillis() + ".jpg";
                        }

                        savedPath = directory.getPath() + File.separator + fileName;
                        File outputFile = new File(savedPath);

                        // Both writers block this worker thread, including every smaller-size
                        // retry, and set saveSucceeded only once a file has been written.
                        if (pngOutput) {
                            savePngImage(outputFile, dimension);
                        } else {
                            saveJpgImage(outputFile, dimension);
                        }

                        // Dialog.dismiss called from this worker thread is posted to the UI
                        // thread, and a second dismiss on a dialog no longer showing returns
                        // without effect, so the listener runs once.
                        progressDialog.dismiss();
                        Thread.sleep(1000); // delay for save image
                        progressDialog.dismiss();
                        return;
                    }

                    Log.d("", "Can't create directory to save image.");
                    // Toasts must be shown from the UI thread, so the failure message is posted
                    // there before the dialog is dismissed.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "Can't create directory to save image.", Toast.LENGTH_LONG).show();
                        }
                    });
                    progressDialog.dismiss();
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        }).start();

        // Setting the listener after start() still works: saveImage runs on the UI thread, and the
        // worker's dismiss is posted there, so it can only run after this method returns.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Three outcomes: success with share opens the share screen with the path and
                // format, success without share opens BN_Background, and failure with share shows
                // an error dialog. Failure without share does nothing.
                if (saveSucceeded) {
                    if (shareAfterSave) {
                        Toast.makeText(getApplicationContext(), getString(R.string.saved).toString() + " " + savedPath, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(BN_BorderFeatherActivity.this, BN_NewShareActivity.class);
                        intent.putExtra("path", BN_BorderFeatherActivity.this.savedPath);
                        intent.putExtra("showTbg", BN_BorderFeatherActivity.this.pngOutput);
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(BN_BorderFeatherActivity.this, BN_Background.class));
                    }
                } else if (shareAfterSave) {
                    // OK reopens the resolution dialog. The flag of the button just used has been
                    // cleared, so that option is greyed out; e.g. after a failed max save, only
                    // high stays active.
                    AlertDialog alertDialog = new android.app.AlertDialog.Builder(BN_BorderFeatherActivity.this, android.R.style.Theme_DeviceDefault_Dialog)
                            .setTitle(BN_BorderFeatherActivity.this.getResources().getString(R.string.resolution_error_title))
                            .setMessage(BN_BorderFeatherActivity.this.getResources().getString(R.string.rsolution_error_msg))
                            .setCancelable(false)
                            .setPositiveButton(BN_BorderFeatherActivity.this.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    showResolutionDialog();
                                }
                            })
                            .create();

                    alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Writes a JPEG at about dimension on its longer side. The source is loaded at that size,
     * editedBitmap is scaled to match and masked with it, then drawn on white (JPEG has no alpha)
     * with borderImage in the bottom-right corner.
     */
    public void saveJpgImage(File outputFile, int dimension) {
        Bitmap croppedOriginal = null;
        Log.i("texting", "In saveJPGImage " + dimension);

        try {
            croppedOriginal = BitmapUtils.loadBitmap(BN_EditEraserActivity.inputUri, this, dimension);

            try {
                float originalWidth = (float) croppedOriginal.getWidth();
                float originalHeight = (float) croppedOriginal.getHeight();
                float borderWidth = (float) borderImage.getWidth();
                float borderHeight = (float) borderImage.getHeight();
                float borderAspectRatio = borderWidth / borderHeight;
                float inverseAspectRatio = borderHeight / borderWidth;

                editedBitmap = Bitmap.createScaledBitmap(editedBitmap, croppedOriginal.getWidth(), croppedOriginal.getHeight(), true);
                editedBitmap = BitmapUtils.applyMask(croppedOriginal, editedBitmap);
                croppedOriginal.recycle();

                // The border keeps its aspect ratio. If it is wider than the image it is fitted to
                // the width; otherwise, if it is taller, to the height. E.g. a 1200 x 300 border
                // on a 1000 x 800 image becomes 1000 x 250 and is drawn at (0, 550).
                if (borderWidth > originalWidth) {
                    int newBorderWidth = (int) originalWidth;
                    int newBorderHeight = (int) (inverseAspectRatio * originalWidth);
                    borderImage = Bitmap.createScaledBitmap(borderImage, newBorderWidth, newBorderHeight, false);
                } else if (borderHeight > originalHeight) {
                    int newBorderWidth2 = (int) (borderAspectRatio * originalHeight);
                    int newBorderHeight2 = (int) originalHeight;
                    borderImage = Bitmap.createScaledBitmap(borderImage, newBorderWidth2, newBorderHeight2, false);
                }

                Bitmap finalBitmap = Bitmap.createBitmap(editedBitmap.getWidth(), editedBitmap.getHeight(), editedBitmap.getConfig());
                Canvas canvas = new Canvas(finalBitmap);
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(editedBitmap, 0.0f, 0.0f, null);

                // Draw border in the bottom-right corner
                float borderX = originalWidth - ((float) borderImage.getWidth());
                float borderY = originalHeight - ((float) borderImage.getHeight());
                canvas.drawBitmap(borderImage, borderX, borderY, null);

                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                }

                try (FileOutputStream outputStream = new FileOutputStream(outputFile)) {
                    finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                }

                finalBitmap.recycle();
                borderImage.recycle();
                saveSucceeded = true;

                sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(outputFile)));
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
                Log.i("texting", "In OutOfMemoryError " + error.getMessage());
            } finally {
                Log.i("texting", "In Finally");
                if (croppedOriginal != null) {
                    croppedOriginal.recycle();
                }

                // editedBitmap was replaced by the scaled, masked copy above, so it is rebuilt at
                // screen size from resultBitmap before any retry or later save.
                if (featherSeekBar.getProgress() == 0) {
                    editedBitmap = BN_EditEraserActivity.resultBitmap;
                } else {
                    editedBitmap = featherBitmap(BN_EditEraserActivity.resultBitmap, featherSeekBar.getProgress());
                }

                // Unless normal resolution is enabled, a failed save retries at 90% of the size.
                // For example 4000 gives 3600, then 3240, and so on, until a save succeeds or the
                // size is down to 1.
                if (!normalResolutionEnabled && !saveSucceeded && dimension > 1) {
                    // The retry runs inside finally, so each smaller attempt nests one stack frame
                    // deeper; from 4000 it takes fewer than 80 steps to reach 1.
                    saveJpgImage(outputFile, (int) (((float) dimension) * 0.9f));
                }
            }
        } catch (Throwable throwable) {
            // failures while loading or writing are ignored
        }
    }

    /**
     * Same flow as saveJpgImage without the white fill or the border, so the PNG keeps the masked
     * image's transparency. Because this try catches every Throwable, a failure while loading the
     * source also goes on to the smaller-size retry.
     */
    public void savePngImage(File pngFile, final int targetDimension) {
        Bitmap croppedOriginal = null;
        Log.i("texting", "In savePNGImage " + targetDimension);

        try {
            croppedOriginal = BitmapUtils.loadBitmap(BN_EditEraserActivity.inputUri, this, targetDimension);
            editedBitmap = Bitmap.createScaledBitmap(editedBitmap, croppedOriginal.getWidth(), croppedOriginal.getHeight(), true);
            editedBitmap = BitmapUtils.applyMask(croppedOriginal, editedBitmap);
            croppedOriginal.recycle();

            if (!pngFile.exists()) {
                pngFile.createNewFile();
            }

            try (FileOutputStream outputStream = new FileOutputStream(pngFile)) {
                editedBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                outputStream.flush();
            }
            // Set only after compress and flush have returned without throwing.
            saveSucceeded = true;

            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(pngFile)));
        } catch (OutOfMemoryError error) {
            error.printStackTrace();
            Log.i("texting", "In OutOfMemoryError " + error.getMessage());
        } catch (Throwable throwable) {
            // other failures fall through to the retry below
        } finally {
            Log.i("texting", "In Finally");
            if (croppedOriginal != null) {
                croppedOriginal.recycle();
            }

            // As in the JPEG writer, the masked full-size copy is replaced with a fresh
            // screen-size image before the retry decides whether to run.
            if (featherSeekBar.getProgress() == 0) {
                editedBitmap = BN_EditEraserActivity.resultBitmap;
            } else {
                editedBitmap = featherBitmap(BN_EditEraserActivity.resultBitmap, featherSeekBar.getProgress());
            }

            if (!normalResolutionEnabled && !saveSucceeded && targetDimension > 1) {
                savePngImage(pngFile, (int) (((float) targetDimension) * 0.9f));
            }
        }
    }

    /**
     * Offers save sizes from the source bounds: max is the full size and high is 60 percent of
     * each side. E.g. 3000 x 4000 gives high 1800 x 2400, so max saves at 4000 and high at 2400.
     * The normal button uses the same size as high and shows no numbers.
     */
    public void showResolutionDialog() {
        Log.d("checkbitmpap", "hdg_showResolutionOptDialog====");

        try {
            Log.d("checkbitmpap", "try====");
            BitmapFactory.Options bitmapOptions = BitmapUtils.getImageBounds(BN_EditEraserActivity.inputUri, this);

            final int maxWidth = bitmapOptions.outWidth;
            final int maxHeight = bitmapOptions.outHeight;
            final int highWidth = (int) (((float) maxWidth) * 0.6f);
            final int highHeight = (int) (((float) maxHeight) * 0.6f);

            final Dialog dialog = new Dialog(BN_BorderFeatherActivity.this, R.style.ThemeWithCorners);
            // Window features must be requested before setContentView on the dialog, as with the
            // activity.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.hdg_layout_save);

            TextView addWithStickerButton = dialog.findViewById(R.id.btn_add_wasticker);
            addWithStickerButton.setVisibility(View.GONE);

            TextView maxResolutionButton = dialog.findViewById(R.id.btn_add_bg);
            maxResolutionButton.setText(getResources().getString(R.string.max_resol) + "\n" + maxWidth + " x " + maxHeight);
            maxResolutionButton.setTypeface(typeface);

            Log.d("checkbitmpap", "hdg_ttf====" + maxResolutionEnabled);

            // A disabled option gets no click listener and dim grey text (translucent black), so
            // tapping it does nothing.
            if (maxResolutionEnabled) {
                maxResolutionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        int dimension = (maxWidth <= maxHeight) ? maxHeight : maxWidth;
                        saveImage(dimension);
                        // The flag is cleared after saveImage has started its worker, so the
                        // option shows greyed out if this dialog is opened again after a failed
                        // save.
                        maxResolutionEnabled = false;
                    }
                });
                maxResolutionButton.setTextColor(Color.WHITE);
            } else {
                maxResolutionButton.setTextColor(Color.parseColor("#3c000000"));
            }

            TextView saveTransparentButton = dialog.findViewById(R.id.btn_save_png);
            saveTransparentButton.setText(getResources().getString(R.string.high_resol) + "\n" + highWidth + " x " + highHeight);
            saveTransparentButton.setTypeface(typeface);

            Log.d("checkbitmpap", "hdg_rflag2=====" + highResolutionEnabled);

            if (highResolutionEnabled) {
                saveTransparentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        int dimension = (highWidth <= highHeight) ? highHeight : highWidth;
                        saveImage(dimension);
                        highResolutionEnabled = false;
                    }
                });
                saveTransparentButton.setTextColor(Color.WHITE);
            } else {
                saveTransparentButton.setTextColor(Color.parseColor("#3c000000"));
            }

            TextView normalResolutionButton = dialog.findViewById(R.id.btn_save_jpg);
            normalResolutionButton.setText(getResources().getString(R.string.normal_resol));
            normalResolutionButton.setTypeface(typeface);

            if (normalResolutionEnabled) {
                normalResolutionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        int dimension = (highWidth <= highHeight) ? highHeight : highWidth;
                        saveImage(dimension);
                        normalResolutionEnabled = false;
                    }
                });
                normalResolutionButton.setTextColor(Color.WHITE);
            } else {
                normalResolutionButton.setTextColor(Color.parseColor("#3c000000"));
            }

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
            dialog.show();

        } catch (Exception exception) {
            Log.d("checkbitmpap", "catch====" + exception.getMessage());
            exception.printStackTrace();
        }
    }

    /**
     * Back closes the activity; the save button only shows mainLinearLayout and starts no save.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.hdg_btn_back) {
            finish();
        } else if (viewId == R.id.hdg_save_image_btn) {
            mainLinearLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set in onCreate from the display metrics and used only by the posted runnable, as bounds for
     * decoding the background drawable.
     */
    public int maxImageHeight;
    public int screenWidth;

    /**
     * editedBitmap is static, so it is nulled as well as recycled, so no later reader gets the
     * recycled object.
     */
    @Override
    public void onDestroy() {
        if (maskBitmap != null) {
            maskBitmap.recycle();
            maskBitmap = null;
        }

        if (borderImage != null) {
            borderImage.recycle();
            borderImage = null;
        }

        if (editedBitmap != null) {
            editedBitmap.recycle();
            editedBitmap = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Unregister and pause here are paired with register and resume in onResume.
        this.streamListener.unregister(this);
        this.networkMonitor.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        // Both fields are created in onCreate, which the activity lifecycle always runs before
        // onResume.
        this.streamListener.register(this);
        this.networkMonitor.resume();
        super.onResume();
    }
}
