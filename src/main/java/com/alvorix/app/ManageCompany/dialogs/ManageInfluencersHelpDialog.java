/*
 * Shows a static help layout over a dimmed background and closes it when close or cancel is
 * tapped.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;

public class ManageInfluencersHelpDialog extends PopUpDialogFragment
{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        dimBackground();
        View v = inflater.inflate(R.layout.dialog_manage_influencers_help, container, false);
        // No view fields are bound; binding only wires the two click targets to onClosePressed.
        ButterKnife.bind(this, v);
        return v;
    }

    /**
     * Both ids share one handler, so either button just dismisses the dialog.
     */
    @OnClick({R.id.close, R.id.cancel})
    public void onClosePressed(View v)
    {
        dismiss();
    }
}
