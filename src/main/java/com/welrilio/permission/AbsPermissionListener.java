/*
 * Receives each permission PermissionUtil settles, with the request code it was asked with, as
 * either a grant or a denial.
 */
package com.welrilio.permission;

/**
 * Hears what PermissionUtil learns of each permission it was asked for.
 */
public abstract class AbsPermissionListener {

    public abstract void onGrantedPermission(int requestCode, String permission);

    public abstract void onDeniedPermission(int requestCode, String permission);
}
