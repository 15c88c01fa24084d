/*
 * Pop-up dialog that lists a fixed set of founder permissions in a vertical RecyclerView backed by
 * PermissionsAdapter. onCreateView dims the background, inflates the layout, binds the views,
 * builds the list and fills it, in that order. Both close and save dismiss the dialog.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.ManageCompany.adapters.PermissionsAdapter;
import com.alvorix.app.R;

import networking.beans.Permission;

public class FounderPermissionsDialog extends PopUpDialogFragment {
    PermissionsAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dimBackground();
        View view = inflater.inflate(R.layout.dialog_founder_permissions, container, false);
        // Binding must come before initializeViews, which uses recyclerView.
        ButterKnife.bind(this, view);
        initializeViews();
        // Runs after initializeViews because it adds to the adapter created there.
        loadInfo();
        return view;
    }

    private void initializeViews() {
        adapter = new PermissionsAdapter(getActivity());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    private void loadInfo() {
        // The six permission names are written in the code; none are loaded from elsewhere.
        adapter.add(new networking.beans.Permission("Send Blast"));
        adapter.add(new networking.beans.Permission("View Donations"));
        adapter.add(new networking.beans.Permission("Update Company Profile"));
        adapter.add(new networking.beans.Permission("View Conversations"));
        adapter.add(new Permission("Import Contacts"));
        adapter.add(new Permission("Collect Reviews Mode"));
        // A single notifyDataSetChanged after all the adds refreshes the list once.
        adapter.notifyDataSetChanged();
        showNoData(adapter.isEmpty());
    }

    @OnClick(R.id.close)
    public void onClosePressed(View v) {
        dismiss();
    }

    /**
     * Save only dismisses the dialog, just like close; the adapter's contents are not read here.
     */
    @OnClick(R.id.save)
    public void onSavePressed(View v) {
        dismiss();
    }
}
