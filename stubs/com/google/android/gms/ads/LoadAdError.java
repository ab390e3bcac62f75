// Stand-in for the Google Mobile Ads SDK: the error every load of this stand-in ends with, since it never fills.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Runs the failure callback of a load later on the main looper, as the SDK's callbacks are. */
    public static void postNoFill(String adUnitId, FailureCallback callback) {
        LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No fill for ad unit " + adUnitId);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public interface FailureCallback {
        void onAdFailedToLoad(LoadAdError error);
    }
}
