/*
 * Loads and shows Google Mobile Ads banners, native ads and interstitials, keeping up to three ad
 * unit ids per kind and the loaded ads in static fields shared by every caller. Each loader first
 * checks its id; while the id is null or empty it starts a remote config refresh through
 * initRemoteConfig and calls itself again 2000 ms later. The refresh fills the ids through
 * fetchRemoteConfigIds. Failures cascade from slot 1 to 2 to 3: banners put the next AdView into
 * the same container, and native and interstitial loaders request the next slot. Cached ads wait
 * until showNativeAd or showInterstitial takes the first non-null slot in order 1, 2, 3, while
 * reloadFailedInterstitials and reloadNativeAds request slots again.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.jalrevik.backgroundchanger.ads.IS_TemplateView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.internal.ads.zzcam;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Every member is static, so all activities share one set of ids, cached ads and loading flags,
 * and the callbacks below write to them directly.
 */
public class AdmobAdManager {
    /**
     * Filled only by loadSplashInterstitial, which requests it with interstitialId1, the same id
     * slot 1 uses; it is set to null after a failed splash load.
     */
    public static InterstitialAd splashInterstitialAd;
    /**
     * Interstitial slots 1 to 3 hold a loaded ad until it is shown; showInterstitial tries them in
     * order 1, 2, 3, and a failed load of a slot sets it back to null.
     */
    public static InterstitialAd interstitialAd1;
    public static InterstitialAd interstitialAd2;
    public static InterstitialAd interstitialAd3;
    /**
     * Every id stays null until fetchRemoteConfigIds runs after a successful fetch; every loader
     * treats null or an empty string as unset and tries again 2000 ms later.
     */
    public static String appOpenAdId;
    public static String interstitialId1;
    public static String interstitialId2;
    public static String interstitialId3;
    public static String bannerId1;
    public static String bannerId2;
    public static String bannerId3;
    public static String nativeId1;
    public static String nativeId2;
    public static String nativeId3;
    public static long interstitialLoadTime1;
    public static long interstitialLoadTime2;
    public static long interstitialLoadTime3;
    public static long interstitialShowTime;

    /**
     * A slot's flag is set to true when its request starts and stays true when the ad loads; in
     * this class only onAdFailedToLoad sets it back to false. reloadFailedInterstitials and the
     * failure cascade both skip a slot whose flag is true.
     */
    public static boolean interstitial1Loading = false;
    public static boolean interstitial2Loading = false;
    public static boolean interstitial3Loading = false;
    /**
     * Gates showInterstitial as a whole: when false, none of the three slots is shown, not only
     * slot 1.
     */
    public static boolean showInterstitial1Enabled = true;
    /**
     * Read only by reloadFailedInterstitials; turning one off stops that method from requesting
     * the slot, but a failure of the slot before it still requests it.
     */
    public static boolean retryInterstitial1Enabled = true;
    public static boolean retryInterstitial2Enabled = true;
    public static boolean retryInterstitial3Enabled = true;

    /**
     * Assigned by each initRemoteConfig call and read by fetchRemoteConfigIds, which dereferences
     * it, so initRemoteConfig must have run before the ids are read.
     */
    public static RemoteConfigManager remoteConfig;
    /**
     * Cached native ads. showNativeAd hands one to a template and sets the field to null without
     * destroying the ad, while each loadNativeAd destroys the ad still in its own slot before it
     * sends a new request.
     */
    public static NativeAd nativeAd1 = null, nativeAd2 = null, nativeAd3 = null;

    /**
     * Called when a splash request ends, whether or not an ad loaded, so the caller has to check
     * splashInterstitialAd for null.
     */
    public interface SplashAdListener {
        void onAdLoad();
    }

    /**
     * onLoaded fires when any banner in a cascade loads; onFailed fires only when the third
     * adaptive banner fails, which ends the cascade.
     */
    public interface BannerAdListener {
        void onLoaded();

        void onFailed();
    }

    public interface AdCallback {
    }

    public static AdCallback adCallback;

