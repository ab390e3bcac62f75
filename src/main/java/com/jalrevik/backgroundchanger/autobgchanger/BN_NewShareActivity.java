/*
 * Shows the image saved at the "path" extra and lets the user share it or rate the app. onCreate
 * turns the path into a file Uri, which is both displayed and attached as the stream of the share
 * intent built in onClick. Tapping a share button sends that intent to one app package or to a
 * system chooser. Choosing a mood shows its matching panel, and tapping a tab saves the "feedBack"
 * flag and opens an email or a store page with request code 2299, which onActivityResult handles.
 * onResume and onPause start and stop streamListener and networkMonitor together.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrevik.backgroundchanger.util.AdmobAdManager;
import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.appkit.common.ContextHelper;
import com.jalrevik.backgroundchanger.util.ListenerAdapter;
import com.jalrevik.backgroundchanger.util.Observer;
import com.jalrevik.backgroundchanger.util.StreamListener;
import com.jalrevik.backgroundchanger.util.StringBuilders;
import com.jalrevik.backgroundchanger.ads.IS_TemplateView;
import com.jalrevik.backgroundchanger.autocut.R;
import com.shared.core.NetworkMonitor;

import java.io.File;

public class BN_NewShareActivity extends BaseActivity implements View.OnClickListener {
    /**
     * In all three arrays, index 0 is bad, 1 is good and 2 is excellent; the mood cases in onClick
     * set backgrounds by these indices, so they must match the assignments in onCreate.
     */
    public View[] moodImages = new View[3];
    public RelativeLayout[] useLayouts = new RelativeLayout[3];
    public TextView[] moodTexts = new TextView[3];
    public Uri imageUri;
    public StreamListener streamListener;
    public FrameLayout frameLayout;
    public IS_TemplateView nativeAdView;
    public LinearLayout feedbackLayout;
    public LinearLayout showLayout;
    public NetworkMonitor networkMonitor;
    public String imagePath;
    /**
     * Default shared preferences; only the "feedBack" flag is read and written here.
     */
    public SharedPreferences preferences;

    @Override
    public void onBackPressed() {
        // Only closes this screen, with no navigation back to the main screen; the home button
        // does that instead.
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window feature must be requested before setContentView, otherwise Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.hdg_activity_new_share);
        nativeAdView = findViewById(R.id.llNative);

        // An interstitial is requested each time the screen is created, and the native ad is
        // loaded into the llNative view.
        AdmobAdManager.showInterstitial(this);
        AdmobAdManager.showNativeAd(this, nativeAdView);

        RelativeLayout relProgress = findViewById(R.id.progress);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        Intent intent = getIntent();
        // There is no fallback: if the "path" extra is missing, new File(null) below throws
        // NullPointerException, so every caller must pass it.
        imagePath = intent.getStringExtra("path");
        intent.getBooleanExtra("showTbg", false);
        intent.getBooleanExtra("shareOnly", false);
        intent.getBooleanExtra("fromAddBackground", false);
        Observer observer = new Observer();
        streamListener = new ListenerAdapter(this, observer);
        // The monitor and streamListener share one adapter. onPause stops both and onResume
        // starts both.
        NetworkMonitor networkMonitor = new NetworkMonitor(this, streamListener);
        networkMonitor.start();
        networkMonitor.enabled = true;
        this.networkMonitor = networkMonitor;
        this.imageUri = Uri.fromFile(new File(this.imagePath));
        Log.d("checkpath", StringBuilders.of("chekuri====").append(imageUri).toString());
        Log.d("checkpath", "hdg_path====" + this.imagePath);
        frameLayout = findViewById(R.id.frameLayouts);
        getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE).edit();
        getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
        Typeface.createFromAsset(getAssets(), "Eras_Demi_ITC.ttf");
        Typeface.createFromAsset(getAssets(), "Eras_Demi_ITC.ttf");
        getSharedPreferences("PosterMakerPref", MODE_PRIVATE).getBoolean("hasRated", false);
        findViewById(R.id.hdg_iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.hdg_iv_home).setOnClickListener(this);
        findViewById(R.id.hdg_iv_facebook).setOnClickListener(this);
        findViewById(R.id.hdg_iv_whatsapp).setOnClickListener(this);
        findViewById(R.id.hdg_iv_hike).setOnClickListener(this);
        findViewById(R.id.hdg_iv_instagram).setOnClickListener(this);
        findViewById(R.id.hdg_iv_more).setOnClickListener(this);
        ((ImageView) findViewById(R.id.image)).setImageURI(this.imageUri);
        findViewById(R.id.hdg_lay_mood_good_show).setOnClickListener(this);
        findViewById(R.id.hdg_lay_mood_bad_show).setOnClickListener(this);
        findViewById(R.id.hdg_lay_excellent).setOnClickListener(this);
        findViewById(R.id.hdg_lay_mood_good).setOnClickListener(this);
        findViewById(R.id.hdg_lay_mood_bad).setOnClickListener(this);
        findViewById(R.id.hdg_lay_mode_excellent).setOnClickListener(this);
        moodImages[0] = findViewById(R.id.img_mood_bad_show);
        moodImages[1] = findViewById(R.id.img_good);
        moodImages[2] = findViewById(R.id.img_e);
        moodTexts[0] = findViewById(R.id.txt_bad_show);
        moodTexts[1] = findViewById(R.id.txt_good_show);
        moodTexts[2] = findViewById(R.id.txt_e);
        useLayouts[0] = findViewById(R.id.lay_UseBad);
        useLayouts[1] = findViewById(R.id.lay_UseGood);
        useLayouts[2] = findViewById(R.id.lay_UseExcellent);
        useLayouts[0].setOnClickListener(this);
        useLayouts[1].setOnClickListener(this);
        useLayouts[2].setOnClickListener(this);
        feedbackLayout = findViewById(R.id.lay_feedback);
        showLayout = findViewById(R.id.lay_show);
        // Any of the three feedback tabs sets this flag, so the feedback panel appears only until
        // the user has tapped a tab once.
        if (preferences.getBoolean("feedBack", false)) {
            feedbackLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            frameLayout.setVisibility(View.GONE);
        } else {
            feedbackLayout.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.hdg_lay_TabBad).setOnClickListener(this);
        findViewById(R.id.hdg_lay_TabGood).setOnClickListener(this);
        findViewById(R.id.hdg_lay_TabExcelent).setOnClickListener(this);
    }

    /**
     * Shows the use panel whose view id matches and hides the other two; for example,
     * R.id.lay_UseGood shows index 1 and hides 0 and 2. An id that matches none hides all three.
     */
    public void showUseLayout(int useLayoutId) {
        for (int i = 0; i < useLayouts.length; i++) {
            if (useLayouts[i].getId() == useLayoutId) {
                useLayouts[i].setVisibility(View.VISIBLE);
            } else {
                useLayouts[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Works the same way as showUseLayout: the matching text turns green1 and the rest turn black,
     * so exactly one text is highlighted when the id is one of the three.
     */
    public void highlightMoodText(int moodViewId) {
        for (int i = 0; i < moodTexts.length; i++) {
            if (moodTexts[i].getId() == moodViewId) {
                moodTexts[i].setTextColor(ContextHelper.getColor(this, R.color.green1));
            } else {
                moodTexts[i].setTextColor(ContextHelper.getColor(this, R.color.blackColor));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 2299 is shared by the store page and the feedback email, and the panel is
        // hidden whatever resultCode is, including after a cancel.
        if (requestCode == 2299) {
            feedbackLayout.setVisibility(View.GONE);
            frameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent("android.intent.action.SEND");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.TEXT", StringBuilders.of("https://play.google.com/store/apps/details?id=").append(getApplicationContext().getPackageName()).toString());
        intent.putExtra("android.intent.extra.STREAM", this.imageUri);
        // The share intent is built before this switch on every click, even when the click is not
        // a share.
        switch (view.getId()) {
            case R.id.hdg_iv_back:
                finish();
                return;
            case R.id.hdg_iv_facebook:
                // startActivity throws ActivityNotFoundException when the target package is not
                // installed; the catch turns that into a toast instead of a crash.
                try {
                    intent.setPackage("com.facebook.katana");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Facebook doesn't installed!", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.hdg_iv_home:
                Intent homeIntent = new Intent(getApplicationContext(), MainActivity.class);
                // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity in the task
                // and removes the activities above it, instead of stacking a new copy.
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                finish();
                return;
            case R.id.hdg_iv_hike:
                try {
                    intent.setPackage("com.bsb.hike");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Hike doesn't installed!", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.hdg_iv_instagram:
                try {
                    intent.setPackage("com.instagram.android");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "Instagram doesn't installed!", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.hdg_iv_more:
                startActivity(Intent.createChooser(intent, "Share Image using"));
                return;
            case R.id.hdg_iv_whatsapp:
                try {
                    intent.setPackage("com.whatsapp");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, "WhatsApp doesn't installed!", Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.hdg_lay_TabBad:
                SharedPreferences.Editor badEditor = preferences.edit();
                badEditor.putBoolean("feedBack", true);
                // commit writes synchronously, so the flag is already saved before the email app
                // opens.
                badEditor.commit();
                sendFeedbackEmail();
                return;
            case R.id.hdg_lay_TabExcelent:
                SharedPreferences.Editor excellentEditor = preferences.edit();
                excellentEditor.putBoolean("feedBack", true);
                excellentEditor.commit();
                Intent rateIntent = new Intent("android.intent.action.VIEW");
                rateIntent.setData(Uri.parse(StringBuilders.of("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString()));
                // This is started for a result so that coming back reaches onActivityResult with
                // 2299 and hides the panels.
                startActivityForResult(rateIntent, 2299);
                return;
            case R.id.hdg_lay_TabGood:
                SharedPreferences.Editor goodEditor = preferences.edit();
                goodEditor.putBoolean("feedBack", true);
                goodEditor.commit();
                sendFeedbackEmail();
                return;
            case R.id.hdg_lay_excellent:
            // Each mood has two clickable ids, the "show" layout and the plain one, and both lead
            // to the same state. Each case switches exactly one image to its _2 drawable.
            case R.id.hdg_lay_mode_excellent:
                showLayout.setVisibility(View.GONE);
                moodImages[0].setBackgroundResource(R.drawable.bad);
                moodImages[1].setBackgroundResource(R.drawable.good);
                moodImages[2].setBackgroundResource(R.drawable.excellent_2);
                highlightMoodText(R.id.txt_e);
                showUseLayout(R.id.lay_UseExcellent);
                return;
            case R.id.hdg_lay_mood_bad:
            case R.id.hdg_lay_mood_bad_show:
                showLayout.setVisibility(View.GONE);
                moodImages[0].setBackgroundResource(R.drawable.bad_2);
                moodImages[1].setBackgroundResource(R.drawable.good);
                moodImages[2].setBackgroundResource(R.drawable.excellent);
                highlightMoodText(R.id.txt_bad_show);
                showUseLayout(R.id.lay_UseBad);
                return;
            case R.id.hdg_lay_mood_good:
            case R.id.hdg_lay_mood_good_show:
                showLayout.setVisibility(View.GONE);
                moodImages[0].setBackgroundResource(R.drawable.bad);
                moodImages[1].setBackgroundResource(R.drawable.good_2);
                moodImages[2].setBackgroundResource(R.drawable.excellent);
                highlightMoodText(R.id.txt_good_show);
                showUseLayout(R.id.lay_UseGood);
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener and the monitor are stopped together here and restarted together in
        // onResume, so the two calls must stay paired.
        streamListener.unregister(this);
        networkMonitor.pause();
    }

    @Override
    public void onResume() {
        // Both are started before super.onResume, which is the reverse of the order used in
        // onPause.
        streamListener.register(this);
        networkMonitor.resume();
        super.onResume();
    }

    /**
     * Builds a mailto Uri with the app name as the subject and email_msg as the body. Uri.encode
     * escapes spaces and symbols so they cannot break the query string. ACTION_SENDTO with mailto
     * limits the handlers to email apps, and when none exists a toast replaces the
     * ActivityNotFoundException crash.
     */
    public final void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(StringBuilders.of("mailto:feedback@app.example?cc=&subject=").append(Uri.encode(getResources().getString(R.string.app_name))).append("&body=").append(Uri.encode(getResources().getString(R.string.email_msg))).toString()));
        try {
            startActivityForResult(intent, 2299);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getResources().getString(R.string.email_error), Toast.LENGTH_SHORT).show();
        }
    }
}
