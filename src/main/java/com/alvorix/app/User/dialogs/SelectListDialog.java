/*
 * Lists contacts lists fetched through UserManager.getContactsLists and reports the one tapped. It
 * also lets the user create a new list from the name field without leaving the dialog.
 * onContactsListsRetrieved fills the rows, keeping only lists whose id passes Util.isInteger. The
 * add button checks the name, shows a loading dialog and asks UserManager to create the list,
 * choosing the call by categoryId. onContactsListCreated then appends the new list to the rows and
 * clears the field.
 */
package com.alvorix.app.User.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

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
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.SelectListAdapter;

import helpers.Util;

import java.util.ArrayList;

import networking.beans.ContactsList;
import networking.interfaces.ContactsListCreated;
import networking.interfaces.ContactsListsRetrieved;
import networking.managers.UserManager;

public class SelectListDialog extends PopUpDialogFragment implements ContactsListCreated, ContactsListsRetrieved {
    @SuppressWarnings("unused")
    public interface ContactsListSelected {
        void onContactsListSelected(ContactsList contactsList);
    }
    
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    /**
     * Holds the name typed for a new list; onAddPressed reads it and onContactsListCreated clears
     * it.
     */
    @BindView(R.id.listName) EditText listName;

    SelectListAdapter adapter;

    ContactsListSelected contactsListSelected;

    /**
     * Stays 0 unless setCategoryId is called, and 0 makes onAddPressed create the list by
     * categoryName instead.
     */
    int categoryId;
    /**
     * Read only when categoryId is 0; it is null if setCategoryName is never called.
     */
    String categoryName;

    public SelectListDialog setContactsListSelected(ContactsListSelected contactsListSelected) {
        this.contactsListSelected = contactsListSelected;
        return this;
    }

    public SelectListDialog setCategoryId(int categoryId) {
        this.categoryId = categoryId;
        return this;
    }

    public SelectListDialog setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dimBackground();

        View view = inflater.inflate(R.layout.dialog_select_list, container, false);
        ButterKnife.bind(this, view);

        initializeViews();
        // Called after initializeViews because the response handler fills the adapter created
        // there.
        getContactsLists();
        return view;
    }

    private void initializeViews() {
        adapter = new SelectListAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation()));

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                ContactsList contactsList = adapter.getItem(position);
                if (contactsListSelected != null)
                    contactsListSelected.onContactsListSelected(contactsList);
                dismiss();
            }
        });
    }

    private void getContactsLists() {
        // Retry calls this method again, which starts progress and sends a new request.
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
        // A true status with a null list is treated as a failure, and the message is shown through
        // finishProgress.
        if (status && contactsLists != null) {
            getLoadManager().finishProgress(true);
            ArrayList<ContactsList> arrayList = new ArrayList<>();
            // Lists whose id Util.isInteger rejects are dropped, so there can be fewer rows than
            // lists in the response.
            for (ContactsList contactsList: contactsLists)
                if (Util.isInteger(contactsList.getId()))
                    arrayList.add(contactsList);
            adapter.setList(arrayList);
            adapter.notifyDataSetChanged();
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    @OnClick(R.id.add)
    public void onAddPressed(View view) {
        // The text is trimmed first, so a name of only spaces such as "  " becomes empty and is
        // rejected.
        String name = listName.getText().toString().trim();
        if (name.isEmpty()) {
            listName.setError("Required");
            listName.requestFocus();
            return;
        }
        // For an empty name the method has already returned, so no keyboard dismissal, loading
        // dialog or request happens.
        dismissKeyboard();
        getDialogHelper().showLoadingDialog(getContext(), "Creating");
        UserManager userManager = new UserManager(getContext());
        // Without a category id (the imports), the list goes into the category of that name.
        if (categoryId == 0) userManager.createList(categoryName, name, this);
        else userManager.createContactsList(categoryId, name, this);
    }

    @Override
    public void onContactsListCreated(ContactsList contactsList, boolean status, String message) {
        // Success needs both a true status and a non-null list; otherwise the error dialog shows
        // and the typed name stays in the field for another try.
        if (status && contactsList != null) {
            getDialogHelper().hideLoadingDialog();
            listName.setText("");
            // The new list is appended directly instead of running getContactsLists again, so the
            // rows already shown stay as they are.
            adapter.add(contactsList);
            adapter.notifyDataSetChanged();
        } else {
            getDialogHelper().hideLoadingDialogError(getContext(), "Create Failed", message);
        }
    }
}
