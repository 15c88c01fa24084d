/*
 * One wizard step that collects an email address. onCreateView inflates and binds the view, after
 * which the back and next buttons call onBackPressed and onNextPressed. Next trims the input and
 * rejects an empty or invalid value with an inline error. Only a value that passes is reported,
 * after which the listener is asked to advance. Back only asks the listener for the previous step,
 * and every listener call is skipped while no listener is set.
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

import global.Helpers.Utils;

public class CollectEmailFragment extends BaseFragment {

    NavigationListener navigationListener;

    @BindView(R.id.email)
    EditText emailInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_email, container, false);
        // Binding has to happen before the view is returned, because emailInput and the click
        // handlers stay unset until then.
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

        String value = emailInput.getText().toString().trim();
        if (value.isEmpty()) {
            emailInput.setError("Required");
            emailInput.requestFocus();
            return;
        } else if (!Utils.isValidEmail(value)) {
            emailInput.setError("Invalid");
            emailInput.requestFocus();
            return;
        }

        // Clears an error left from an earlier failed attempt once the value passes both checks.
        emailInput.setError(null);

        if (navigationListener != null) {
            // The address is reported before navigation, so the listener already holds it when it
            // moves to the next step.
            navigationListener.onEmailEntered(value);
            navigationListener.onNextPressed();
        }
    }

    /**
     * Returns this so the setter can be chained right after the constructor, as the adapter does.
     */
    public CollectEmailFragment setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
        return this;
    }
}
