/*
 * Asks for gallery or media access and moves on to MainActivity once it is granted. The allow
 * button requests only the permissions still missing, using code 10. onRequestPermissionsResult
 * sends the user to the app's system settings page when a denied permission can no longer be asked
 * for. onResume checks for access each time the screen comes back and, if access is held, opens
 * MainActivity and closes this screen. A banner ad loads into the top container, and if it fails,
 * both that container and mainLayout are hidden.
 */
package com.jalrevik.backgroundchanger.autobgchanger;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrevik.backgroundchanger.util.AdmobAdManager;
import com.jalrevik.backgroundchanger.util.BaseActivity;
import com.appkit.common.ContextHelper;
import com.appkit.common.PermissionRequester;
import com.jalrevik.backgroundchanger.util.PermissionUtils;
import com.jalrevik.backgroundchanger.autocut.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

public class BN_Permission_Activity extends BaseActivity {
    public ShimmerFrameLayout shimmerContainer;
    public static final int defaultCode = 0;
    public LinearLayout adContainer;
    public LinearLayout mainLayout;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.hdg_activity_permission);
        adContainer = findViewById(R.id.mr_kvllAdviewnm);
        shimmerContainer = findViewById(R.id.shimmer_container_banner);
        mainLayout = findViewById(R.id.main_layout);

        // If the banner fails to load, both the ad container and mainLayout are hidden, not just
        // the ad.
        AdmobAdManager.loadInlineBanner1(BN_Permission_Activity.this, adContainer, shimmerContainer, false, new AdmobAdManager.BannerAdListener() {
            @Override
            public void onLoaded() {
                Log.d("bannerAds", "onlevellaoad");
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailed() {
                Log.d("bannerAds", "onfailad");
                adContainer.setVisibility(View.GONE);
                mainLayout.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When access is already held the click does nothing, because onResume performs
                // the move to MainActivity.
                if (!PermissionUtils.hasGalleryPermissions(BN_Permission_Activity.this)) {
                    BN_Permission_Activity activity = BN_Permission_Activity.this;
                    ArrayList<String> arrayList = new ArrayList<>();
                    String[] strArr;
                    // From API 33 the media permission set is checked, and on older versions the
                    // gallery set is checked; only permissions not yet granted go into the list.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        strArr = PermissionUtils.mediaPermissions;
                        int length = strArr.length;
                        int i2 = 0;
                        while (i2 < length) {
                            String str = strArr[i2];
                            if (ContextHelper.checkSelfPermission(activity, str) != PackageManager.PERMISSION_GRANTED) {
                                arrayList.add(str);
                                Log.d("Gallerypermission", "add--" + str);
                            }
                            i2++;
                        }
                    } else {
                        strArr = PermissionUtils.galleryPermissions;
                        int length2 = strArr.length;
                        int i3 = 0;
                        while (i3 < length2) {
                            String str2 = strArr[i3];
                            if (ContextHelper.checkSelfPermission(activity, str2) != PackageManager.PERMISSION_GRANTED) {
                                arrayList.add(str2);
                                Log.d("Gallerypermission", "add++++++++" + str2);
                            }
                            i3++;
                        }
                    }
                    if (!arrayList.isEmpty()) {
                        // Request code 10 must match the check in onRequestPermissionsResult.
                        PermissionRequester.request(activity, arrayList.toArray(new String[arrayList.size()]), 10);
                        Log.d("Gallerypermission", "access other permisson");
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            // An empty permissions array means the request was interrupted, so there is nothing to
            // act on.
            if (permissions.length == 0) {
                return;
            }
            boolean allGranted = true;
            // A single denial is enough to go on to the per-permission checks below.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
            }
            if (!allGranted) {
                boolean openSettings = false;
                // A permission that still shows a rationale is only logged, so the user can tap
                // allow again. A permission with no rationale that is also not granted is treated
                // as never-ask-again and sets openSettings.
                for (String str : permissions) {
                    if (PermissionRequester.shouldShowRationale(this, str)) {
                        Log.d("checkPermission", "if------------------");
                        Log.e("denied", str);
                        PermissionRequester.shouldShowRationale(this, str);
                    } else {
                        Log.d("checkPermission", "else------------------");
                        if (ContextHelper.checkSelfPermission(this, str) == PackageManager.PERMISSION_GRANTED) {
                            Log.d("checkPermission", "if-------second-----------");
                            Log.e("allowed", str);
                        } else {
                            Log.d("checkPermission", "else-------second-----------");
                            Log.e("set to never ask again", str);
                            openSettings = true;
                        }
                    }
                }
                // A permission was permanently denied: send the user to the app's settings page
                if (openSettings) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                    // NEW_TASK starts the settings page in its own task; when the user comes back,
                    // onResume checks access again.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This also runs on the first open, so when access is already held the screen forwards at
        // once; it runs again after the permission dialog or the settings page closes.
        if (PermissionUtils.hasGalleryPermissions(this)) {
            startActivity(new Intent(BN_Permission_Activity.this, MainActivity.class));
            finish();
        }
    }

}
