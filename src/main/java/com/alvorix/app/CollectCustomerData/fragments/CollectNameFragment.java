/*
 * Wizard step that collects the customer's name. After onCreateView binds the layout, next trims
 * the text and shows a Required error if nothing is left. Otherwise it reports the name and then
 * asks the listener to advance. Back asks for the previous step. The only check is non-emptiness,
 * so any non-blank text passes.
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

public class CollectNameFragment extends BaseFragment {

    NavigationListener navigationListener;

    @BindView(R.id.name)
    EditText nameInput;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_name, container, false);
        // Must run before the view is returned, since nameInput and the button handlers are wired
        // here.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initializeViews() {

    }


    @OnClick(R.id.back)
    public void onBackPressed(View view) {
        if (navigationListener != null)
            navigationListener.onPrevPressed();
    }

    @OnClick(R.id.next)
    public void onNextPressed(View view) {

        // "  Ann " is reported as "Ann", while input made only of spaces becomes empty and is
        // rejected.
        String value = nameInput.getText().toString().trim();
        if (value.isEmpty()) {
            nameInput.setError("Required");
            nameInput.requestFocus();
            return;
        }

        // Removes the Required marker from an earlier empty attempt once a value is accepted.
        nameInput.setError(null);

        if (navigationListener != null) {
            // The name is reported first so it is available by the time the listener changes page.
            navigationListener.onNameEntered(value);
            navigationListener.onNextPressed();
        }

    }

    /**
     * Chainable setter returning this; without it every listener call in the fragment is skipped.
     */
    public CollectNameFragment setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
        return this;
    }
}
