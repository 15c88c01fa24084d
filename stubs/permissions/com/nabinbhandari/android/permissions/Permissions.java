/*
 * Stand-in for the nabinbhandari Android permissions library, written from the app's calls: no
 * registry here serves it. check() asks ContextCompat whether each permission is held and calls
 * onGranted when all are. Otherwise, when the context is (or wraps) a FragmentActivity, it asks
 * the user through the system dialog from a small headless fragment (after a rationale dialog
 * with the given message if the system says one should be shown) and then calls onGranted or
 * onDenied with the permissions still missing. With any other context it calls onDenied at once.
 * The settings-dialog title is accepted, but no "open settings" dialog is shown after a denial.
 */
package com.nabinbhandari.android.permissions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public class Permissions {
    private static final String FRAGMENT_TAG = "com.nabinbhandari.android.permissions.request";
    private static final int REQUEST_CODE = 6739;

    private Permissions() {
    }

    public static class Options {
        String rationaleDialogTitle = "Permissions Required";
        String settingsDialogTitle = "Permissions Required";

        public Options setRationaleDialogTitle(String rationaleDialogTitle) {
            this.rationaleDialogTitle = rationaleDialogTitle;
            return this;
        }

        public Options setSettingsDialogTitle(String settingsDialogTitle) {
            this.settingsDialogTitle = settingsDialogTitle;
            return this;
        }
    }

    public static void check(Context context, String[] permissions, String rationale, Options options,
                             PermissionHandler handler) {
        if (options == null)
            options = new Options();
        final ArrayList<String> missing = missing(context, permissions);
        if (missing.isEmpty()) {
            handler.onGranted();
            return;
        }
        final FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            handler.onDenied(context, missing);
            return;
        }
        boolean explain = false;
        for (String permission : missing)
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        if (explain && rationale != null) {
            final Options shown = options;
            new AlertDialog.Builder(activity)
                    .setTitle(shown.rationaleDialogTitle)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request(activity, missing, handler);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handler.onDenied(activity, missing);
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            request(activity, missing, handler);
        }
    }

    private static void request(FragmentActivity activity, ArrayList<String> missing, PermissionHandler handler) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.handler = handler;
        FragmentManager manager = activity.getSupportFragmentManager();
        manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    static ArrayList<String> missing(Context context, String[] permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        return missing;
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity)
                return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Headless fragment that asks for the permissions once it is attached and reports the answer.
     * If it is recreated without its handler, it removes itself.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionHandler handler;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (handler == null || permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            if (savedInstanceState == null)
                requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] asked, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || handler == null)
                return;
            Context context = requireContext();
            ArrayList<String> denied = missing(context, permissions);
            PermissionHandler answer = handler;
            handler = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (denied.isEmpty())
                answer.onGranted();
            else
                answer.onDenied(context, denied);
        }
    }
}
