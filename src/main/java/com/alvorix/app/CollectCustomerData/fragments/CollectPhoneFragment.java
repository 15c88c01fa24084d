/*
 * Wizard step that collects a phone number. Once onCreateView has bound the layout, next trims the
 * input and shows a Required error if it is empty. Otherwise it reports the number and then asks
 * the listener to advance. Back requests the previous step. Only emptiness is checked, so any
 * non-blank text is accepted, whether or not it is digits.
 */
package com.alvorix.app.CollectCustomerData.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.CollectCustomerData.interfaces.NavigationListener;
import com.alvorix.app.R;

public class CollectPhoneFragment extends BaseFragment {

    NavigationListener navigationListener;
    String TAG = "SendBlastFragment";
    @BindView(R.id.phone)
    EditText phoneInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_phone, container, false);
        // Binding before returning the view is what gives phoneInput and the button handlers their
        // values.
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick(R.id.back)
    public void onBackPressed(View view) {
        if (navigationListener != null)
            navigationListener.onPrevPressed();
    }

    @OnClick(R.id.next)
    public void onNextPressed(View view) {

        // " 555 123 " is reported as "555 123"; trimming removes only the outer spaces.
        String value = phoneInput.getText().toString().trim();
        if (value.isEmpty()) {
            phoneInput.setError("Required");
            phoneInput.requestFocus();
            return;
        }

        // Clears a Required error from an earlier attempt once the field has content.
        phoneInput.setError(null);

        if (navigationListener != null) {
            // Reporting comes before navigation so the number is stored when the page changes.
            navigationListener.onPhoneEntered(value);
            navigationListener.onNextPressed();
        }
    }

    /**
     * Returns this so the adapter can create and configure the fragment in one expression.
     */
    public CollectPhoneFragment setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
        return this;
    }
}