    /**
     * Loads an adaptive banner sized to the container's width into adContainer, with the shimmer
     * shown as a placeholder until the ad arrives. On failure it passes the same container,
     * shimmer and listener to loadAdaptiveBanner2, so one call can end with banner 1, 2 or 3
     * loaded or with onFailed from banner 3. new Handler() with no argument binds to the calling
     * thread's Looper, so this must be called on a thread that has one, such as the main thread.
     */
    public static void loadAdaptiveBanner1(final Activity activity, final LinearLayout adContainer, ShimmerFrameLayout shimmer, boolean isCollapsible, BannerAdListener bannerAdListener) {
        // First, check if the ad ID is available. If not, fetch it and try again later.
        if (bannerId1 == null || bannerId1.equals("")) {
            initRemoteConfig();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The shimmer stays hidden while the id is missing and is shown again once a
                    // retry finds the id.
                    shimmer.setVisibility(View.GONE);
                    // Recursively call this method to continue trying the ad load.
                    loadAdaptiveBanner1(activity, adContainer, shimmer, isCollapsible, bannerAdListener);
                }

            }, 2000);
            return; // Exit the method to wait for the remote config to be fetched.
        }

        // If the ad ID is valid, proceed to build and load the ad.
        Log.d("AdmobAdaptiveBanner", "insdie view===");
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();


        // The collapsible extra is always built, but it is attached to the request only when
        // isCollapsible is true.
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");

        // Build the final AdView instance with all its configurations.
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(bannerId1);
        AdSize adSize = getAdaptiveBannerSize(activity, adContainer);
        // This density comes from the system resources, while getAdaptiveBannerSize used the
        // activity display's metrics to turn the width into dp.
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Sets the container height in pixels as getHeight() times the system display density,
        // rounded to nearest. For example, 50 × 2.75 = 137.5, and adding 0.5 before truncation
        // gives 138.
        adContainer.getLayoutParams().height = (int) ((adSize.getHeight() * density) + 0.5F);
        // Removes whatever the container held, including an AdView from an earlier step of the
        // cascade, so only the new AdView is attached.
        adContainer.removeAllViews();
        adView.setAdSize(adSize);
        AdRequest adRequest;
        // Build the AdRequest.
        if (isCollapsible) {
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        // Add the AdView to the container and load the ad.
        adContainer.addView(adView);

        // Set the ad listener for callbacks.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // The failed AdView stays in the container until loadAdaptiveBanner2 finds its id
                // and clears the container.
                super.onAdFailedToLoad(adError);
                Log.d("AdmobAdaptiveBanner", "onAdFailedToLoad===" + adError.getMessage());
                // Try banner 2

                loadAdaptiveBanner2(activity, adContainer, shimmer, isCollapsible, bannerAdListener);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                // Only a successful load makes the container visible; this method never hides it,
                // so the container keeps its earlier visibility until an ad loads.
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                Log.d("AdmobAdaptiveBanner", "onAdLoaded");
                bannerAdListener.onLoaded();
                adContainer.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        adView.loadAd(adRequest);
    }

    // This method is for the second ad attempt.
    public static void loadAdaptiveBanner2(final Activity activity, final LinearLayout adContainer, ShimmerFrameLayout shimmer, boolean isCollapsible, BannerAdListener bannerAdListener) {
        // First, check if the ad ID is available. If not, fetch it and try again later.
        if (bannerId2 == null || bannerId2.equals("")) {
            // Second step of the cascade, reached when loadAdaptiveBanner1 fails. While bannerId2
            // is unset, another fetch starts and the method runs again 2000 ms later with the
            // shimmer hidden.
            initRemoteConfig();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shimmer.setVisibility(View.GONE);
                    // Recursively call this method to continue trying the ad load.
                    loadAdaptiveBanner2(activity, adContainer, shimmer, isCollapsible, bannerAdListener);
                }

            }, 2000);
            return; // Exit the method to wait for the remote config to be fetched.
        }

        // If the ad ID is valid, proceed to build and load the ad.
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();


        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");

        // Build the final AdView instance with all its configurations.
        final AdView adView = new AdView(activity);
        // Apart from using bannerId2 and passing failures on to loadAdaptiveBanner3, these build
        // steps are the same as in loadAdaptiveBanner1, including the container resize and clear.
        adView.setAdUnitId(bannerId2);
        AdSize adSize = getAdaptiveBannerSize(activity, adContainer);
        float density = Resources.getSystem().getDisplayMetrics().density;
        adContainer.getLayoutParams().height = (int) ((adSize.getHeight() * density) + 0.5F);
        adContainer.removeAllViews();
        adView.setAdSize(adSize);
        AdRequest adRequest;
        // Build the AdRequest.
        if (isCollapsible) {
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        // Add the AdView to the container and load the ad.
        adContainer.addView(adView);

        // Set the ad listener for callbacks.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                Log.d("AdmobAdaptiveBanner", "onAdFailedToLoad===" + adError.getMessage());

                // Try banner 3
                loadAdaptiveBanner3(activity, adContainer, shimmer, isCollapsible, bannerAdListener);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                // Here the listener is told before the shimmer stops, the reverse of banners 1 and
                // 3; both steps happen in the same callback.
                bannerAdListener.onLoaded();
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                Log.d("AdmobAdaptiveBanner", "onAdLoaded");
                adContainer.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        adView.loadAd(adRequest);
    }

    // This method is for the third ad attempt.
    public static void loadAdaptiveBanner3(final Activity activity, final LinearLayout adContainer, ShimmerFrameLayout shimmer, boolean isCollapsible, BannerAdListener bannerAdListener) {

        // Last banner step. While bannerId3 is unset it keeps retrying every 2000 ms with its own
        // fetch, so onFailed cannot be reached until this id exists and its load fails.
        if (bannerId3 == null || bannerId3.equals("")) {
            initRemoteConfig();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shimmer.setVisibility(View.GONE);
                    // Recursively call this method to continue trying the ad load.
                    loadAdaptiveBanner3(activity, adContainer, shimmer, isCollapsible, bannerAdListener);
                }

            }, 2000);
            return; // Exit the method to wait for the remote config to be fetched.
        }

        // If the ad ID is valid, proceed to build and load the ad.
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();


        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");

        // Build the final AdView instance with all its configurations.
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(bannerId3);
        AdSize adSize = getAdaptiveBannerSize(activity, adContainer);
        float density = Resources.getSystem().getDisplayMetrics().density;
        adContainer.getLayoutParams().height = (int) ((adSize.getHeight() * density) + 0.5F);
        adContainer.removeAllViews();
        adView.setAdSize(adSize);
        AdRequest adRequest;
        // Build the AdRequest.
        if (isCollapsible) {
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        // Add the AdView to the container and load the ad.
        adContainer.addView(adView);

        // Set the ad listener for callbacks.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                super.onAdFailedToLoad(adError);
                // Ends the cascade: this is the only place onFailed is called, and the failed
                // AdView stays in the container with no further request made.
                bannerAdListener.onFailed();
                Log.d("AdmobAdaptiveBanner", "onAdFailedToLoad===" + adError.getMessage());
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                Log.d("AdmobAdaptiveBanner", "onAdLoaded");
                bannerAdListener.onLoaded();
                adContainer.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        adView.loadAd(adRequest);
    }

    /**
     * Requests the splash interstitial with interstitialId1 and calls listener.onAdLoad when the
     * request ends, on success and on failure alike, so a splash screen can continue either way.
     * While the id is missing, nothing is reported and the request is tried again every 2000 ms.
     */
    public static void loadSplashInterstitial(final Activity activity, SplashAdListener listener) {
        if (interstitialId1 == null || interstitialId1.equals("")) {
            initRemoteConfig();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Without an id, the splash ad is asked for again once the fetch may have
                    // filled it.
                    loadSplashInterstitial(activity, listener);
                }

            }, 2000);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            Log.d("InterstitialAds", "Admob splash");
            InterstitialAd.load(activity, interstitialId1, adRequest, new InterstitialAdLoadCallback() {

                // The splash ad is kept in splashInterstitialAd, not in one of the three slots.
                public void onAdLoaded(@NonNull InterstitialAd interstitialAdnew) {
                    splashInterstitialAd = interstitialAdnew;
                    Log.d("InterstitialAds", "Admob splash load ");
                    // The listener runs before setFullScreenContentCallback, so code inside
                    // onAdLoad runs while the ad has no full-screen callback set yet.
                    listener.onAdLoad();
                    splashInterstitialAd.setFullScreenContentCallback(new SplashFullScreenCallback(this));
                }

                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Clears any earlier splash ad, so a caller that checks the field after
                    // onAdLoad finds null.
                    splashInterstitialAd = null;
                    listener.onAdLoad();
                }

            });
        }
    }


    // BANNER ADS
    public static void loadInlineBanner1(final Activity activity, final LinearLayout adContainer, ShimmerFrameLayout shimmer, boolean isCollapsible, BannerAdListener bannerAdListener) {
        // First, check if the ad ID is available. If not, fetch it and try again later.
        if (bannerId1 == null || bannerId1.equals("")) {
            // Fills the container with a fixed-size banner that uses bannerId1. When the load
            // fails, the container is handed to loadAdaptiveBanner1, which starts the whole
            // adaptive cascade.
            initRemoteConfig();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    shimmer.setVisibility(View.GONE);
                    // Recursively call this method to continue trying the ad load.
                    loadInlineBanner1(activity, adContainer, shimmer, isCollapsible, bannerAdListener);
                }

            }, 2000);
            return; // Exit the method to wait for the remote config to be fetched.
        }

        // If the ad ID is valid, proceed to build and load the ad.
        Log.d("AdmobAdaptiveBanner", "insdie view===");
        shimmer.setVisibility(View.VISIBLE);
        shimmer.startShimmer();


        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom");

        // Build the final AdView instance with all its configurations.
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(bannerId1);
        AdSize adSize = getAdaptiveBannerSize(activity, adContainer);
        // Uses the fixed MEDIUM_RECTANGLE size. Unlike the adaptive loaders, this one neither
        // resizes nor clears the container, so its AdView is added after any views already inside.
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        AdRequest adRequest;
        // Build the AdRequest.
        if (isCollapsible) {
            adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        } else {
            adRequest = new AdRequest.Builder().build();
        }

        // Add the AdView to the container and load the ad.
        adContainer.addView(adView);

        // Set the ad listener for callbacks.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // The failed rectangle stays in the container until loadAdaptiveBanner1 clears it
                // and sets the container's height for an adaptive banner.
                super.onAdFailedToLoad(adError);
                Log.d("AdmobAdaptiveBanner", "onAdFailedToLoad===" + adError.getMessage());
                // Fall back to the adaptive banner

                loadAdaptiveBanner1(activity, adContainer, shimmer, isCollapsible, bannerAdListener);
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                shimmer.stopShimmer();
                shimmer.setVisibility(View.GONE);
                Log.d("AdmobAdaptiveBanner", "onAdLoaded");
                bannerAdListener.onLoaded();
                adContainer.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        adView.loadAd(adRequest);
    }

    // NATIVE ADS
    public static void loadNativeAd1(final Activity activity) {

        // While nativeId1 is unset, a fetch starts and the load runs again 2000 ms later; nothing
        // is cached in the meantime.
        if (nativeId1 == null || nativeId1.equals("")) {
            initRemoteConfig();
            Log.d("InterAds", "Admob inter-id null");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadNativeAd1(activity);
                }
            }, 2000);
            return;
        }

        // Destroys and drops any cached slot-1 ad before requesting a new one, so showNativeAd skips
        // this slot until the new ad arrives.
        if (nativeAd1 != null) {
            Log.d("NativeAd", "gjgjjgjhgjh");
            nativeAd1.destroy();
            nativeAd1 = null;
        }

        // Sets the maximum content rating to MA on the global MobileAds configuration, which
        // affects every later request in the app and not only this native load; the other two
        // native loaders set the same value.
        RequestConfiguration.Builder requestConfiguration = MobileAds.getRequestConfiguration().toBuilder();
        requestConfiguration.setMaxAdContentRating("MA");

        MobileAds.setRequestConfiguration(requestConfiguration.build());

        AdLoader.Builder builder = new AdLoader.Builder(activity, nativeId1);
        // The loaded ad is only stored in nativeAd1. Nothing is shown and no caller is notified,
        // so a template displays it only on a later showNativeAd call.
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                nativeAd1 = nativeAd;
                Log.d("NativeAd", "AdmobNativeAdLoaded1: ");
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Failure of slot 1 requests slot 2, and that request destroys any ad already
                // cached in nativeAd2 before it is sent.
                loadNativeAd2(activity);
                Log.d("NativeAd", "AdmobNativefail1: " + loadAdError);
            }
        });

        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Fills native slot 2 in the same way as loadNativeAd1, using nativeId2, and requests slot 3
     * when it fails.
     */
    public static void loadNativeAd2(final Activity activity) {
        if (nativeId2 == null || nativeId2.equals("")) {
            initRemoteConfig();
            Log.d("InterAds", "Admob inter-id null");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadNativeAd2(activity);
                }
            }, 2000);
            return;
        }

        if (nativeAd2 != null) {
            nativeAd2.destroy();
            nativeAd2 = null;
        }
        RequestConfiguration.Builder requestConfiguration = MobileAds.getRequestConfiguration().toBuilder();
        requestConfiguration.setMaxAdContentRating("MA");
        MobileAds.setRequestConfiguration(requestConfiguration.build());

        AdLoader.Builder builder = new AdLoader.Builder(activity, nativeId2);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                nativeAd2 = nativeAd;
                Log.d("NativeAd", "AdmobNativeload2: ");
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                loadNativeAd3(activity);
                Log.d("NativeAd", "AdmobNativefail2: " + loadAdError.getMessage());
            }
        });

        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Last native slot. On failure the empty listener ends the chain, so nativeAd3 stays null
     * until reloadNativeAds or showNativeAd asks for it again.
     */
    public static void loadNativeAd3(final Activity activity) {
        if (nativeId3 == null || nativeId3.equals("")) {
            initRemoteConfig();
            Log.d("InterAds", "Admob inter-id null");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadNativeAd3(activity);
                }
            }, 2000);
            return;
        }

        if (nativeAd3 != null) {
            nativeAd3.destroy();
            nativeAd3 = null;
        }

        RequestConfiguration.Builder requestConfiguration = MobileAds.getRequestConfiguration().toBuilder();
        requestConfiguration.setMaxAdContentRating("MA");
        MobileAds.setRequestConfiguration(requestConfiguration.build());
        AdLoader.Builder builder = new AdLoader.Builder(activity, nativeId3);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                Log.d("NativeAd", "AdmobNativeAdLoaded3: ");
                nativeAd3 = nativeAd;
            }
        });
        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
            }
        });

        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();
        builder.withNativeAdOptions(adOptions);

        AdLoader adLoader = builder.build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the first cached native ad, in slot order 1, 2, 3, in the given template and sets that
     * slot to null, so the same ad is never handed out twice; this method does not request a
     * replacement for the shown slot. When every slot is empty, the template is hidden and all
     * three slots are requested, so only a later call can show one of them.
     */
    public static void showNativeAd(Activity activity, IS_TemplateView template) {

        Log.d("AddNative", "AddNative nativeCount " + 0);
        if (nativeAd1 != null) {
            Log.d("NativeAd", "show native 1: ");
            template.setVisibility(View.VISIBLE);
            NativeAdStyles styles = new NativeAdStyles();
            styles.style = null;
            template.setNts_Styles(styles);
            template.setAadd_NativeAd(nativeAd1);
            // Setting the field to null without calling destroy leaves the ad with the template;
            // the next loadNativeAd1 then finds null and does not destroy the ad being displayed.
            nativeAd1 = null;

        } else if (nativeAd2 != null) {

            Log.d("NativeAd", "show native 2: ");
            template.setVisibility(View.VISIBLE);

            NativeAdStyles styles = new NativeAdStyles();
            styles.style = null;
            template.setNts_Styles(styles);
            template.setAadd_NativeAd(nativeAd2);
            nativeAd2 = null;
        } else if (nativeAd3 != null) {

            Log.d("NativeAd", "show native 3: ");
            template.setVisibility(View.VISIBLE);
            NativeAdStyles styles = new NativeAdStyles();
            styles.style = null;
            template.setNts_Styles(styles);
            template.setAadd_NativeAd(nativeAd3);
            nativeAd3 = null;
        } else {
            template.setVisibility(View.GONE);

            // Three requests go out at once. Because a failure of slot 1 also requests slot 2, and
            // a failure of slot 2 requests slot 3, one empty round can send more than one request
            // for the same slot.
            loadNativeAd1(activity);
            loadNativeAd2(activity);
            loadNativeAd3(activity);
        }
    }

    /**
     * Requests interstitial slot 1. On failure it moves on to slot 2 only when slot 2 holds no ad
     * and has no request in flight, and slot 2 applies the same check before requesting slot 3.
     */
    public static void loadInterstitial1(Activity activity) {
        // While the id is unset, the loading flag is not set, so each call made in that window
        // schedules its own 2000 ms retry.
        if (interstitialId1 == null || interstitialId1.equals("")) {
            initRemoteConfig();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInterstitial1(activity);
                }

            }, 2000);
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            Log.d("InterstitialAds", "Admob adRequest1");
            // Set before the request is sent, so a reloadFailedInterstitials call made while the
            // ad is still loading skips this slot.
            interstitial1Loading = true;
            InterstitialAd.load(activity, interstitialId1, adRequest, new InterstitialAdLoadCallback() {
                public void onAdLoaded(InterstitialAd interstitialAd_1) {
                    interstitialAd1 = interstitialAd_1;
                    // Within this class, this flag becomes true when a request starts, stays
                    // true here and turns false in onAdFailedToLoad.
                    // reloadFailedInterstitials treats true as "do not request this slot".
                    interstitial1Loading = true;
                    Log.d("InterstitialAds", "Admob load 1");

                    interstitialAd1.setFullScreenContentCallback(new Interstitial1FullScreenCallback(this));

                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    // A failed load clears both the slot and its flag, which lets
                    // reloadFailedInterstitials request the slot again later.
                    interstitialAd1 = null;
                    interstitial1Loading = false;
                    Log.d("InterstitialAds", "Interstitial1-Error" + adError.getMessage());

                    if (interstitialAd2 == null && !interstitial2Loading) {
                        loadInterstitial2(activity);
                    }
                }
            });
        }
    }

    /**
     * Does the same as loadInterstitial1 for slot 2, using interstitialId2, and accepts any
     * Context. An exception thrown while building or sending the request is caught and dropped,
     * and interstitial2Loading keeps the value it had at that moment.
     */
    public static void loadInterstitial2(Context context) {
        if (interstitialId2 == null || interstitialId2.equals("")) {
            initRemoteConfig();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInterstitial2(context);
                }

            }, 2000);
        } else {
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                Log.d("InterstitialAds", "Admob adRequest2");
                interstitial2Loading = true;
                InterstitialAd.load(context, interstitialId2, adRequest, new InterstitialAdLoadCallback() {
                    public void onAdLoaded(InterstitialAd interstitialAd_2) {
                        interstitialAd2 = interstitialAd_2;
                        interstitial2Loading = true;
                        Log.d("InterstitialAds", "Admob load 2");
                        interstitialAd2.setFullScreenContentCallback(new Interstitial2FullScreenCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("FirebaseRemoteConfigLog", adError.getMessage());
                        interstitialAd2 = null;
                        interstitial2Loading = false;
                        Log.d("InterstitialAds", "Interstitial2-Error" + adError.getMessage());

                        if (interstitialAd3 == null && !interstitial3Loading) {
                            loadInterstitial3(context);
                        }
                    }
                });
            } catch (Exception e) {
                e.getMessage();
            }

        }
    }

    /**
     * Final interstitial slot. A failed load clears the slot and its flag but requests nothing
     * further.
     */
    public static void loadInterstitial3(Context context) {
        if (interstitialId3 == null || interstitialId3.equals("")) {
            initRemoteConfig();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadInterstitial3(context);
                }

            }, 2000);
        } else {
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                Log.d("InterstitialAds", "Admob adRequest3");
                interstitial3Loading = true;

                InterstitialAd.load(context, interstitialId3, adRequest, new InterstitialAdLoadCallback() {
                    public void onAdLoaded(InterstitialAd interstitialAd_3) {
                        interstitialAd3 = interstitialAd_3;
                        Log.d("InterstitialAds", "Admob load 3");
                        interstitial3Loading = true;
                        interstitialAd3.setFullScreenContentCallback(new Interstitial3FullScreenCallback(this));
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("FirebaseRemoteConfigLog", adError.getMessage());
                        interstitialAd3 = null;
                        interstitial3Loading = false;
                        Log.d("InterstitialAds", "Interstitial3-Error" + adError.getMessage());
                    }
                });
            } catch (Exception e) {
                Log.d("InterstitialAds", "app Exception" + e.getMessage());
                e.getMessage();
            }

        }
    }

    /**
     * Starts a remote config refresh and, when fetchAndActivate succeeds, copies the ids into the
     * static fields through fetchRemoteConfigIds. After a failure the ids stay unset, so the
     * loaders' 2000 ms retries call this method again. Each call re-reads the singleton and sends
     * its own fetch, so several loaders waiting at the same time each start one.
     */
    public static void initRemoteConfig() {

        remoteConfig = RemoteConfigManager.getInstance();

        RemoteConfigSettings configSettings = new RemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0L).build();

        // Apply the settings on the remote config's executor.
        Tasks.call(remoteConfig.executor, new ConfigSettingsCallable(remoteConfig, configSettings));
        // Both fetch(0L) and fetchAndActivate are started, but only the completion of
        // fetchAndActivate reads values into the fields.
        remoteConfig.fetch(0L);
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(@NonNull Task<Boolean> task) {
                if (task.isSuccessful()) {
                    boolean activated = task.getResult();
                    // Ids are copied on any successful completion, whether or not activation
                    // changed any values.
                    fetchRemoteConfigIds();
                    Log.d("checkfetchdate", "openad" + remoteConfig.values.getString("admob_app_open"));
                } else {
                    Log.d("FirebaseRemoteConfigLog", "Fetch Failed");
                }

            }
        });
    }

    /**
     * Converts the container's width to dp for the adaptive size. A container that has not been
     * laid out yet reports a width of 0, so the full screen width is used instead. For example, a
     * 1080-pixel screen at density 2.75 gives 1080 / 2.75 = 392.7, which is truncated to 392 dp.
     */
    public static AdSize getAdaptiveBannerSize(Activity activity, LinearLayout adContainer_l) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixel = adContainer_l.getWidth();
        if (adWidthPixel == 0f) {
            adWidthPixel = outMetrics.widthPixels;
        }
        int adWidth = (int) (adWidthPixel / density);


        AdSize adSize = zzcam.zzc(activity, adWidth, 50, 0);

        adSize.zze = true;
        return adSize;
    }


    /**
     * Copies every ad id and timing value from the config that initRemoteConfig assigned. The
     * loaders pick up the new ids through their null-or-empty checks on their next 2000 ms retry.
     */
    public static void fetchRemoteConfigIds() {
        appOpenAdId = remoteConfig.values.getString("admob_app_open");
        interstitialId1 = remoteConfig.values.getString("admob_interstial_id_1");
        interstitialId2 = remoteConfig.values.getString("admob_interstial_id_2");
        interstitialId3 = remoteConfig.values.getString("admob_interstial_id_3");

        interstitialLoadTime1 = remoteConfig.getLong("admob_interstial_loadtime_1");
        interstitialLoadTime2 = remoteConfig.getLong("admob_interstial_loadtime_2");
        interstitialLoadTime3 = remoteConfig.getLong("admob_interstial_loadtime_3");
        interstitialShowTime = remoteConfig.getLong("admob_interstial_showtime");

        bannerId1 = remoteConfig.values.getString("admob_banner_1");
        bannerId2 = remoteConfig.values.getString("admob_banner_2");
        bannerId3 = remoteConfig.values.getString("admob_banner_3");

        //NATIVE AD
        nativeId1 = remoteConfig.values.getString("admob_native_id");
        nativeId2 = remoteConfig.values.getString("admob_native_id2");
        nativeId3 = remoteConfig.values.getString("admob_native_id3");
    }


    /**
     * Requests each enabled interstitial slot that holds no ad and has no request in flight,
     * checking slots 1, 2 and 3 in turn, so their requests run at the same time. Because the
     * loading flag stays true after a successful load, this method skips a slot that has already
     * loaded until something clears its flag.
     */
    public static void reloadFailedInterstitials(Activity activity) {
        // Each slot loads only when no ad is cached and no request is pending.
        try {
            if (retryInterstitial1Enabled) {
                if (!interstitial1Loading) {
                    if (interstitialAd1 == null) {
                        if (!interstitial1Loading) {
                            loadInterstitial1(activity);
                        } else {
                            Log.d("InterstitialAds", "errorAdmobload(" + "" + ") inter 1-already request");
                        }
                    }
                } else {
                    Log.d("InterstitialAds", "errorAdmobload(" + "" + ") inter 1-already request");
                }

            }

            if (retryInterstitial2Enabled) {
                if (!interstitial2Loading) {
                    if (interstitialAd2 == null) {
                        if (!interstitial2Loading) {
                            loadInterstitial2(activity);
                        } else {
                            Log.d("InterstitialAds", "errorAdmobload(" + "" + ") inter 2-already request");
                        }
                    }
                } else {
                    Log.d("InterstitialAds", "errorAdmobload(" + "" + ") inter 2-already request");
                }

            }
            if (retryInterstitial3Enabled) {
                if (!interstitial3Loading) {
                    if (interstitialAd3 == null) {
                        if (!interstitial3Loading) {
                            loadInterstitial3(activity);
                        } else {
                            Log.d("InterstitialAds", "errorAdmobload(" + "" + ") inter 3-already request");
                        }
                    }
                } else {
                    Log.d("InterstitialAds", "errorAdmobload(" + "" + ") inter 3-already request");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests each native slot that is currently empty and leaves cached ads where they are. A
     * failure cascading from slot 1 or slot 2 can still request the next slot a second time.
     */
    public static void reloadNativeAds(Activity activity) {
        {
            if (nativeAd1 == null) {
                Log.d("NativeAd", "reload 1: ");
                loadNativeAd1(activity);
            }
            if (nativeAd2 == null) {
                Log.d("NativeAd", "reload 2: ");
                loadNativeAd2(activity);
            }

            if (nativeAd3 == null) {
                Log.d("NativeAd", "reload 3: ");
                loadNativeAd3(activity);
            }

        }
    }


    /**
     * Shows the first cached interstitial, in order 1, 2, 3, when showInterstitial1Enabled is
     * true; when none is cached it only logs. This method neither clears the shown slot nor starts
     * a reload, so the shown ad is still in its field after the call returns.
     */
    public static void showInterstitial(Activity activity) {

        Log.d("checkintercall", "call this ad");
        if (showInterstitial1Enabled) {
            Log.d("checkintercall", "first if ");
        } else {
            return;
        }

        Log.d("checkintercall", "second if ");
        if (interstitialAd1 == null) {
            if (interstitialAd2 != null) {
                Log.d("InterstitialAds", "Admob show2");
                interstitialAd2.show(activity);
            } else if (interstitialAd3 != null) {
                Log.d("InterstitialAds", "Admob show3");
                interstitialAd3.show(activity);
            } else {
                Log.d("InterstitialAds", "any Interstitial not loaded");
            }

        } else {
            interstitialAd1.show(activity);
            Log.d("InterstitialAds", "Admob Show");
        }


    }




}
