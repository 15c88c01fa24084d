package com.alvorix.app.User;

import android.content.Context;

import com.nabinbhandari.android.permissions.PermissionHandler;

import helpers.MyToasty;

import java.util.ArrayList;

import networking.beans.SyncStatus;

class SyncContactsActivityClosure4 extends PermissionHandler {
    final SyncContactsActivity syncContactsActivity;
    final SyncStatus syncStatus;
    SyncContactsActivityClosure4(SyncContactsActivity syncContactsActivity, SyncStatus syncStatus) {
        super();
        this.syncContactsActivity = syncContactsActivity;
        this.syncStatus = syncStatus;
    }

    @Override
    public void onGranted() {
        syncContactsActivity.new GetLocalPhoneBookContactsTask(syncStatus.getContacts()).execute();
    }

    @Override
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
        // permission denied, block the feature.
        MyToasty.error(syncContactsActivity, "Permissions denied");

    }
}
