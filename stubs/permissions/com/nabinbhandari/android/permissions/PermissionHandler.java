/*
 * Stand-in for the nabinbhandari Android permissions library, written from the app's calls: no
 * registry here serves it. The answer to Permissions.check: onGranted when every permission is
 * held, onDenied with the ones that are not.
 */
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    public abstract void onGranted();

    /**
     * Called with the permissions still missing after asking. Does nothing unless overridden.
     */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
