/*
 * Instances come only from Builder. requestPermission answers at once when the permission is held
 * or the context cannot show a dialog, and otherwise leaves the answer to
 * onRequestPermissionsResult, which the asking Activity must call with the system's arrays. Every
 * path calls the listener, so it must be set before any request.
 */
package com.welrilio.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Asks for runtime permissions and reports to its listener. Only an Activity can ask the user;
 * that Activity forwards its onRequestPermissionsResult here.
 */
public class PermissionUtil {
    private final Context context;
    private final AbsPermissionListener listener;

    private PermissionUtil(Context context, AbsPermissionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void requestPermission(int requestCode, String permission) {
        // checkSelfPermission and requestPermissions are API 23 calls; a permission already held
        // never brings up a dialog.
        if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            listener.onGrantedPermission(requestCode, permission);
        } else if (context instanceof Activity) {
            ((Activity) context).requestPermissions(new String[]{permission}, requestCode);
        } else {
            // An Application or Service cannot show the dialog, so this reports a denial although
            // the user was never asked.
            listener.onDeniedPermission(requestCode, permission);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The two arrays are parallel; a cancelled request delivers empty arrays, so nothing is
        // reported then.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                listener.onGrantedPermission(requestCode, permissions[i]);
            } else {
                listener.onDeniedPermission(requestCode, permissions[i]);
            }
        }
    }

    public static class Builder {
        private Context context;
        private AbsPermissionListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder setListener(AbsPermissionListener listener) {
            this.listener = listener;
            return this;
        }

        public PermissionUtil build() {
            return new PermissionUtil(context, listener);
        }
    }
}
