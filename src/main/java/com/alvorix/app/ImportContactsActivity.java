/*
 * Shows the contact-import layout and routes taps on its Gmail and phone import buttons to the two
 * click handlers below.
 */
package com.alvorix.app;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;

public class ImportContactsActivity extends BaseActivity {
    private static final String TAG = "ImportContactsActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_import_contacts);
        // Bound after setContentView so the two buttons are found in the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.importGmailContacts)
    public void onImportGmailContactsPressed(View view) {
    }

    @OnClick(R.id.importPhoneContacts)
    public void onImportPhoneContactsPressed(View view) {
    }
}
