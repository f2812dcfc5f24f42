/*
 * Checks a set of runtime permissions and either reports that all are granted or requests the
 * missing ones through the activity.
 */
package com.selnovex.app.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtils {

    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CALLPHONE = {Manifest.permission.CALL_PHONE};

    private static final int REQUEST_CODE = 10086;

    /**
     * 已有权限时回调 havePermission; 否则向用户申请, 并回调 noPermission
     */
    public static void checkPermission(Activity activity, String[] permissions, PermissionListener listener) {
        // Only permissions not yet granted are requested; an empty permissions array counts as all
        // granted.
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.havePermission();
        } else {
            // The user's answer arrives later in the activity's onRequestPermissionsResult with
            // REQUEST_CODE. noPermission is called right away, before the user answers, so it
            // cannot tell whether the request ends up granted.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
            listener.noPermission();
        }
    }

    public interface PermissionListener {
        void havePermission();

        void noPermission();
    }
}
