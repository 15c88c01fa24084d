/*
 * Shows the user's contact categories in a searchable, alphabet-indexed list and keeps it in step
 * with the server and with app-wide events. Loading, creating and deleting each start a
 * UserManager request with this activity as the callback, and the matching onContactsCategories...
 * or onContactsCategoryCreated method updates the screen. Two lists are kept: allContacts holds
 * every category, while the adapter holds only those whose name contains currentSearchTerm, so
 * each change has to be applied to both. EventBus messages arrive on the main thread between
 * onCreate and onDestroy. They refresh the balance, reload everything or drop one deleted
 * category.
 */
package com.alvorix.app.User;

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
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.ContactsCategoriesAdapter;

import global.CustomViews.SearchBar;
import global.CustomViews.StylishDialog.StylishDialog;

import helpers.Util;

import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import networking.beans.ContactsCategory;
import networking.beans.MessageEvent;
import networking.interfaces.ContactsCategoriesDeleted;
import networking.interfaces.ContactsCategoriesRetrieved;
import networking.interfaces.ContactsCategoryCreated;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity passes itself as the listener to each UserManager request, so all three results
 * come back through these interface methods.
 */
public class ManageContactsCategoriesActivity  extends BaseActivity implements
        ContactsCategoriesRetrieved, ContactsCategoryCreated, ContactsCategoriesDeleted {
    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.recyclerView)
    IndexFastScrollRecyclerView recyclerView;
    @BindView(R.id.totalCount)
    TextView totalCount;
    @BindView(R.id.syncBalance)
    TextView syncBalance;

    /**
     * Backs the recycler view and holds only the visible, search-filtered subset of allContacts.
     */
    ContactsCategoriesAdapter adapter;

    /**
     * Every category from the last successful load, plus later creations and minus deletions;
     * filtering and the total always read from this list, not from the adapter.
     */
    ArrayList<ContactsCategory> allContacts = new ArrayList<>();

    /**
     * Last search text, already trimmed and lowercased by filterContacts. It starts empty, and
     * since every name contains the empty string, a newly created category is shown until a search
     * is typed.
     */
    String currentSearchTerm = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_contacts_categories);
        // Binding must run before initializeViews, because it fills the view fields that method
        // configures.
        ButterKnife.bind(this);

        initializeViews();
        // Registered before the first load so events posted while it is in flight still reach
        // onMessageEvent; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        getContactsLists();
        loadInfo();
    }

    private void initializeViews() {
        searchBar.setSearchHint("Search by name");

        // Masking with 0xFFFFFF drops the alpha byte and the format prints the remaining RGB as
        // six hex digits, e.g. 0xFF336699 becomes "#336699".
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

        adapter = new ContactsCategoriesAdapter(this);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's filtered list. The whole category is passed under
                // ManageListsActivity.CONTACTS_CATEGORY, which that screen reads back in onCreate.
                ContactsCategory item = adapter.getItem(position);
                Intent intent = new Intent(ManageContactsCategoriesActivity.this, ManageListsActivity.class);
                intent.putExtra(ManageListsActivity.CONTACTS_CATEGORY, item);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);

        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged() {
            @Override
            public void onSearchBarTextChanged(String searchBarText) {
                // Each text change refilters from allContacts, so clearing the search brings every
                // category back.
                filterContacts(searchBarText);
            }
        });
    }

    private void loadInfo() {
        syncBalance.setText(String.valueOf(getCApp().getSyncBalance()));
    }

    /**
     * Rebuilds the adapter list from scratch with a case-insensitive substring match of the
     * trimmed term against each name, keeping allContacts order; e.g. " FRI " matches "Best
     * friends".
     */
    private void filterContacts(String searchTerm) {
        searchTerm = searchTerm.trim().toLowerCase();
        currentSearchTerm = searchTerm;
        ArrayList<ContactsCategory> filteredContacts = new ArrayList<>();

        // A null master list yields an empty adapter instead of an exception.
        if(allContacts == null) {
            adapter.setList(filteredContacts);
            adapter.notifyDataSetChanged();
            return;
        }

        for(ContactsCategory contact : allContacts) {
            if(contact.getName().toLowerCase().contains(searchTerm))
                filteredContacts.add(contact);
        }

        adapter.setList(filteredContacts);
        adapter.notifyDataSetChanged();
    }

    /**
     * Starts a full reload. The retry button is pointed back at this method, the empty-state view
     * is hidden while the progress indicator runs, and the result arrives in
     * onContactsCategoriesRetrieved.
     */
    private void getContactsLists() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContactsLists();
            }
        });
        showNoData(false);
        getLoadManager().startProgress();
        new UserManager(this).getContactsCategories(this);
    }

    @Override
    public void onContactsCategoriesRetrieved(final ArrayList<ContactsCategory> contacts, boolean success, String errorMessage) {
        // A failed request or a null list leaves the current data untouched and shows the error
        // through the load manager.
        if(success && contacts != null) {
            getLoadManager().finishProgress(true);
            // Orders by the first character of each name only, so names sharing an initial tie,
            // and Collections.sort is stable, so tied names keep the server's order. Names must be
            // non-empty, since charAt(0) throws on an empty string.
            Collections.sort(contacts, new Comparator<ContactsCategory>() {
                @Override
                public int compare(ContactsCategory o1, ContactsCategory o2) {
                    return Util.compareStrings("" + o1.getName().charAt(0), "" + o2.getName().charAt(0));
                }
            });
            // The sorted server list replaces the master list outright, and the adapter is
            // refilled with every item.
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
     * Sums the list counts of every category in allContacts, not just the filtered ones; e.g.
     * categories holding 3 and 5 lists show 8.
     */
    private void updateTotalContacts() {
        int totalLists = 0;
        for(ContactsCategory list :  allContacts)
            totalLists += list.getListsCount();

        totalCount.setText(String.valueOf(totalLists));
    }

    @OnClick(R.id.refresh)
    public void onRefreshPressed(View view) {
        getContactsLists();
    }

    @OnClick(R.id.delete)
    public void onDeleteListsPressed(View view) {
        // Only checked items in the adapter's current, possibly filtered list are collected. With
        // none checked, no dialog is shown and no request is sent.
        ArrayList<Integer> ids = new ArrayList<>();
        for(int i=0; i<adapter.getItemCount(); i++) {
            if(adapter.getItem(i).isChecked())
                ids.add(adapter.getItem(i).getId());
        }

        if(ids.isEmpty())
            return;

        getDialogHelper().showLoadingDialog(this, "Deleting");
        new UserManager(this).deleteContactsCategories(ids, this);
    }

    @Override
    public void onContactsCategoriesDeleted(ArrayList<Integer> idsDeleted, boolean success, String errorMessage) {
        if(!success) {
            getDialogHelper().hideLoadingDialogError(this, "Delete Failed", errorMessage);
            return;
        }

        getDialogHelper().hideLoadingDialog();
        // Both removal loops walk backwards, so removing index i never shifts the indexes still to
        // be visited. allContacts is pruned too, so a later filter or total does not bring deleted
        // categories back.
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
     * The add button and the empty-state retry button both open the create dialog.
     */
    @OnClick({R.id.add, R.id.noDataRetry})
    public void onAddListPressed(View view) {
        new StylishDialog(this)
                .setIconRes(R.drawable.data_name)
                .setTitle("Create List")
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
                        // The loading dialog opened here is closed by onContactsCategoryCreated on
                        // both success and failure.
                        getDialogHelper().showLoadingDialog(ManageContactsCategoriesActivity.this, "Creating");
                        new UserManager(ManageContactsCategoriesActivity.this).createContactsCategory(input, ManageContactsCategoriesActivity.this);
                        stylishDialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onContactsCategoryCreated(ContactsCategory createdList, boolean success, String errorMessage) {
        if(success && createdList != null) {
            getDialogHelper().hideLoadingDialog();

            allContacts.add(createdList);
            Collections.sort(allContacts, new Comparator<ContactsCategory>() {
                @Override
                public int compare(ContactsCategory o1, ContactsCategory o2) {
                    return Util.compareStrings("" + o1.getName().charAt(0), "" + o2.getName().charAt(0));
                }
            });
            if(createdList.getName().toLowerCase().contains(currentSearchTerm))
                adapter.add(createdList);
            Collections.sort(adapter.getList(), new Comparator<ContactsCategory>() {
                @Override
                public int compare(ContactsCategory o1, ContactsCategory o2) {
                    return Util.compareStrings("" + o1.getName().charAt(0), "" + o2.getName().charAt(0));
                }
            });
            adapter.notifyDataSetChanged();
            showNoData(adapter.isEmpty());
        } else {
            getDialogHelper().hideLoadingDialogError(this, "Create Failed", errorMessage);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the view updates below are allowed whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case MessageEvent.REFRESH_BALANCE: {
                syncBalance.setText(String.valueOf(getCApp().getSyncBalance()));
                break;
            }
            case MessageEvent.REFRESH_CONTACTS_LISTS:
            // A list created in ManageListsActivity changes a category's list count, so the whole
            // category set is reloaded; onRefreshPressed ignores its null view argument.
            case MessageEvent.CONTACTS_LIST_CREATED: {
                onRefreshPressed(null);
                break;
            }
            case MessageEvent.CONTACTS_CATEGORY_DELETED: {
                // The deleted category's integer id arrives under "ID". The loop stops at the
                // first match, so at most one entry is removed, and the empty state and total are
                // refreshed even when nothing matched.
                int listId = (int)event.get("ID");
                for (ContactsCategory list : adapter.getList()) {
                    if (list.getId() == listId) {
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
        }
    }
}
