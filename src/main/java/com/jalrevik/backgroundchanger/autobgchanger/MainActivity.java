/*
 * Home screen that routes the user to one of five feature screens and turns a gallery pick or
 * camera shot into a cropped image that is then segmented. onCreate wires the side drawer, the
 * feature buttons and the two image sources, and it starts a network monitor whose listener is
 * registered in onResume and unregistered in onPause. Each feature button sets one selection flag
 * and calls openSelectedScreen, which starts the matching activity and clears every flag. An image
 * passes through onActivityResult twice: first its request code launches the uCrop screen, then
 * the crop result is loaded as a bitmap and handed to the segmenter, whose listeners receive that
 * bitmap.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.jalrevik.backgroundchanger.WASticker.main.BN_ThumbnailActivity;
import com.jalrevik.backgroundchanger.ads.HR_AppOpenManager;
import com.jalrevik.backgroundchanger.ads.IS_TemplateView;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.blur_demo.suport.BN_BulrActivity;
import com.jalrevik.backgroundchanger.color_splash.BN_ColorSplashActivity;
import com.jalrevik.backgroundchanger.langauge.BN_VidSelectLanguageActivity;
import com.jalrevik.backgroundchanger.util.ActivityHelper;
import com.jalrevik.backgroundchanger.util.AdmobAdManager;
import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.jalrevik.backgroundchanger.util.ListenerAdapter;
import com.shared.core.BitmapLoader;
import com.shared.core.ExitCancelListener;
import com.shared.core.ExitNoListener;
import com.shared.core.ExitYesListener;
import com.shared.core.MlkitFailureListener;
import com.shared.core.MlkitSuccessListener;
import com.shared.core.NetworkMonitor;
import com.shared.core.NetworkUtils;
import com.jalrevik.backgroundchanger.util.Observer;
import com.shared.core.SegmentOptions;
import com.jalrevik.backgroundchanger.util.StreamListener;
import com.shared.core.VisionContext;
import com.shared.core.VisionImage;
import com.google.android.gms.internal.mlkit_vision_common.zzhx;
import com.google.android.gms.internal.mlkit_vision_common.zzhz;
import com.google.mlkit.vision.segmentation.internal.SegmenterImpl;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.IOException;

public class MainActivity extends BaseActivity {
    /**
     * Selection flags, one per feature button. A click sets exactly one of them to true right
     * before calling openSelectedScreen, which reads them in a fixed order and then clears them
     * all, so they are true only during that call.
     */
    public boolean stickerSelected;
    public boolean pasteSelected;
    public boolean myPicSelected;
    public boolean blurSelected;
    public boolean colorSplashSelected;
    public NetworkMonitor networkMonitor;
    /**
     * Hidden each time openSelectedScreen runs; nothing in this class sets it visible.
     */
    public RelativeLayout progressOverlay;
    public StreamListener streamListener;
    /**
     * Static, so every instance shares it and it outlives this activity. It is set to the crop
     * output URI when a crop succeeds and stays null until then.
     */
    public static Uri selectedUri;
    public Bitmap cachedBitmap = null;
    public ProgressDialog progressDialog;
    /**
     * The camera and gallery request codes let onActivityResult tell the two results apart, while
     * the crop result is matched by UCrop.REQUEST_CROP.
     */
    private static final int CAMERA_REQUEST = 906;
    private static final int GALLERY_REQUEST = 907;
    /**
     * Capture target for the camera intent. It stays null until the camera button is tapped or a
     * camera result arrives.
     */
    public File cameraFile = null;
    public LinearLayout shareLayout, privacyLayout, languageLayout, rateLayout;
    public RelativeLayout drawerPanel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_main1);

        //Interstitial ad show
        if (AdmobAdManager.splashInterstitialAd != null) {
            // The interstitial is shown only if one is already held in the shared field; otherwise
            // this step does nothing.
            AdmobAdManager.splashInterstitialAd.show(this);
        }

        final IS_TemplateView nativeAdContainer = findViewById(R.id.llNative);
        AdmobAdManager.showNativeAd(this, nativeAdContainer);

        // Created once and reused. It is shown when a crop result arrives, and this class
        // dismisses it only when loading the cropped bitmap fails.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("loading");

        //------------------------------------------------------drawer

        shareLayout = findViewById(R.id.share);
        rateLayout = findViewById(R.id.hdg_rate);
        privacyLayout = findViewById(R.id.hdg_privacy);
        languageLayout = findViewById(R.id.hdg_langauge);

        // The drawer panel is opened by the drawer icon and closed by a tap on the panel itself,
        // or by the share, privacy and rate actions.
        drawerPanel = findViewById(R.id.hdg_main_relativ);
        ImageView imageView = findViewById(R.id.hdg_drawer_image);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerPanel.setVisibility(View.VISIBLE);

            }
        });

        drawerPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerPanel.setVisibility(View.GONE);

            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each action that hands off to another app raises this flag first. The language
                // button, which opens a screen inside the app, does not raise it.
                HR_AppOpenManager.skipNextAppOpenAd = true;
                shareApp(MainActivity.selectedUri);
                // The drawer is hidden one second later on the main thread, after the share
                // chooser has been started.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerPanel.setVisibility(View.GONE);

                    }
                }, 1000);
            }
        });

        privacyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HR_AppOpenManager.skipNextAppOpenAd = true;
                drawerPanel.setVisibility(View.GONE);
                // Opens the privacy policy page through ACTION_VIEW. Here the drawer is hidden at
                // once rather than after the one-second delay used by share and rate.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://apps.example/privacy-policy.html"));
                startActivity(browserIntent);
            }
        });

        languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawer is left open when the language screen starts.
                startActivity(new Intent(MainActivity.this, BN_VidSelectLanguageActivity.class));
            }
        });

        rateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HR_AppOpenManager.skipNextAppOpenAd = true;
                rateApp();
                // Same one-second delayed hide of the drawer as in the share action, run after the
                // store page has been requested.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        drawerPanel.setVisibility(View.GONE);

                    }
                }, 1000);
            }
        });

        //-----------------------------------------------------------drawer end

        //-----------------------------------------------------Processing dialog-----------------------------------------------------------//
        this.progressOverlay = findViewById(R.id.progress);
        Observer observer = new Observer();
        // The listener and monitor must exist before onResume, which calls register and resume on
        // them without a null check.
        this.streamListener = new ListenerAdapter(this, observer);
        NetworkMonitor networkMonitor = new NetworkMonitor(getApplicationContext(), streamListener);
        // start() runs before enabled is set, and only then is the monitor stored in the field
        // that onResume and onPause use.
        networkMonitor.start();
        networkMonitor.enabled = true;
        this.networkMonitor = networkMonitor;
        //-----------------------------------------------------Processing dialog-----------------------------------------------------------//
        findViewById(R.id.iv_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HR_AppOpenManager.skipNextAppOpenAd = true;
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_PICK);
                // ACTION_PICK with an image MIME type, wrapped in a chooser. The result comes back
                // with GALLERY_REQUEST, and its data URI is the picked image.
                startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_picture)), GALLERY_REQUEST);
            }
        });

        findViewById(R.id.iv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HR_AppOpenManager.skipNextAppOpenAd = true;
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // Every capture uses the same hidden file in the internal files directory, so each
                // new photo overwrites the previous one.
                cameraFile = new File(getFilesDir(), ".temp.jpg");
                // The camera app gets write access through a FileProvider URI whose authority is
                // the package name plus ".provider". That authority must match a configured
                // FileProvider, or getUriForFile throws.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(MainActivity.this, getApplicationContext().getPackageName() + ".provider", cameraFile));
                startActivityForResult(intent, CAMERA_REQUEST);
            }
        });


        // Replaces the process VM policy with one built with no detections or penalties, so any
        // earlier VM policy no longer applies.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        // Hidden sticker folder under the public DCIM directory. mkdirs also creates any missing
        // parents, and its result is not checked.
        File sticker_directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/.Save Stickers/sticker");
        if (!sticker_directory.exists()) {
            sticker_directory.mkdirs();
        }
        // The chained assignment stores the folder path in the static ActivityHelper.stickerPath
        // as well as in the local.
        String stickerpath = ActivityHelper.stickerPath = sticker_directory.getPath();
        preferences.edit().putString(stickerpath, sticker_directory.getPath()).apply();
        String fontpath = "Needlework US.ttf";
        Typeface.createFromAsset(getAssets(), fontpath);

        findViewById(R.id.hdg_btn_colorsplash).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        stickerSelected = false;
                        pasteSelected = false;
                        myPicSelected = false;
                        blurSelected = false;
                        colorSplashSelected = true;
                        openSelectedScreen();

                    }
                });
        findViewById(R.id.hdg_btn_blur).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerSelected = false;
                pasteSelected = false;
                myPicSelected = false;
                colorSplashSelected = false;
                blurSelected = true;
                openSelectedScreen();
            }
        });
        findViewById(R.id.hdg_btn_paste).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only this feature checks for a network first. When offline, it shows a toast and
                // leaves all flags unchanged.
                if (NetworkUtils.isOnline(MainActivity.this)) {
                    pasteSelected = true;
                    myPicSelected = false;
                    stickerSelected = false;
                    colorSplashSelected = false;
                    blurSelected = false;
                    openSelectedScreen();
                } else {
                    Toast.makeText(getApplicationContext(), "please connect internet.", Toast.LENGTH_LONG).show();
                }

            }
        });

        findViewById(R.id.hdg_btn_mypic).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        myPicSelected = true;
                        pasteSelected = false;
                        stickerSelected = false;
                        colorSplashSelected = false;
                        blurSelected = false;
                        openSelectedScreen();

                    }
                });

        findViewById(R.id.hdg_llWASticker).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                stickerSelected = true;
                pasteSelected = false;
                myPicSelected = false;
                colorSplashSelected = false;
                blurSelected = false;
                openSelectedScreen();
            }
        });

        SharedPreferences sharedPref = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);

    }

    /**
     * Starts the screen for the first flag that is true, checked in the order paste, blur, color
     * splash, sticker, then my pictures. The sticker screen also receives iscreated set to false.
     * The progress overlay is hidden first, even when no flag is set and nothing starts.
     */
    public void openSelectedScreen() {
        progressOverlay.setVisibility(View.GONE);
        if (pasteSelected) {
            startActivity(new Intent(MainActivity.this, BN_Background.class));
        } else if (blurSelected) {
            startActivity(new Intent(MainActivity.this, BN_BulrActivity.class));
        } else if (colorSplashSelected) {
            startActivity(new Intent(MainActivity.this, BN_ColorSplashActivity.class));
        } else if (stickerSelected) {
            Intent startWhatsappSticker = new Intent(MainActivity.this, BN_ThumbnailActivity.class);
            startWhatsappSticker.putExtra("iscreated", false);
            startActivity(startWhatsappSticker);
        } else if (myPicSelected) {
            startActivity(new Intent(MainActivity.this, Save_Activity.class));
        }

        // Every flag is cleared after the start, so a later call with no new click opens nothing.
        this.pasteSelected = false;
        this.myPicSelected = false;
        this.stickerSelected = false;
        this.colorSplashSelected = false;
        this.blurSelected = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the ad manager's reload hooks each time the screen returns to the foreground, as
        // well as after onCreate.
        AdmobAdManager.reloadNativeAds(this);
        AdmobAdManager.reloadFailedInterstitials(this);
        // This is paired with unregister and pause in onPause, so the listener and monitor run only
        // while the screen is in the foreground.
        this.streamListener.register(this);
        this.networkMonitor.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.streamListener.unregister(this);
        this.networkMonitor.pause();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back never closes the screen by itself. Instead it opens a
        // full-screen exit dialog, and what happens next is left to the three button listeners,
        // each of which gets this activity and the dialog.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.hdg_exit_dialog_layout);
        // Back pressed while the dialog is open cancels only the dialog.
        dialog.setCancelable(true);
        // A transparent window background lets only the dialog layout's own drawing show over the
        // screen.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        IS_TemplateView smallAdFrame = dialog.findViewById(R.id.llNative);
        AdmobAdManager.showNativeAd(this, smallAdFrame);

        dialog.findViewById(R.id.s_yes).setOnClickListener(new ExitYesListener(this, dialog));
        dialog.findViewById(R.id.s_no).setOnClickListener(new ExitNoListener(this, dialog));
        dialog.findViewById(R.id.cancle).setOnClickListener(new ExitCancelListener(this, dialog));
        dialog.show();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleans a hidden temp folder under DCIM when the activity is destroyed. Only plain files
        // are deleted, so subfolders and their contents remain. A missing folder, or a null or
        // empty listing, does nothing, and failed deletes are ignored.
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "/Auto Background Changer/.temp");

        if (path.isDirectory()) {
            File[] files = path.listFiles();
            if (files != null && files.length > 0) {
                for (File tempFile : files) {
                    if (!tempFile.isDirectory()) {
                        tempFile.delete();
                    }
                }
            }
        }
    }


