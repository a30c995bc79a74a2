package com.eltalor.h5shouyougame.tools.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks.
 */
public class PermissionUtils {

    public static final int REQUEST_CAMERA = 101;

    public interface RequestPermission {
        void onSuccess();

        /** The permissions denied, and those denied with "never ask again". */
        void onFailure(List<String> permissionsDenied, List<String> permissionsNeverAsk);
    }

    /**
     * Camera granted: onSuccess(). Otherwise asks the system for it (the answer comes to the
     * activity's onRequestPermissionsResult) and reports onFailure for now.
     */
    public static void requestLaunchCamera(RxPermissions rxPermissions, RequestPermission requestPermission) {
        Activity activity = rxPermissions.activity;
        String camera = Manifest.permission.CAMERA;
        if (ContextCompat.checkSelfPermission(activity, camera) == PackageManager.PERMISSION_GRANTED) {
            requestPermission.onSuccess();
            return;
        }
        List<String> denied = new ArrayList<>();
        List<String> neverAsk = new ArrayList<>();
        denied.add(camera);
        ActivityCompat.requestPermissions(activity, new String[]{camera}, REQUEST_CAMERA);
        requestPermission.onFailure(denied, neverAsk);
    }
}
