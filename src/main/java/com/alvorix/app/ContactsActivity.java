/*
 * Shows the contacts of one contacts list received through the intent, pages them from the server
 * with search and sort, and lets the user add, edit, delete, move and sync them. Every fetch goes
 * from getContacts to UserManager and returns in onContactsRetrieved, which fills allContacts.
 * Both the list adapter and the grid adapter read that same list, and the adapter field points to
 * whichever is shown, so every change ends in adapter.notifyDataSetChanged. Bulk actions act on
 * contacts whose checked flag is set, and their callbacks trim allContacts and totalContacts in
 * place. EventBus registration in onCreate is matched by unregister in onDestroy.
 */
package com.alvorix.app;

import adapters.ContactsAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.User.adapters.GridContactsAdapter;
import com.alvorix.app.User.dialogs.ConfirmSyncContactsDialog;
import com.alvorix.app.User.dialogs.SelectListDialog;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import components.ContactLayout;

import es.dmoral.toasty.Toasty;

import global.CustomViews.SearchBar;

import helpers.Util;

import java.util.ArrayList;

import networking.beans.Contact;
import networking.beans.ContactsList;
import networking.beans.MessageEvent;
import networking.interfaces.ContactMoved;
import networking.interfaces.ContactsDeleted;
import networking.interfaces.ContactsMoved;
import networking.interfaces.ContactsRetrieved;
import networking.managers.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

public class ContactsActivity extends BaseActivity implements ContactsRetrieved, ContactMoved, ContactsDeleted, ContactsMoved
{
    /**
     * Intent extra key under which the ContactsList is both received here and handed on to
     * ContactActionActivity.
     */
    public static final String CONTACTS_LIST = "CONTACTS_LIST";

    /**
     * Request code for adding a contact; onActivityResult appends the returned contact to
     * allContacts.
     */
    private static final int ADD_CONTACT_RQ = 300;
    /**
     * Request code for editing from the list view; onActivityResult replaces the matching loaded
     * entry with the returned contact.
     */
    private static final int EDIT_CONTACT_RQ = 301;