///--------------------------------selected image using image picker-----------------------------------------------

    @Override
    public void onActivityResult(int requestcode, int resultcode, Intent intent) {
        super.onActivityResult(requestcode, resultcode, intent);
        // Only successful gallery and camera results start a crop; a cancelled pick or capture
        // does nothing here.
        if (resultcode == RESULT_OK) {
            if (requestcode == GALLERY_REQUEST) {
                Uri outputUri;
                try {
                    // The crop output is a new PNG in the cache directory, named with the current
                    // time in milliseconds, so crops made at different moments get separate files.
                    outputUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + System.currentTimeMillis() + ".png"));
                    Bundle b = new Bundle();
                    // Two bundles are merged into the crop intent. This one sets PNG output, the
                    // toolbar color and free-style cropping. The second sets the input and output
                    // URIs, a 3:4 aspect ratio and a maximum size of 512 by 512. Their keys do not
                    // overlap, so the order of the putExtras calls does not matter.
                    b.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                    b.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.color_bg));
                    b.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                    // If the result intent is null, this throws a NullPointerException, which the
                    // catch below prints, and no crop starts.
                    Uri imageUri = intent.getData();
                    Intent cropedImage = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", imageUri);
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 3.0f);
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 4.0f);
                    bundle.putInt("com.yalantis.ucrop.MaxSizeX", 512);
                    bundle.putInt("com.yalantis.ucrop.MaxSizeY", 512);
                    // The crop screen is started directly by class with UCrop.REQUEST_CROP, so its
                    // result comes back to this same method.
                    cropedImage.setClass(MainActivity.this, UCropActivity.class);
                    cropedImage.putExtras(bundle);
                    cropedImage.putExtras(b);
                    startActivityForResult(cropedImage, UCrop.REQUEST_CROP);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (requestcode == CAMERA_REQUEST) {
                Uri outputUri;
                try {
                    Log.d("checkactivity", "check try====");
                    outputUri = Uri.fromFile(new File(getCacheDir(), "SampleCropImage" + System.currentTimeMillis() + ".png"));
                    Bundle b = new Bundle();
                    b.putString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.PNG.name());
                    b.putInt("com.yalantis.ucrop.ToolbarColor", getResources().getColor(R.color.color_bg));
                    b.putBoolean("com.yalantis.ucrop.FreeStyleCrop", true);
                    // This rebuilds the URI from the file written by the capture intent. cameraFile
                    // is set by the camera click, or again here when this activity was made anew
                    // while the camera app was open.
                    if (cameraFile == null) {
                        cameraFile = new File(getFilesDir(), ".temp.jpg");
                    }
                    // Unlike the gallery path, the input here is the provider URI of the captured
                    // file; the result intent's data is not read.
                    Uri imageUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", cameraFile);
                    Intent cropedImage = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("com.yalantis.ucrop.InputUri", imageUri);
                    bundle.putParcelable("com.yalantis.ucrop.OutputUri", outputUri);
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioX", 3.0f);
                    bundle.putFloat("com.yalantis.ucrop.AspectRatioY", 4.0f);
                    bundle.putInt("com.yalantis.ucrop.MaxSizeX", 512);
                    bundle.putInt("com.yalantis.ucrop.MaxSizeY", 512);
                    cropedImage.setClass(MainActivity.this, UCropActivity.class);
                    cropedImage.putExtras(bundle);
                    cropedImage.putExtras(b);
                    startActivityForResult(cropedImage, UCrop.REQUEST_CROP);

                } catch (Exception e) {
                    Log.d("checkactivity", "check catch====" + e.getMessage());
                    e.printStackTrace();
                }

            }
        }

        // The crop result takes its output URI from the returned intent's extras and stores it in
        // the static selectedUri before segmentation starts.
        if (resultcode == RESULT_OK && requestcode == UCrop.REQUEST_CROP) {
            Log.d("checkactivity", "check iffff====");
            // The dialog stays up while segmentation runs. In this method it is dismissed only in
            // the IOException branch.
            progressDialog.show();
            Uri imageUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
            selectedUri = imageUri;
            try {
                SegmentOptions.Builder builder = new SegmentOptions.Builder();
                builder.mode = 2;
                SegmentOptions options = new SegmentOptions(builder);
                SegmenterImpl segmenter = new SegmenterImpl(VisionContext.get(), options);
                Bitmap originalBitmap = BitmapLoader.load(getContentResolver(), selectedUri);
                long startTime = SystemClock.elapsedRealtime();
                VisionImage image = new VisionImage(originalBitmap, 0);
                int imageHeight = originalBitmap.getHeight();
                int imageWidth = originalBitmap.getWidth();
                int byteCount = originalBitmap.getAllocationByteCount();
                // records the input image details for the vision library's usage logging
                zzhz.zza(zzhx.zza("vision-common"), -1, 1, startTime, imageHeight, imageWidth, byteCount, 0);
                // Segmentation runs asynchronously. process returns at once, and the outcome
                // arrives either at the success listener, which also receives the loaded bitmap,
                // or at the failure listener; both get this activity.
                segmenter.process(image)
                        .addOnSuccessListener(new MlkitSuccessListener(this, originalBitmap))
                        .addOnFailureListener(new MlkitFailureListener(this));
            } catch (IOException e) {
                // Only an IOException is caught here. It closes the progress dialog and shows a
                // short "Fail" toast.
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
            }

        } else if (resultcode == UCrop.RESULT_ERROR) {
            // On the crop error path the error is read from the result's extras, and the progress
            // dialog was never shown.
            Log.d("checkactivity", "check else====");
            final Throwable cropError = (Throwable) intent.getSerializableExtra(UCrop.EXTRA_ERROR);
        }
    }


    private void shareApp(Uri selectedUri) {

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Install This Application.");
        // The message is the app name followed by a store listing link built from this package
        // name.
        String shareMessage = getResources().getString(R.string.app_name) + " I recommend you to use this app:   https://play.google.com/store/apps/details?id=" + getPackageName();
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(shareIntent, "Tell Your Friends"));
    }

    /**
     * Opens the store page through a web link first. It falls back to the market scheme only if
     * starting that intent throws, for example when no activity can handle it.
     */
    public void rateApp() {
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            startActivity(rateIntent);
        } catch (Exception e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            startActivity(rateIntent);
        }
    }

}
