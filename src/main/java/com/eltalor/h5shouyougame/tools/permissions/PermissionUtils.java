package com.eltalor.h5shouyougame.tools.permissions;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * Runtime permission checks.
 */
public class PermissionUtils {

    public interface RequestPermission {
        void onSuccess();

        /** The permissions denied, and those denied with "never ask again". */
        void onFailure(List<String> permissionsDenied, List<String> permissionsNeverAsk);
    }

    /** Camera granted: onSuccess() at once. Otherwise asks the user, then onSuccess() or onFailure() by the answer. */
    public static void requestLaunchCamera(RxPermissions rxPermissions, RequestPermission requestPermission) {
        String camera = Manifest.permission.CAMERA;
        // If the permission is already granted, onSuccess runs before this method returns;
        // otherwise it runs later, from the fragment.
        if (ContextCompat.checkSelfPermission(rxPermissions.activity, camera) == PackageManager.PERMISSION_GRANTED) {
            requestPermission.onSuccess();
            return;
        }
        // The fragment always passes an empty never-ask list.
        rxPermissions.request(requestPermission, camera);
    }
}
