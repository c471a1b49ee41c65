// Stand-in for AndPermission 1.x: with(activity).requestCode().permission().callback().start()
// checks, asks the system through a headless fragment, and calls the PermissionListener back.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class AndPermission {

    private static final String FRAGMENT_TAG = "AndPermissionRequest";
    private static final int SYSTEM_REQUEST_CODE = 1;

    private AndPermission() {
    }

    public static Request with(Activity activity) {
        return new Request(activity);
    }

    public static final class Request {

        private final Activity activity;
        private int requestCode;
        private String[] permissions = new String[0];
        private Object callback;

        private Request(Activity activity) {
            this.activity = activity;
        }

        public Request requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions == null ? new String[0] : permissions;
            return this;
        }

        // A PermissionListener; anything else gets no answer.
        public Request callback(Object callback) {
            // AndPermission 1.x also answers an object whose methods carry @PermissionYes or
            // @PermissionNo with the matching request code, but this stub only stores such an
            // object and never calls it.
            this.callback = callback;
            return this;
        }

        public void start() {
            List<String> missing = notGranted();
            // Before Android 6 permissions are only granted at install; there is nothing to ask.
            if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                report();
                return;
            }
            String[] asked = missing.toArray(new String[0]);
            // The system answers a fragment of the activity, so the activity need not forward
            // onRequestPermissionsResult. A plain Activity only has the platform fragments.
            if (activity instanceof FragmentActivity) {
                SupportRequestFragment fragment = new SupportRequestFragment();
                fragment.request = this;
                fragment.asked = asked;
                ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                        .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            } else {
                PlatformRequestFragment fragment = new PlatformRequestFragment();
                fragment.request = this;
                fragment.asked = asked;
                activity.getFragmentManager().beginTransaction()
                        .add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            }
        }

        private List<String> notGranted() {
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            return denied;
        }

        // Calls back with the state the permissions are in now.
        void report() {
            if (!(callback instanceof PermissionListener)) {
                return;
            }
            PermissionListener listener = (PermissionListener) callback;
            List<String> denied = notGranted();
            if (denied.isEmpty()) {
                List<String> granted = new ArrayList<>();
                for (String permission : permissions) {
                    granted.add(permission);
                }
                listener.onSucceed(requestCode, granted);
            } else {
                listener.onFailed(requestCode, denied);
            }
        }
    }

    // Headless fragment for androidx activities. One recreated by the system has no request
    // and removes itself.
    public static class SupportRequestFragment extends androidx.fragment.app.Fragment {

        Request request;
        String[] asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(asked, SYSTEM_REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int code, @NonNull String[] permissions,
                                               @NonNull int[] grantResults) {
            Request answered = request;
            request = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (answered != null) {
                answered.report();
            }
        }
    }

    // Headless fragment for plain android.app.Activity screens (the splash screen is one).
    public static class PlatformRequestFragment extends android.app.Fragment {

        Request request;
        String[] asked;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(asked, SYSTEM_REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int code, String[] permissions, int[] grantResults) {
            Request answered = request;
            request = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (answered != null) {
                answered.report();
            }
        }
    }
}
