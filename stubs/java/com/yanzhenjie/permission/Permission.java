// Stand-in for AndPermission 1.x: the permission groups the app asks for.
package com.yanzhenjie.permission;

import android.Manifest;

public final class Permission {

    public static final String[] STORAGE = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Permission() {
    }
}
