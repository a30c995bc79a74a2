/*
 * Runs a runtime permission request by adding a view-less RequestFragment to the activity and
 * asking through it. The fragment gets the answer, removes itself, and checks each permission
 * again. It then calls onSuccess when all are granted, or onFailure with the denied ones. The
 * never-ask list it passes is always empty.
 */
package com.eltalor.h5shouyougame.tools.permissions;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks the system for runtime permissions on behalf of an activity, through a view-less fragment that receives the
 * user's answer.
 */
public class RxPermissions {

    /**
     * Package-private, so PermissionUtils can run its granted check on the same activity.
     */
    final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Shows the system's dialog; once the user answers, onSuccess() if all are granted, else onFailure(). */
    void request(PermissionUtils.RequestPermission requestPermission, String... permissions) {
        RequestFragment fragment = new RequestFragment();
        fragment.requestPermission = requestPermission;
        // commitNow attaches the fragment at once; requestPermissions on a fragment that is not
        // yet attached would throw.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "RxPermissions").commitNow();
        // The request code is not checked in the result, since each fragment serves exactly one
        // request.
        fragment.requestPermissions(permissions, 1);
    }

    public static class RequestFragment extends Fragment {
        PermissionUtils.RequestPermission requestPermission;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Removed before the callbacks run, so a later request adds a fresh fragment under the
            // same tag.
            getParentFragmentManager().beginTransaction().remove(this).commit();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                // Asks the system for the current state instead of reading grantResults. A request
                // that ends with empty results therefore still counts each ungranted permission as
                // denied.
                if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (!denied.isEmpty()) {
                requestPermission.onFailure(denied, Collections.<String>emptyList());
                return;
            }
            requestPermission.onSuccess();
        }
    }
}
