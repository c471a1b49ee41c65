package com.bradelin.nft.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PermissionHelper {

    /**
     * How many of the permissions the app declares are granted now. BaseActivity compares it
     * with the stored count to notice a permission withdrawn in the system settings.
     */
    public static int getPerSize(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions == null || info.requestedPermissionsFlags == null) {
                return 0;
            }
            int size = 0;
            for (int flags : info.requestedPermissionsFlags) {
                if ((flags & PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                    size++;
                }
            }
            return size;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
