/*
 * Splash screen that gathers ad consent, starts the Mobile Ads SDK and remote config, tries to
 * load and show an app-open ad, and then routes the user to the language, permission or main
 * screen. With a connection, onCreate requests a consent update and calls initializeAds when ads
 * may be requested. initializeAds runs once, arms a 40-second fallback, and one second later
 * refetches config and loads the app-open ad through AppOpenLoadCallback. showAdIfAvailable shows
 * a loaded ad and moves on when it is dismissed or fails to show, and without a connection the
 * screen moves on after 5 seconds. navigateToNextScreen adds its own 2-second delay before every
 * switch.
 */
package com.jalrevik.backgroundchanger;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrevik.backgroundchanger.ads.HR_AppOpenManager;
import com.jalrevik.backgroundchanger.autobgchanger.BN_Permission_Activity;
import com.jalrevik.backgroundchanger.autobgchanger.MainActivity;
import com.jalrevik.backgroundchanger.autocut.R;
import com.jalrevik.backgroundchanger.langauge.BN_VidSelectLanguageActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzec;
import com.google.android.gms.ads.internal.client.zzed;
import com.google.android.gms.ads.internal.client.zzej;
import com.google.android.gms.ads.internal.client.zzff;
import com.google.android.gms.internal.ads.zzbci;
import com.google.android.gms.internal.ads.zzbdz;
import com.google.android.gms.internal.ads.zzbou;
import com.google.android.gms.internal.ads.zzcai;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.consent_sdk.zzc;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.jalrevik.backgroundchanger.util.AdInitCompleteListener;
import com.app.util.AdSetup;
import com.jalrevik.backgroundchanger.util.AdmobAdManager;
import com.app.util.AdsInitListener;
import com.jalrevik.backgroundchanger.util.AppOpenLoadCallback;
import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.app.util.ConsentInfo;
import com.app.util.ConsentInfoUpdateFailureListener;
import com.app.util.ConsentInfoUpdateSuccessListener;
import com.app.util.ConsentRequestParams;
import com.jalrevik.backgroundchanger.util.ConfigSettingsCallable;
import com.jalrevik.backgroundchanger.util.LogUtil;
import com.jalrevik.backgroundchanger.util.PermissionUtils;
import com.jalrevik.backgroundchanger.util.RemoteConfigManager;
import com.jalrevik.backgroundchanger.util.RemoteConfigSettings;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class BN_SplashActivity extends BaseActivity implements AdmobAdManager.AdCallback {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set when an app-open load starts; the 40-second fallback sets it back to null.
     */
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public ConsentInfo consentInformation;
    public Handler splashHandler;
    public Runnable timeoutRunnable;
    /**
     * Read only in showAdIfAvailable's can't-show path: while it is false, that path does not
     * navigate.
     */
    public boolean shouldStartOnFailure = false;
    /**
     * True from onAdShowedFullScreenContent until dismissal, which blocks a second show while an
     * ad is on screen.
     */
    public boolean isAdShowing = false;
    /**
     * Set by the 40-second fallback or by the can't-show path; once it is true, no new app-open
     * load starts here and showAdIfAvailable shows nothing.
     */
    public boolean isTimedOut = false;
    /**
     * Null means no ad is available; it is cleared on dismissal and on the can't-show path.
     */
    public AppOpenAd appOpenAd = null;
    /**
     * getAndSet(true) lets only the first initializeAds call go on, and every later call returns
     * at once.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    public String consentKey = "GDPR";
    public boolean isLoading = false;

    public final void initializeAds() {
        if (this.initStarted.getAndSet(true)) {
            return;
        }
        // Initialize the Mobile Ads SDK only if it is not already initializing or initialized
        zzej settingManager = zzej.b();
        boolean startInit = false;
        // The check and the set happen under one lock, so two concurrent callers cannot both get
        // startInit true.
        synchronized (settingManager.a) {
            if (!settingManager.c && !settingManager.d) {
                settingManager.c = true;
                startInit = true;
            }
        }
        if (startInit) {
            synchronized (settingManager.e) {
                try {
                    settingManager.a(this);
                    settingManager.f.zzs(new AdsInitListener(settingManager));
                    settingManager.f.zzo(new zzbou());
                    RequestConfiguration requestConfiguration = settingManager.g;
                    // In RequestConfiguration, -1 is the unspecified value for both tags, so the
                    // configuration parcel is sent only when at least one tag is set.
                    if (requestConfiguration.getTagForChildDirectedTreatment() != -1 || requestConfiguration.getTagForUnderAgeOfConsent() != -1) {
                        try {
                            settingManager.f.zzu(new zzff(requestConfiguration));
                        } catch (RemoteException e) {
                            zzcat.zzh("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e2) {
                    zzcat.zzk("MobileAdsSettingManager initialization failed", e2);
                }
                zzbci.zza(this);
                // Three outcomes: when zzbdz.zza and the zzbci.zzkl flag are both true, setup runs
                // on zzcai.zza; when zzbdz.zzb and that flag are both true, it runs on zzcai.zzb;
                // otherwise it runs on this thread.
                if (!((Boolean) zzbdz.zza.zze()) || !((Boolean) zzba.d.c.zzb(zzbci.zzkl))) {
                    if (((Boolean) zzbdz.zzb.zze()) && ((Boolean) zzba.d.c.zzb(zzbci.zzkl))) {
                        zzcai.zzb.execute(new zzed(settingManager, this));
                    } else {
                        zzcat.zze("Initializing on calling thread");
                        settingManager.d(this);
                    }
                } else {
                    zzcat.zze("Initializing on bg thread");
                    zzcai.zza.execute(new zzec(settingManager, this));
                }
            }
        }
        BN_MyApp application = (BN_MyApp) getApplication();
        Objects.requireNonNull(application);
        // The new HR_AppOpenManager is not stored in any field here.
        new HR_AppOpenManager(application);
        AdSetup.init(this);
        AdmobAdManager.remoteConfig = RemoteConfigManager.getInstance();
        RemoteConfigSettings.Builder remoteConfigSettingsBuilder = new RemoteConfigSettings.Builder();
        // These settings are applied on the manager's executor through Tasks.call and are not
        // awaited, so the fetch calls below may start before they take effect.
        remoteConfigSettingsBuilder.setMinimumFetchIntervalInSeconds(0L);
        RemoteConfigSettings settings = remoteConfigSettingsBuilder.build();
        RemoteConfigManager remoteConfigManager = AdmobAdManager.remoteConfig;
        Tasks.call(remoteConfigManager.executor, new ConfigSettingsCallable(remoteConfigManager, settings));
        AdmobAdManager.remoteConfig.fetch(0L);
        // AdInitCompleteListener receives this activity when the first fetch-and-activate
        // completes.
        AdmobAdManager.remoteConfig.fetchAndActivate().addOnCompleteListener(new AdInitCompleteListener(this));
        // Fallback: move on to the next screen if no ad has been shown in time
        this.timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d("SplashInter", "finish 5 second then");
                Log.d("AppOpenManager", "finish 5 second then");
                BN_SplashActivity.this.isTimedOut = true;
                BN_SplashActivity.this.loadCallback = null;
                Log.d("checkintent", "runnable_intent");
                BN_SplashActivity.this.navigateToNextScreen();
            }
        };
        Handler handler = new Handler();
        this.splashHandler = handler;
        // After 40000 ms, timeoutRunnable marks the splash as timed out, drops loadCallback and
        // navigates; onDestroy removes it.
        handler.postDelayed(this.timeoutRunnable, 40000L);
        // One second later a second fetch-and-activate runs; on success it reads the ad ids,
        // preloads two interstitials and, unless the splash has timed out, starts an app-open
        // load.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AdmobAdManager.remoteConfig.fetch(0L);
                AdmobAdManager.remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                    @Override
                    public void onComplete(Task<Boolean> task) {
                        Log.d("SplashInter", "rassss  refresh--" + task);
                        // On a failed fetch no ad is requested from this path, and the 40-second
                        // fallback is still armed.
                        if (!task.isSuccessful()) {
                            Log.d("FirebaseRemoteConfigLog", "Fetch Failed");
                            return;
                        }
                        boolean activated = task.getResult().booleanValue();
                        Log.d("SplashInter", "update  refresh--" + activated);
                        // Called before the loads below, which read AdmobAdManager's id fields
                        // such as appOpenAdId.
                        AdmobAdManager.fetchRemoteConfigIds();
                        Log.d("AppOpenManager", "admobInterstitialGameexitAds--" + activated);
                        Log.d("AppOpenManager", "add --" + AdmobAdManager.appOpenAdId);
                        Log.d("AppOpenManager", "add --" + AdmobAdManager.interstitialId1);
                        Log.d("AppOpenManager", "add idd--" + activated);
                        AdmobAdManager.loadInterstitial2(BN_SplashActivity.this);
                        AdmobAdManager.loadInterstitial3(BN_SplashActivity.this);
                        LogUtil.logAppended(new StringBuilder().append("bannerid:- "), AdmobAdManager.bannerId1, "SplashInter");
                        if (!BN_SplashActivity.this.isTimedOut) {
                            Log.d("AppOpenManager", "firsthandcall_oncreate");
                            // An ad that is already loaded is kept for showing; otherwise a fresh
                            // AppOpenLoadCallback is created and a portrait app-open ad is
                            // requested.
                            boolean adAvailable = BN_SplashActivity.this.appOpenAd != null;
                            if (adAvailable) {
                                Log.d("EditMagicalAds splash", "isAdAvailable return");
                                Log.d("AppOpenManager", "isAdAvailable return");
                            } else {
                                BN_SplashActivity activity = BN_SplashActivity.this;
                                activity.loadCallback = new AppOpenLoadCallback(activity);
                                AdRequest.Builder builder = new AdRequest.Builder();
                                AdRequest adRequest = builder.build();
                                if (BN_SplashActivity.this.isTimedOut) {
                                    Log.d("AppOpenManager", "Open Ads Not load");
                                } else if (BN_SplashActivity.this.appOpenAd == null) {
                                    BN_SplashActivity loadingActivity = BN_SplashActivity.this;
                                    // Load results go to the callback object passed here; the
                                    // fallback later nulls the field but not this reference.
                                    AppOpenAd.load(loadingActivity, AdmobAdManager.appOpenAdId, adRequest, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadingActivity.loadCallback);
                                }
                            }
                            Log.d("AppOpenManager", "start fetchAd()-refresh");
                        }
                        Log.d("SplashInter", "Fetch Succeeded...");
                    }
                });
            }
        }, 1000L);
    }

    public void showAdIfAvailable() {
        Log.d("AppOpenManager", "call showAdIfAvailable.");
        // An ad is shown only when one is loaded and none is on screen; otherwise control falls to
        // the can't-show path at the end.
        boolean adAvailable = this.appOpenAd != null;
        if (!this.isAdShowing && adAvailable) {
            Log.d("AppOpenManager", "Will show ad.");
            // Dismissal clears appOpenAd and isAdShowing before navigating, while a failed show
            // navigates without clearing appOpenAd; both swallow exceptions from navigation.
            FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    BN_SplashActivity activity = BN_SplashActivity.this;
                    activity.appOpenAd = null;
                    activity.isAdShowing = false;
                    Log.d("AppOpenManager", "onAdDismissedFullScreenContent.");
                    try {
                        Log.d("checkintent", "showad_avaliable");
                        Log.d("intentlog", "intent4:");
                        BN_SplashActivity.this.navigateToNextScreen();
                        Log.d("NETWORKCHECK", "splash onAdDismissedFullScreenContent");
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent.");
                    try {
                        Log.d("checkintent", "fail_to_load_intent");
                        Log.d("intentlog", "intent5:");
                        BN_SplashActivity.this.navigateToNextScreen();
                        Log.d("NETWORKCHECK", "splash onAdFailtoshowFullScreenContent");
                    } catch (Exception e) {
                        e.getLocalizedMessage();
                    }
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.d("AppOpenManager", "onAdShowedFullScreenContent.");
                    BN_SplashActivity.this.isAdShowing = true;
                }
            };
            // The callback is built first, but a timed-out splash returns here without showing an
            // ad or navigating.
            if (this.isTimedOut) {
                return;
            }
            this.appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            this.appOpenAd.show(this);
            return;
        }
        // Can't-show path: clears the ad state and sets isTimedOut so no later load or show
        // happens from this activity, and it navigates only when shouldStartOnFailure is true.
        Log.d("AppOpenManager", "Can not show ad.");
        this.appOpenAd = null;
        this.isAdShowing = false;
        this.isTimedOut = true;
        try {
            Log.d("StartIntent", "Handler else.");
            if (this.shouldStartOnFailure) {
                Log.d("checkintent", "fail_to_load_intent_else");
                Log.d("intentlog", "intent2:");
                navigateToNextScreen();
                Log.d("NETWORKCHECK", "splash Can not show ad");
            }
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.hdg_activity_splash);
        TextView textView = findViewById(R.id.txt_internet);
        // getActiveNetworkInfo can return null; both a null result and a disconnected network take
        // the offline path below.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            ConsentRequestParams.Builder paramsBuilder = new ConsentRequestParams.Builder();
            paramsBuilder.underAgeOfConsent = false;
            ConsentRequestParams params = new ConsentRequestParams(paramsBuilder);
            // The consent info comes from zzc.zza(this).zzb(), and both listeners receive this
            // activity to handle the update's outcome.
            this.consentInformation = zzc.zza(this).zzb();
            this.consentInformation.requestConsentInfoUpdate(this, params, new ConsentInfoUpdateSuccessListener(this), new ConsentInfoUpdateFailureListener(this));
            // This is checked right after the request is issued, without waiting for either
            // listener; if it is false, onCreate does not start ads itself.
            if (this.consentInformation.canRequestAds()) {
                initializeAds();
            }
            // The online path schedules no navigation of its own; once initializeAds has run, the
            // fallback timer or the ad callbacks move the screen on.
            return;
        }
        // Offline: consent and ads are skipped, and the move happens after 5000 ms plus
        // navigateToNextScreen's own 2000 ms, so about 7 seconds in all.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BN_SplashActivity.this.navigateToNextScreen();
            }
        }, 5000L);
    }

    public void navigateToNextScreen() {
        Handler handler;
        Runnable runnable;
        // If the "popular" preference is 0 (also the value when it is unset), go to the language
        // screen; otherwise, without gallery permission, go to the permission screen; otherwise go
        // to MainActivity. Each branch starts the activity after 2000 ms and then finishes the
        // splash.
        if (getSharedPreferences("popular", MODE_PRIVATE).getInt("popular", 0) == 0) {
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    BN_SplashActivity.this.startActivity(new Intent(BN_SplashActivity.this, BN_VidSelectLanguageActivity.class));
                    BN_SplashActivity.this.finish();
                }
            };
        } else if (!PermissionUtils.hasGalleryPermissions(this)) {
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    BN_SplashActivity.this.startActivity(new Intent(BN_SplashActivity.this, BN_Permission_Activity.class));
                    BN_SplashActivity.this.finish();
                }
            };
        } else {
            handler = new Handler();
            runnable = new Runnable() {
                @Override
                public void run() {
                    BN_SplashActivity.this.startActivity(new Intent(BN_SplashActivity.this, MainActivity.class));
                    BN_SplashActivity.this.finish();
                }
            };
        }
        handler.postDelayed(runnable, 2000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler handler = this.splashHandler;
        // Only the 40-second fallback is removed here, so it cannot navigate from a destroyed
        // activity.
        if (handler != null && this.timeoutRunnable != null) {
            handler.removeCallbacks(this.timeoutRunnable);
        }
    }
}
