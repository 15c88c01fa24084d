/*
 * Fetches contacts lists through UserManager.getContactsLists and lets the user check any number
 * of them, returning the checked ones when select is pressed. The rows are holders that pair each
 * list whose id passes Util.isInteger with a checked flag taken from selectedLists. No item-click
 * listener is set, so the select button is the only way to report a result. Cancel and close
 * dismiss without a callback. importContacts opens ContainerActivity with FRAGMENT_TYPE set to
 * IMPORT_CONTACTS.
 */
package com.alvorix.app.User.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.SelectListsAdapter;

import helpers.Util;

import java.util.ArrayList;

import networking.beans.ContactsList;
import networking.interfaces.ContactsListsRetrieved;
import networking.managers.UserManager;

public class SelectListsDialog extends PopUpDialogFragment implements ContactsListsRetrieved {

    public interface ContactsListsSelected {
        void onContactsListsSelected(ArrayList<ContactsList> contactsLists);
    }
    
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    SelectListsAdapter adapter;

    ContactsListsSelected contactsListsSelected;
    /**
     * Lists to show as already checked, starting empty; they are matched with contains, so
     * ContactsList's equals decides which rows match.
     */
    ArrayList<ContactsList> selectedLists = new ArrayList<>();

    public SelectListsDialog setContactsListsSelected(ContactsListsSelected contactsListsSelected) {
        this.contactsListsSelected = contactsListsSelected;
        return this;
    }

    public SelectListsDialog setSelectedLists(ArrayList<ContactsList> selectedLists) {
        this.selectedLists = selectedLists;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dimBackground();

        View view = inflater.inflate(R.layout.dialog_select_lists, container, false);
        ButterKnife.bind(this, view);

        initializeViews();
        // Has to follow initializeViews, since the response handler writes into the adapter built
        // there.
        getContactsLists();
        return view;
    }

    private void initializeViews() {
        adapter = new SelectListsAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation()));
    }

    private void getContactsLists() {
        // Retry runs this method again, which restarts progress and sends the request again.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContactsLists();
            }
        });
        getLoadManager().startProgress();

        UserManager userManager = new UserManager(getContext());
        userManager.getContactsLists(this);
    }

    @Override
    public void onContactsListsRetrieved(ArrayList<ContactsList> contactsLists, boolean status,
                                         String message) {
        // A true status with a null list takes the failure branch and shows the message.
        if (status && contactsLists != null) {
            getLoadManager().finishProgress(true);
            ArrayList<SelectListsAdapter.ContactsListHolder> holders = new ArrayList<>();
            for (ContactsList contactsList: contactsLists)
                if (Util.isInteger(contactsList.getId()))
                    holders.add(new SelectListsAdapter.ContactsListHolder(contactsList, selectedLists.contains(contactsList)));
            adapter.setList(holders);
            adapter.notifyDataSetChanged();
            // Runs after setList so that the empty check sees the new holders.
            showNoData(adapter.isEmpty());
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    @OnClick(R.id.select)
    public void onSelectPressed(View view) {
        ArrayList<ContactsList> contactsLists = new ArrayList<>();
        // The result keeps the adapter's row order; if nothing is checked, an empty list is still
        // reported before dismiss.
        for (SelectListsAdapter.ContactsListHolder holder: adapter.getList())
            if (holder.isChecked())
                contactsLists.add(holder.getContactsList());

        if (contactsListsSelected != null)
            contactsListsSelected.onContactsListsSelected(contactsLists);
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    @OnClick(R.id.importContacts)
    public void onImportContactsClicked() {
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("FRAGMENT_TYPE", ContainerActivity.FragmentType.IMPORT_CONTACTS);
        startActivity(intent);
        // The dialog is dismissed right after the activity starts, and no selection is reported on
        // this path.
        dismiss();
    }
}
