package com.app.util;

import com.jalrevik.backgroundchanger.BN_SplashActivity;

/**
 * Consent information is up to date: once ads may be requested, the splash starts them.
 */
public class ConsentInfoUpdateSuccessListener implements ConsentInfo.OnSuccessListener {
    public final BN_SplashActivity activity;

    public ConsentInfoUpdateSuccessListener(BN_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (activity.consentInformation.canRequestAds()) {
            activity.initializeAds();
        }
    }
}
