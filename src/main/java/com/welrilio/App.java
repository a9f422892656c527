/*
 * Runs once at process start, before any activity: it initialises the UMUtil wrapper, then
 * registers a PermissionUtil under "application" with the application as context and no listener.
 */
package com.welrilio;

import android.app.Application;

import com.welrilio.permission.ZKPermissionManager;
import com.welrilio.umeng.UMUtil;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        UMUtil.appinit(this);
        // The entry that ZKPermissionManager.getPermissiom falls back to.
        ZKPermissionManager.getSingleInstance().createPermission("application", this, null);
    }
}
