/*
 * Shows the contact lists inside one category, which is passed in through the intent, with search,
 * an alphabet index, create and delete. It follows the same pattern as the category screen:
 * UserManager requests report back to the onContactsLists... and onContactsListCreated callbacks,
 * allContacts keeps every list while the adapter holds the search-filtered subset, and EventBus
 * messages between onCreate and onDestroy keep both in step. List ids here are strings, and the
 * search text is read straight from the search bar when a list is created. Creating a list posts
 * CONTACTS_LIST_CREATED so the category screen reloads.
 */
package com.alvorix.app.User;

import adapters.ContactsListsAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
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

public class ManageListsActivity extends BaseActivity implements
        ContactsListsRetrieved, ContactsListCreated, ContactsListsDeleted {
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.recyclerView)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.totalCount)
    TextView totalCount;
    @BindView(R.id.syncBalance)
    TextView syncBalance;

    ContactsListsAdapter adapter;

    /**
     * Every list in the category from the last load, adjusted by creations and deletions;
     * filtering and the total read from here.
     */
    ArrayList<ContactsList> allContacts = new ArrayList<>();
    /**
     * The category whose lists are shown. It is null when the intent has no CONTACTS_CATEGORY
     * extra, and then nothing is loaded and the title is left as is.
     */
    ContactsCategory contactsCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_lists);
        ButterKnife.bind(this);
        // Read before getContactsLists and loadInfo, which both depend on it.
        contactsCategory = (ContactsCategory)getIntent().getSerializableExtra(CONTACTS_CATEGORY);

        initializeViews();
        EventBus.getDefault().register(this);
        getContactsLists();
        loadInfo();
    }

    private void initializeViews() {
        searchBar.setSearchHint("Search by name");

        // The same RGB-only hex conversion as the category screen: alpha is masked off before
        // formatting.
        recyclerView.setIndexBarTextColor(String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(this, R.color.actionBarTint))));
        recyclerView.setIndexBarColor(String.format("#%06X", (0xFFFFFF & ContextCompat.getColor(this, R.color.light_gray))));
        recyclerView.setIndexbarMargin(0);
        recyclerView.setIndexBarTransparentValue(1);
        recyclerView.setIndexBarCornerRadius(0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new ContactsListsAdapter(this);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the filtered adapter list; the tapped list goes to
                // ContactsActivity under the literal key "CONTACTS_LIST".
                ContactsList item = adapter.getItem(position);
                Intent intent = new Intent(ManageListsActivity.this, ContactsActivity.class);
                intent.putExtra("CONTACTS_LIST", item);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String searchBarText) {
                filterContacts(searchBarText);
            }
        });
    }

    private void loadInfo() {
        if(contactsCategory != null)
            setTitle(contactsCategory.getName());

        syncBalance.setText(String.valueOf(getCApp().getSyncBalance()));
    }

    /**
     * Case-insensitive substring match of the trimmed term against each title, e.g. " WORK"
     * matches "Coworkers"; unlike the category screen, the term is not stored.
     */
    private void filterContacts(String searchTerm) {
        searchTerm = searchTerm.trim().toLowerCase();
        ArrayList<ContactsList> filteredContacts = new ArrayList<>();

        if(allContacts == null) {
            adapter.setList(filteredContacts);
            adapter.notifyDataSetChanged();
            return;
        }

        for(ContactsList contact : allContacts) {
            if(contact.getTitle().toLowerCase().contains(searchTerm))
                filteredContacts.add(contact);
        }

        adapter.setList(filteredContacts);
        adapter.notifyDataSetChanged();
    }

    private void getContactsLists() {
        // Without a category there is no id to request, so the load, its progress indicator and
        // the retry hook are all skipped.
        if(contactsCategory == null)
            return;

        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContactsLists();
            }
        });
        showNoData(false);
        getLoadManager().startProgress();
        // The result arrives in onContactsListsRetrieved.
        new UserManager(this).getContactsLists(contactsCategory.getId(), this);
    }

    @Override
    public void onContactsListsRetrieved(final ArrayList<ContactsList> contacts, boolean success, String errorMessage) {
        if(success && contacts != null) {
            getLoadManager().finishProgress(true);
            // Sorts by the first character of the title only; the stable sort keeps server order
            // among equal initials, and titles must be non-empty for charAt(0).
            Collections.sort(contacts, new Comparator<ContactsList>() {
                @Override
                public int compare(ContactsList o1, ContactsList o2) {
                    return Util.compareStrings("" + o1.getTitle().charAt(0), "" + o2.getTitle().charAt(0));
                }
            });
            // Replaces the master list, then refills the adapter with every list.
            allContacts = contacts;

            adapter.clear();
            adapter.addAll(contacts);
            adapter.notifyDataSetChanged();

            showNoData(adapter.isEmpty());

            updateTotalContacts();
        } else {
            getLoadManager().finishProgress(false, errorMessage);
        }
    }

    /**
     * Adds up each list's count across allContacts, e.g. lists of 10 and 25 contacts show 35.
     */
    private void updateTotalContacts() {
        int totalData = 0;
        for(ContactsList list :  allContacts)
            totalData += list.getCount();

        totalCount.setText(String.valueOf(totalData));
    }

    @OnClick(R.id.refresh)
    public void onRefreshPressed(View view) {
        getContactsLists();
    }

    @OnClick(R.id.delete)
    public void onDeleteListsPressed(View view) {
        // Collects the string ids of checked items in the visible list; if none are checked,
        // nothing is shown or sent.
        ArrayList<String> listsIds = new ArrayList<>();
        for(int i=0; i<adapter.getItemCount(); i++) {
            if(adapter.getItem(i).isChecked())
                listsIds.add(adapter.getItem(i).getId());
        }

        if(listsIds.isEmpty())
            return;

        getDialogHelper().showLoadingDialog(this, "Deleting");
        new UserManager(this).deleteLists(listsIds, this);
    }

    @Override
    public void onContactsListsDeleted(ArrayList<String> idsDeleted, boolean success, String errorMessage) {
        if(!success) {
            getDialogHelper().hideLoadingDialogError(this, "Delete Failed", errorMessage);
            return;
        }

        getDialogHelper().hideLoadingDialog();
        // Walks backwards so each removal leaves the unvisited indexes valid. Both lists are
        // pruned so filtering and the total stay consistent.
        for (int i=adapter.getList().size()-1; i>=0; i--) {
            if(idsDeleted.contains(adapter.getList().get(i).getId()))
                adapter.getList().remove(i);
        }
        for (int i=allContacts.size()-1; i>=0; i--) {
            if(idsDeleted.contains(allContacts.get(i).getId()))
                allContacts.remove(i);
        }

        adapter.notifyDataSetChanged();
        showNoData(adapter.isEmpty());

        updateTotalContacts();
    }

    /**
     * The add button and the empty-state retry button both open this dialog; the request built
     * below reads contactsCategory's id, so a category must be set.
     */
    @OnClick({R.id.add, R.id.noDataRetry})
    public void onAddListPressed(View view) {
        new StylishDialog(this)
                .setIconRes(R.drawable.data_name)
                .setTitle("Add Contact List")
                .setBody("Type list name")
                .setPositiveButton("Create", new StylishDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(StylishDialog stylishDialog, View buttonView) {

                    }
                })
                .setNegativeButton("Cancel", null)
                .setInput("", "Required", new StylishDialog.InputListener() {
                    @Override
                    public boolean check(String input) {
                        return !input.trim().isEmpty();
                    }

                    @Override
                    public void onConfirmClicked(StylishDialog stylishDialog, String input) {
                        // The loading dialog is closed by onContactsListCreated on either outcome.
                        getDialogHelper().showLoadingDialog(ManageListsActivity.this, "Creating");
                        new UserManager(ManageListsActivity.this).createContactsList(contactsCategory.getId(), input, ManageListsActivity.this);
                        stylishDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onContactsListCreated(ContactsList createdList, boolean success, String errorMessage) {
        if(success && createdList != null) {
            getDialogHelper().hideLoadingDialog();

            allContacts.add(createdList);
            Collections.sort(allContacts, new Comparator<ContactsList>() {
                @Override
                public int compare(ContactsList o1, ContactsList o2) {
                    return Util.compareStrings("" + o1.getTitle().charAt(0), "" + o2.getTitle().charAt(0));
                }
            });
            // The search bar's current text, trimmed and lowercased, decides whether the new list
            // is shown; empty text matches any title.
            if (createdList.getTitle().toLowerCase().contains(searchBar.getText().trim().toLowerCase()))
                adapter.add(createdList);
            Collections.sort(adapter.getList(), new Comparator<ContactsList>() {
                @Override
                public int compare(ContactsList o1, ContactsList o2) {
                    return Util.compareStrings("" + o1.getTitle().charAt(0), "" + o2.getTitle().charAt(0));
                }
            });
            adapter.notifyDataSetChanged();
            showNoData(adapter.isEmpty());
            // Tells other subscribers that a list was added. ManageContactsCategoriesActivity
            // reloads on this code, while this class's own switch has no case for it.
            EventBus.getDefault().post(new MessageEvent(MessageEvent.CONTACTS_LIST_CREATED));
        } else {
            getDialogHelper().hideLoadingDialogError(this, "Create Failed", errorMessage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case MessageEvent.REFRESH_BALANCE: {
                syncBalance.setText(String.valueOf(getCApp().getSyncBalance()));
                break;
            }
            case MessageEvent.REFRESH_CONTACTS_LISTS: {
                // Full reload; the view argument is unused.
                onRefreshPressed(null);
                break;
            }
            case MessageEvent.CONTACTS_LIST_DELETED: {
                // The deleted list's id arrives as a String under "ID" and is matched with equals.
                // The loop stops at the first match, so at most one entry is removed.
                String listId = (String)event.get("ID");
                for (ContactsList list : adapter.getList()) {
                    if (list.getId().equals(listId)) {
                        adapter.remove(list);
                        allContacts.remove(list);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                showNoData(adapter.isEmpty());
                updateTotalContacts();
                break;
            }
            case MessageEvent.CONTACTS_LISTS_UPDATED: {
                // With an "ITEM" payload, the matching list is swapped in place in both lists,
                // found by indexOf and so by ContactsList equality. Without one, the whole
                // category is reloaded.
                if(event.containsKey("ITEM")) {
                    ContactsList list = (ContactsList)event.get("ITEM");
                    for(int i=0; i<allContacts.size(); i++) {
                        int idx = allContacts.indexOf(list);
                        if(idx != -1)
                            allContacts.set(idx, list);
                        idx = adapter.getList().indexOf(list);
                        if(idx != -1)
                            adapter.getList().set(idx, list);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    getContactsLists();
                }
                break;
            }
        }
    }

    /**
     * Intent extra key shared with ManageContactsCategoriesActivity, which puts the tapped
     * category under it.
     */
    public static final String CONTACTS_CATEGORY = "CONTACTS_CATEGORY";
}
