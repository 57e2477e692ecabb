// Stand-in for com.nabinbhandari.android:permissions (PermissionHandler), which no registry serves
// here. Told when Permissions.check finds every permission granted.
package com.nabinbhandari.android.permissions;

public abstract class PermissionHandler {

    /** Called when every requested permission is granted. */
    public abstract void onGranted();
}
