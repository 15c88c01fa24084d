/*
 * Shows the contact lists of one ContactsCategory, lets the user search them by title, and
 * supports creating, deleting and opening lists. allContacts holds every loaded list, while the
 * adapter holds the part that matches the search text. Each change (load, create, delete, EventBus
 * event) updates both lists and then refreshes the total and the empty state. Server calls go
 * through UserManager with this fragment as the callback, so each result comes back to the
 * matching on... method. setContactsCategory must be called before the view is created, because
 * loading reads its id at once.
 */
package com.alvorix.app.User.fragments;

import adapters.ContactsListsAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ContactsActivity;
import com.alvorix.app.R;

import global.CustomViews.SearchBar;
import global.CustomViews.StylishDialog.StylishDialog;

import helpers.Util;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import networking.beans.ContactsCategory;
import networking.beans.ContactsList;
import networking.beans.MessageEvent;
import networking.interfaces.ContactsListCreated;
import networking.interfaces.ContactsListsDeleted;
import networking.interfaces.ContactsListsRetrieved;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageListsFragment extends BaseFragment implements ContactsListsRetrieved, ContactsListCreated, ContactsListsDeleted {

    // Variables
    ContactsListsAdapter adapter;
    ContactsCategory contactsCategory;
    /**
     * Starts empty and is replaced by the retrieved list after each successful load. It is never
     * narrowed by the search, so the total count and later filtering always use every list.
     */
    ArrayList<ContactsList> allContacts = new ArrayList<>();

    // Widgets
    @BindView(R.id.recyclerView)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.totalCount)
    TextView totalCount;
    @BindView(R.id.syncBalance)
    TextView syncBalance;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manage_lists, container, false);
        // The views are bound before initializeViews and before the load, since both use the bound
        // fields.
        ButterKnife.bind(this, view);

        initializeViews();

        // Register events
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        getContactsLists();
        loadInfo();

        return view;
    }

    private void initializeViews() {

        searchBar.setSearchHint("Search by name");

        // Masking with 0xFFFFFF drops the alpha byte, and %06X prints the rest as six hex digits.
        // For example, 0xFF3366CC becomes "#3366CC".
        recyclerView.setIndexBarTextColor(String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(getContext(), R.color.actionBarTint))));
        recyclerView.setIndexBarColor(String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(getContext(), R.color.light_gray))));
        recyclerView.setIndexbarMargin(0);
        recyclerView.setIndexBarTransparentValue((float) 1);
        recyclerView.setIndexBarCornerRadius(0);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new ContactsListsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position points into the adapter's current, possibly filtered, list, not
                // into allContacts.
                ContactsList contactsList = adapter.getItem(position);
                Intent intent = new Intent(getContext(), ContactsActivity.class);
                // The chosen list goes to ContactsActivity under the "CONTACTS_LIST" extra.
                intent.putExtra("CONTACTS_LIST", contactsList);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);


        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String text) {
                // Every text change filters again from allContacts, so deleting search characters
                // brings earlier matches back.
                filterContacts(text);
            }
        });


    }

    private void loadInfo() {
        syncBalance.setText(String.valueOf(getCApp().getSyncBalance()));
    }

    private void filterContacts(String text) {
        // The search text is trimmed and lowercased and matched as a substring of the lowercased
        // title. "  Fam " becomes "fam" and matches "Family". Empty text matches every title,
        // because contains("") is always true.
        text = text.trim().toLowerCase();

        ArrayList<ContactsList> filteredContacts = new ArrayList<>();

        // If there is no source list, the adapter is cleared instead of being left with stale
        // rows.
        if (allContacts == null) {
            adapter.setList(filteredContacts);
            adapter.notifyDataSetChanged();
            return;
        }

        for (ContactsList contactsList : allContacts) {
            if (contactsList.getTitle().toLowerCase().contains(text)) {
                filteredContacts.add(contactsList);
            }
        }

        adapter.setList(filteredContacts);
        adapter.notifyDataSetChanged();
    }

    private void getContactsLists() {
        // The retry button calls this same method again, so a failed load can be repeated as often
        // as needed.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContactsLists();
            }
        });
        // The empty-state view is hidden before the progress starts, so it does not show during
        // loading.
        showNoData(false);
        getLoadManager().startProgress();
        // The result comes back through onContactsListsRetrieved.
        new UserManager(getContext()).getContactsLists(contactsCategory.getId(), this);
    }

    @Override
    public void onContactsListsRetrieved(ArrayList<ContactsList> contacts, boolean success, String message) {
        // A null list counts as a failure even when success is true, and the server message is
        // shown through the load manager.
        if (success && contacts != null) {
            getLoadManager().finishProgress(true);

            // The sort uses only the first character of each title, so every title needs at least
            // one character. Collections.sort is stable, so lists that share an initial keep the
            // order the server sent.
            Collections.sort(contacts, new Comparator<ContactsList>() {
                @Override
                public int compare(ContactsList o1, ContactsList o2) {
                    return Util.compareStrings("" + o1.getTitle().charAt(0), "" + o2.getTitle().charAt(0));
                }
            });

            // allContacts takes the retrieved list itself, and the adapter is refilled with all of
            // it, whatever the current search text is.
            allContacts = contacts;
            adapter.clear();
            adapter.addAll(contacts);
            adapter.notifyDataSetChanged();
            showNoData(adapter.isEmpty());

            updateTotalContacts();

        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    private void updateTotalContacts() {
        // Adds up getCount over all of allContacts, filtered out or not. Lists with counts 10, 0
        // and 5 show "15".
        int count = 0;
        for (ContactsList list : allContacts) {
            count += list.getCount();
        }

        totalCount.setText(String.valueOf(count));
    }

    public void refresh() {
        getContactsLists();
    }

    @Override
    public String getTitle() {
        return "Manage Lists";
    }


    /**
     * Only checked rows in the adapter's current list are collected, so checked lists hidden by
     * the search are not deleted.
     */
    public void deleteLists() {
        ArrayList<String> listIds = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).isChecked()) {
                listIds.add(adapter.getItem(i).getId());
            }
        }

        // Can't delete nothing
        if (listIds.isEmpty())
            return;

        // The loading dialog stays up until onContactsListsDeleted hides it, or swaps it for an
        // error.
        getDialogHelper().showLoadingDialog(getContext(), "Deleting");
        new UserManager(getContext()).deleteLists(listIds, ManageListsFragment.this);

    }



    @Override
    public void onContactsListsDeleted(ArrayList<String> listIds, boolean success, String message) {
        if (success) {
            getDialogHelper().hideLoadingDialog();

            // Both lists are walked from the end, so removing by index does not shift an element
            // that is still to be checked. Going forward over [A, B] and removing A at index 0
            // would skip B.
            for (int i = adapter.getList().size() - 1; i >= 0; i--) {
                if (listIds.contains(adapter.getList().get(i).getId())) {
                    adapter.getList().remove(i);
                }
            }

            // allContacts is cleaned separately, because the adapter may hold only part of it.
            for (int i = allContacts.size() - 1; i >= 0; i--) {
                if (listIds.contains(allContacts.get(i).getId())) {
                    allContacts.remove(i);
                }
            }

            adapter.notifyDataSetChanged();
            updateTotalContacts();
        } else {
            // On failure neither list changes, and the server message is shown in the error
            // dialog.
            getDialogHelper().hideLoadingDialogError(getContext(), "Delete Failed", message);
        }
    }

    @OnClick(R.id.noDataRetry)
    public void onCreateListPressed(View view) {
        // The empty-state button opens the create-list dialog.
        addList();
    }

    public void addList() {
        new StylishDialog(getContext())
                .setIconRes(R.drawable.data_name)
                .setTitle("Create List")
                .setBody("Type list name")
                .setPositiveButton("Create", new StylishDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(StylishDialog dialog, View view) {

                    }
                })
                .setNegativeButton("Cancel", null)
                .setInput("",  "Required", new StylishDialog.InputListener() {
                    @Override
                    public boolean check(String text) {
                        // A name made only of spaces is rejected. The accepted text is sent as
                        // typed, without trimming.
                        return !text.trim().isEmpty();
                    }

                    @Override
                    public void onConfirmClicked(StylishDialog dialog, String text) {
                        // The loading dialog is shown before the request, and
                        // onContactsListCreated hides it.
                        getDialogHelper().showLoadingDialog(getContext(), "Creating");
                        new UserManager(getContext()).createContactsList(contactsCategory.getId(), text, ManageListsFragment.this);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onContactsListCreated(ContactsList retrievedList, boolean success, String message) {
        if (success && retrievedList != null) {
            getDialogHelper().hideLoadingDialog();

            // A list that equals one already held is ignored, so a repeated callback does not add
            // it twice. The dialog was already hidden above.
            for (ContactsList list : allContacts) {
                if (list.equals(retrievedList)) {
                    return;
                }
            }

            allContacts.add(retrievedList);

            // Sort again
            Collections.sort(allContacts, new Comparator<ContactsList>() {
                @Override
                public int compare(ContactsList o1, ContactsList o2) {
                    return Util.compareStrings("" + o1.getTitle().charAt(0), "" + o2.getTitle().charAt(0));
                }
            });

            // The new list goes into the adapter only if it passes the same case-insensitive title
            // test that filterContacts uses on the current search text.
            if (retrievedList.getTitle().toLowerCase().contains(searchBar.getText().trim().toLowerCase()))
                adapter.add(retrievedList);

            // The adapter's list is sorted in place with the same comparator, so its order matches
            // what a fresh filter would give.
            Collections.sort(adapter.getList(), new Comparator<ContactsList>() {
                @Override
                public int compare(ContactsList o1, ContactsList o2) {
                    return Util.compareStrings("" + o1.getTitle().charAt(0), "" + o2.getTitle().charAt(0));
                }
            });

            adapter.notifyDataSetChanged();
            showNoData(adapter.isEmpty());
        } else {
            getDialogHelper().hideLoadingDialogError(getContext(), "Create Failed", message);
        }
    }

    /**
     * Returns this so the call can be chained when the fragment is built. It must be called before
     * onCreateView.
     */
    public ManageListsFragment setContactsCategory(ContactsCategory contactsCategory) {
        this.contactsCategory = contactsCategory;
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /*
        Events received
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // REFRESH_CONTACTS_LISTS and CONTACTS_LISTS_UPDATED without an item both reload from the
        // server. The other codes change the local lists only.
        switch (event.getCode()) {
            case MessageEvent.REFRESH_CONTACTS_LISTS: {
                refresh();
                break;
            }

            // A list was removed
            case MessageEvent.CONTACTS_LIST_DELETED: {
                // The id is read as a String. The first matching row leaves the adapter, and every
                // match leaves allContacts.
                String id = (String) event.get("ID");
                for (ContactsList list : adapter.getList()) {
                    if (list.getId().equals(id)) {
                        adapter.remove(list);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }

                for (int i = allContacts.size() - 1; i >= 0; i--) {
                    if (allContacts.get(i).getId().equals(id)) {
                        allContacts.remove(i);
                    }
                }

                showNoData(adapter.isEmpty());
                updateTotalContacts();
            } break;

            // A list was updated
            case MessageEvent.CONTACTS_LISTS_UPDATED: {
                // An updated list replaces the entry that equals it in allContacts and in the
                // adapter. When no item comes with the event, everything is reloaded instead.
                if (event.containsKey("ITEM")) {
                    ContactsList updatedList = (ContactsList) event.get("ITEM");
                    for (int i = 0; i < allContacts.size(); i++) {
                        int index = allContacts.indexOf(updatedList);
                        if (index != -1) {
                            allContacts.set(index, updatedList);
                        }

                        index = adapter.getList().indexOf(updatedList);
                        if (index != -1) {
                            adapter.getList().set(index, updatedList);
                        }

                        adapter.notifyDataSetChanged();
                    }
                } else {
                    getContactsLists();
                }
            } break;

            case MessageEvent.REFRESH_BALANCE: {
                // Reads the sync balance again, the same way loadInfo does.
                syncBalance.setText(String.valueOf(getCApp().getSyncBalance()));
            } break;
        }
    }

}
