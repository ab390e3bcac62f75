/*
 * Checks whether the gallery-related runtime permissions are all granted, choosing the permission
 * set by Android version. From API 33 (TIRAMISU) the camera and media-images permissions are
 * checked; below it, camera plus read and write external storage.
 */
package com.jalrevik.backgroundchanger.util;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.appkit.common.ContextHelper;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {
    //>= Android13
    public static String[] mediaPermissions = {"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};
    // < Android13
    public static String[] galleryPermissions = {"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};


    /**
     * Missing permissions are gathered only to log them; the result is true exactly when none is
     * missing. For example, on API 33 with the camera granted but READ_MEDIA_IMAGES denied, one
     * entry is added and false is returned.
     */
    public static boolean hasGalleryPermissions(Activity activity) {
        // 针对新系统检查媒体内容的权限
        List<String> permissions = new ArrayList<String>();
        if(android.os.Build.VERSION.SDK_INT>= Build.VERSION_CODES.TIRAMISU){
            for (String permission : mediaPermissions) {
                if (ContextHelper.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                    Log.d("Gallerypermission","add--"+permission);
                }
            }
        }else{
            for (String permission : galleryPermissions) {
                if (ContextHelper.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    permissions.add(permission);
                    Log.d("Gallerypermission","add+++"+permission);
                }
            }
        }


        if (!permissions.isEmpty()) {
            Log.d("Gallerypermission","access other permisson");
            return false;
        }
        return true;
    }
}
