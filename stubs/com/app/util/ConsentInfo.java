// Stand-in for the User Messaging Platform's consent information: no form is needed and consent is
// given; each update reports success on the main looper, after which ads may be requested.
package com.app.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class ConsentInfo {
    public boolean consentGiven;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParams params, OnSuccessListener onSuccess, OnFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                consentGiven = true;
                onSuccess.onConsentInfoUpdateSuccess();
            }
        });
    }

    public boolean canRequestAds() {
        return consentGiven;
    }

    public interface OnSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnFailureListener {
        void onConsentInfoUpdateFailure(String error);
    }
}