    @BindView(R.id.searchBar)
    SearchBar searchBar;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.add)
    View add;
    @BindView(R.id.delete)
    View delete;
    @BindView(R.id.move)
    View move;
    @BindView(R.id.totalCount)
    TextView totalCount;
    @BindView(R.id.selectAllLayout)
    LinearLayout selectAllLayout;
    @BindView(R.id.syncBalance)
    TextView syncBalance;
    @BindView(R.id.sortBySegment)
    SegmentedControl sortBySegment;

    /**
     * Page sent with the next request; reset to 1 on refresh and then overwritten by the page each
     * successful response reports.
     */
    int page = 1;
    /**
     * Select-all state; it decides what sync reports as the selection and is cleared whenever a
     * first page arrives.
     */
    boolean selectAll = false;
    /**
     * Menu item id shown as checked in the sort-by popup.
     */
    int sortBy = R.id.name;
    /**
     * Sort key sent to the server, set by the segmented control; together with sortMode it is also
     * compared against each response to drop stale ones.
     */
    String sortByFilter = "name";
    String sortMode = "asc";
    String viewMode = "list";
    /**
     * Loaded contacts, handed by reference to whichever adapter is active, so changes here appear
     * after notifyDataSetChanged.
     */
    ArrayList<Contact> allContacts = new ArrayList<>();
    ContactsList contactsList;
    /**
     * Total shown in totalCount, seeded from the list's count and then adjusted locally on add,
     * delete, move and remote delete.
     */
    int totalContacts;

    ContactsAdapter listAdapter;
    GridContactsAdapter gridAdapter;
    /**
     * The adapter currently attached to recyclerView, either listAdapter or gridAdapter.
     */
    RecyclerView.Adapter adapter;

    /**
     * Kept as a field so configureGrid can remove the same decoration instance that configureList
     * adds.
     */
    DividerItemDecoration dividerItemDecoration;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        // Binding has to happen before any injected view is touched.
        ButterKnife.bind(this);

        // Read before initializeViews, which needs the list's title, id and count.
        contactsList = (ContactsList) getIntent().getSerializableExtra(CONTACTS_LIST);
        initializeViews();
        EventBus.getDefault().register(this);
        loadInfo();

        // Starts the first fetch through the loading listener's load-more path while page is still
        // 1.
        recyclerView.loadMore();
    }

    private void initializeViews()
    {
        searchBar.setSearchHint("Search by name");
        dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), LinearLayout.VERTICAL);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        // Refresh restarts paging at 1 and re-enables load more, which reaching the last page may
        // have turned off; load more simply requests the current page.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener()
        {
            @Override
            public void onRefresh()
            {
                page = 1;
                recyclerView.setLoadingMoreEnabled(true);
                getContacts();
            }

            @Override
            public void onLoadMore()
            {
                getContacts();
            }
        });
        // Starts in list mode to match the initial viewMode value.
        configureList();
        // Typing, pressing search and cancelling all restart paging through refresh, so results
        // always match the current query.
        searchBar.setSearchBarTextChanged(new SearchBar.SearchBarTextChanged()
        {
            @Override
            public void onSearchBarTextChanged(String newText)
            {
                recyclerView.refresh();
            }
        });
        searchBar.setSearchBarSearchButtonClicked(new SearchBar.SearchBarSearchButtonClicked()
        {
            @Override
            public void onSearchBarSearchButtonClicked(String query)
            {
                recyclerView.refresh();
            }
        });
        searchBar.setSearchBarCancelButtonClicked(new SearchBar.SearchBarCancelButtonClicked()
        {
            @Override
            public void onSearchBarCancelButtonClicked()
            {
                recyclerView.refresh();
            }
        });

        setTitle(contactsList.getTitle());
        // Add, move and delete are shown only when Util.isInteger accepts the list id.
        add.setVisibility(Util.isInteger(contactsList.getId()) ? View.VISIBLE : View.GONE);
        move.setVisibility(Util.isInteger(contactsList.getId()) ? View.VISIBLE : View.GONE);
        delete.setVisibility(!Util.isInteger(contactsList.getId()) ? View.GONE : View.VISIBLE);
        totalContacts = contactsList.getCount();
        totalCount.setText(String.valueOf(totalContacts));
        // Segment 1 maps to the name sort, matching the initial sortByFilter.
        sortBySegment.setSelectedSegment(1);
        sortBySegment.addOnSegmentClickListener(new OnSegmentClickListener()
        {
            @Override
            public void onSegmentClick(SegmentViewHolder segmentView)
            {
                // Maps the tapped position to a sort key; a position outside 0 to 4 keeps "name".
                // For example, with "name" ascending, tapping segment 1 again flips to "desc",
                // while tapping segment 3 switches to "email" and keeps the current direction.
                int position = segmentView.getAbsolutePosition();
                String sort = "name";
                switch (position)
                {
                    case 1:
                        sort = "name";
                        break;
                    case 0:
                        sort = "image";
                        break;
                    case 2:
                        sort = "social";
                        break;
                    case 3:
                        sort = "email";
                        break;
                    case 4:
                        sort = "phone";
                        break;
                }

                // Tapping the active segment again toggles the sort direction
                if (sort.equals(sortByFilter))
                {
                    if (sortMode.equals("asc"))
                        sortMode = "desc";
                    else
                        sortMode = "asc";

                    recyclerView.refresh();
                }
                else
                {
                    sortByFilter = sort;
                    recyclerView.refresh();
                }
            }
        });
    }

    private void loadInfo()
    {
        syncBalance.setText(String.valueOf(getCApp().getSyncBalance()));
    }

    @Override
    public void onContactMoved(Contact contact, boolean success, String errorMessage)
    {
        // On success the loading dialog closes and the loaded entry equal to the moved contact is
        // removed only when its list id differs from the returned one; the loop stops after that
        // first removal.
        if (success && contact != null)
        {
            getDialogHelper().hideLoadingDialog();
            for (int i = 0; i < allContacts.size(); i++)
            {
                if (allContacts.get(i).equals(contact))
                {
                    if (allContacts.get(i).getListId() != contact.getListId())
                    {
                        allContacts.remove(i);
                        EventBus.getDefault().post(new MessageEvent(MessageEvent.CONTACTS_LISTS_UPDATED));
                        adapter.notifyDataSetChanged();
                        totalContacts--;
                        totalCount.setText(String.valueOf(totalContacts));
                        break;
                    }
                }
            }
        }
        else
        {
            getDialogHelper().hideLoadingDialogError(ContactsActivity.this, "Move Failed", errorMessage);
        }
    }

    private void getContacts()
    {
        // Retry reissues the request with whatever page, search and sort are current at that
        // moment.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getContacts();
            }
        });

        // Trimmed so surrounding spaces do not count as a different search; onContactsRetrieved
        // compares the response against the same trimmed text.
        String search = searchBar.getText().trim();
        new UserManager(this).getListContacts(contactsList.getId(), sortByFilter, sortMode, page, search, this);
    }

    @Override
    public void onContactsRetrieved(ArrayList<Contact> contacts, String search, String sort, String sortMode, int count, int page, int lastPage, boolean success, String errorMessage)
    {
        // Ignore responses for a search or sort that is no longer current
        if (search.equals(searchBar.getText().trim()) && sortByFilter.equals(sort) && this.sortMode.equals(sortMode))
        {
            // On failure allContacts is left as it was and the error goes to the load manager.
            if (success && contacts != null)
            {
                getLoadManager().finishProgress(true);
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                // Once the reported page passes lastPage there is nothing more to fetch, so load
                // more stays off until the next refresh.
                if (page > lastPage)
                    recyclerView.setLoadingMoreEnabled(false);

                // Checked against the requested page before it is overwritten, so a first-page
                // answer replaces the list and resets select-all. Example: after a refresh page is
                // 1; a reply reporting page 2 clears the list, adds its contacts and sets page to
                // 2 for the next load more.
                if (this.page == 1)
                {
                    selectAll = false;
                    ((ImageView) selectAllLayout.getChildAt(0)).setColorFilter(ContextCompat.getColor(ContactsActivity.this, selectAll ? R.color.colorSchema22 : R.color.white));
                    ((TextView) selectAllLayout.getChildAt(1)).setTextColor(ContextCompat.getColor(ContactsActivity.this, !selectAll ? R.color.white : R.color.colorSchema22));
                    allContacts.clear();
                }
                this.page = page;
                allContacts.addAll(contacts);
                adapter.notifyDataSetChanged();
                showNoData(contacts.isEmpty());
            }
            else
            {
                recyclerView.refreshComplete();
                recyclerView.loadMoreComplete();
                getLoadManager().finishProgress(false, errorMessage);
            }
        }
    }

    @OnClick(R.id.viewMode)
    public void onViewModePressed(View v)
    {
        // Each toggle rebuilds the adapter and layout manager for the other mode over the same
        // data.
        if (viewMode == "list")
        {
            viewMode = "grid";
            configureGrid();
        }
        else
        {
            viewMode = "list";
            configureList();
        }
    }

    private void configureGrid()
    {
        // A fresh adapter over the same allContacts list, so switching modes reloads nothing from
        // the server.
        gridAdapter = new GridContactsAdapter(this);
        gridAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Grid taps open the contact without a request code, so no edit result returns to
                // onActivityResult.
                Contact contact = gridAdapter.getItem(position);
                Intent intent = new Intent(ContactsActivity.this, ContactActionActivity.class);
                intent.putExtra("CONTACT", contact);
                startActivity(intent);
            }
        });
        gridAdapter.setList(allContacts);
        // Grid cells get no divider and are laid out three per row.
        recyclerView.removeItemDecoration(dividerItemDecoration);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(ContactsActivity.this, 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = gridAdapter;
        recyclerView.setAdapter(adapter);
    }

    private void configureList()
    {
        // A fresh list adapter over the same allContacts list.
        listAdapter = new ContactsAdapter(this);
        listAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // List taps also pass the current list and wait on EDIT_CONTACT_RQ so the edited
                // contact can replace the old one.
                Contact contact = listAdapter.getItem(position);
                Intent intent = new Intent(ContactsActivity.this, ContactActionActivity.class);
                intent.putExtra(ContactsActivity.CONTACTS_LIST, contactsList);
                intent.putExtra("CONTACT", contact);
                ContactsActivity.this.startActivityForResult(intent, EDIT_CONTACT_RQ);
            }
        });
        listAdapter.setOnMoveItemClick(new ContactLayout.OnMoveItemClick()
        {
            @Override
            public void onMoveContactClicked(final Contact contact)
            {
                // The dialog callback's contactsList parameter shadows the field, so the current
                // list is reached through ContactsActivity.this; the dialog is limited to the
                // current category and the result comes back in onContactMoved.
                SelectListDialog dialog = new SelectListDialog()
                        .setContactsListSelected(new SelectListDialog.ContactsListSelected()
                        {
                            @Override
                            public void onContactsListSelected(ContactsList contactsList)
                            {
                                getDialogHelper().showLoadingDialog(ContactsActivity.this, "Updating");
                                new UserManager(ContactsActivity.this).moveContactToList(contact.getId(), contactsList.getId(), ContactsActivity.this);
                            }
                        })
                        .setCategoryId(ContactsActivity.this.contactsList.getCategoryId());
                dialog.show(getSupportFragmentManager());
            }
        });
        listAdapter.setList(allContacts);
        // Adds the divider that configureGrid removes.
        recyclerView.addItemDecoration(dividerItemDecoration);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ContactsActivity.this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = listAdapter;
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.sortBy)
    public void onSortByPressed(View v)
    {
        // Shows the sort menu with the current choice checked; picking an item stores its id and
        // restarts paging.
        PopupMenu popup = new PopupMenu(ContactsActivity.this, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                sortBy = item.getItemId();
                recyclerView.refresh();
                return true;
            }
        });
        popup.getMenuInflater().inflate(R.menu.contacts_sortby, popup.getMenu());
        popup.getMenu().findItem(sortBy).setChecked(true);
        popup.show();
    }

    @OnClick(R.id.add)
    public void onAddContactsPressed(View v)
    {
        // Hands over the current list; the new contact comes back under ADD_CONTACT_RQ.
        Intent intent = new Intent(ContactsActivity.this, ContactActionActivity.class);
        intent.putExtra(CONTACTS_LIST, contactsList);
        startActivityForResult(intent, ADD_CONTACT_RQ);
    }

    @OnClick(R.id.delete)
    public void onDeleteContactsPressed(View v)
    {
        // Collects ids of checked contacts; with none checked the method returns without any
        // message.
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            if (allContacts.get(i).isChecked())
                ids.add(allContacts.get(i).getId());
        }

        if (ids.isEmpty())
        {
            return;
        }

        // The loading dialog stays up until onContactsDeleted closes it.
        getDialogHelper().showLoadingDialog(this, "Deleting");
        new UserManager(this).deleteContacts(ids, this);
    }

    @Override
    public void onContactsDeleted(ArrayList<Integer> contactIds, boolean success, String errorMessage)
    {
        if (!success)
        {
            getDialogHelper().hideLoadingDialogError(ContactsActivity.this, "Delete Failed", errorMessage);
            return;
        }

        getDialogHelper().hideLoadingDialog();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CONTACTS_LISTS_UPDATED));
        // Walks backwards so removing an entry does not shift entries still to be visited.
        // Example: with matches at indices 1 and 2, removing index 2 first leaves index 1 where it
        // was.
        for (int i = allContacts.size()-1; i >= 0; i--)
        {
            if (contactIds.contains(allContacts.get(i).getId()))
                allContacts.remove(i);
        }

        adapter.notifyDataSetChanged();
        // Lowered by the number of ids reported as deleted, whether or not each was among the
        // loaded contacts.
        totalContacts-=contactIds.size();
        totalCount.setText(String.valueOf(totalContacts));
    }

    @OnClick(R.id.move)
    public void onMoveContactsPressed(View v)
    {
        // Only confirms that something is checked before asking for a target list; unlike delete,
        // an empty selection shows a toast.
        boolean checked = false;
        for (int i = 0; i < allContacts.size(); i++)
        {
            if (allContacts.get(i).isChecked())
            {
                checked = true;
                break;
            }
        }

        if (!checked)
        {
            Toasty.info(this, "Select Contacts").show();
            return;
        }

        SelectListDialog dialog = new SelectListDialog().setContactsListSelected(new SelectListDialog.ContactsListSelected()
        {
            @Override
            public void onContactsListSelected(ContactsList contactsList)
            {
                moveContactsToList(contactsList);
            }
        }).setCategoryId(contactsList.getCategoryId());
        dialog.show(getSupportFragmentManager());
    }

    private void moveContactsToList(ContactsList contactsListSelected)
    {
        // Choosing the list already shown does nothing.
        if (contactsListSelected.equals(contactsList))
            return;

        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < allContacts.size(); i++)
        {
            if (allContacts.get(i).isChecked())
                ids.add(allContacts.get(i).getId());
        }

        // onContactsMoved closes this dialog on either outcome.
        getDialogHelper().showLoadingDialog(this, "Moving");
        new UserManager(this).moveContactsToList(ids, contactsListSelected.getId(), this);
    }

    @Override
    public void onContactsMoved(ArrayList<Integer> contactIds, boolean success, String errorMessage)
    {
        if (!success)
        {
            getDialogHelper().hideLoadingDialogError(ContactsActivity.this, "Move Failed", errorMessage);
            return;
        }

        getDialogHelper().hideLoadingDialog();
        EventBus.getDefault().post(new MessageEvent(MessageEvent.CONTACTS_LISTS_UPDATED));
        // Same backward removal as in onContactsDeleted.
        for (int i = allContacts.size()-1; i >= 0; i--)
        {
            if (contactIds.contains(allContacts.get(i).getId()))
                allContacts.remove(i);
        }

        adapter.notifyDataSetChanged();
        totalContacts-=contactIds.size();
        totalCount.setText(String.valueOf(totalContacts));
    }

    @OnClick(R.id.sync)
    public void onSyncContactsPressed(View v)
    {
        // Collects ids of checked contacts; with none checked no dialog opens.
        ArrayList<Integer> ids = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            if (allContacts.get(i).isChecked())
                ids.add(allContacts.get(i).getId());
        }

        if (ids.isEmpty())
        {
            return;
        }

        // With select-all on, the dialog gets the full total and the list id rather than just the
        // loaded selection; otherwise the checked count and a null list id. Example: 250 contacts,
        // 20 loaded, select-all on gives 250 and the list id; checking 3 by hand gives 3 and null.
        ConfirmSyncContactsDialog dialog = new ConfirmSyncContactsDialog()
                .setTotalCount(selectAll ? totalContacts : ids.size())
                .setContactsIds(ids)
                .setListId(selectAll ? contactsList.getId() : null);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // The new contact is appended after the loaded contacts, not placed by the sort order, and
        // the total rises by one.
        if (requestCode == ADD_CONTACT_RQ && resultCode == RESULT_OK)
        {
            Contact contact = (Contact) data.getSerializableExtra("CONTACT");
            if (contact == null)
                return;

            allContacts.add(contact);
            adapter.notifyDataSetChanged();
            showNoData(false);
            totalContacts++;
            totalCount.setText(String.valueOf(totalContacts));
            EventBus.getDefault().post(new MessageEvent(MessageEvent.CONTACTS_LISTS_UPDATED));
        }
        else if (requestCode == EDIT_CONTACT_RQ && resultCode == RESULT_OK)
        {
            Contact contact = (Contact) data.getSerializableExtra("CONTACT");
            if (contact == null)
                return;

            // Every equal entry is replaced; the loop does not stop at the first match.
            for (int i = 0; i < allContacts.size(); i++)
            {
                if (allContacts.get(i).equals(contact))
                    allContacts.set(i, contact);
            }

            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.selectAllLayout)
    public void onSelectAllPressed(View v)
    {
        // Toggles select-all, recolors its icon and label, and sets the checked flag on every
        // loaded contact.
        selectAll = !selectAll;
        ((ImageView) selectAllLayout.getChildAt(0)).setColorFilter(ContextCompat.getColor(ContactsActivity.this, selectAll ? R.color.colorSchema22 : R.color.white));
        ((TextView) selectAllLayout.getChildAt(1)).setTextColor(ContextCompat.getColor(ContactsActivity.this, !selectAll ? R.color.white : R.color.colorSchema22));
        for (Contact contact : allContacts)
        {
            contact.setChecked(selectAll);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Matches the register call in onCreate so the bus stops holding this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent)
    {
        // Only codes 1, 8 and 22 are handled; any other code is ignored.
        switch (messageEvent.getCode())
        {
            case MessageEvent.REFRESH_BALANCE:
                // Sync balance changed
                syncBalance.setText(String.valueOf(getCApp().getSyncBalance()));
                break;
            case MessageEvent.CONTACT_DELETED:
                // A contact was deleted elsewhere; its id is under "ID"
                int id = (int) messageEvent.get("ID");
                // Breaking right after remove keeps the for-each loop from continuing over the
                // changed list.
                for (Contact contact : allContacts)
                {
                    if (contact.getId() == id)
                    {
                        allContacts.remove(contact);
                        adapter.notifyDataSetChanged();
                        break;
                    }
                }
                // The total drops by one whether or not the contact was among those loaded.
                totalContacts--;
                totalCount.setText(String.valueOf(totalContacts));
                break;
            case MessageEvent.REFRESH_CONTACTS:
                // Reload the list
                recyclerView.refresh();
                break;
        }
    }
}
