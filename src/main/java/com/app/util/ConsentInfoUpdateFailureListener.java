package com.app.util;

import android.util.Log;

import com.jalrevik.backgroundchanger.BN_SplashActivity;

/**
 * Consent information could not be updated: no ads are started and the splash moves on.
 */
public class ConsentInfoUpdateFailureListener implements ConsentInfo.OnFailureListener {
    public final BN_SplashActivity activity;

    public ConsentInfoUpdateFailureListener(BN_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateFailure(String error) {
        Log.w("Consent", "update failed: " + error);
        activity.navigateToNextScreen();
    }
}
