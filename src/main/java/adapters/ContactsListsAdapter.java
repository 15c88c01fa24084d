/*
 * Shows the user's contacts lists as swipeable ContactsListLayout rows built in code. Taps on a
 * row go to the item-click listener of the base adapter. Each bind ends by handing the row to
 * bindView.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Base.BaseRecyclerSwipeAdapter;

import components.ContactsListLayout;

import networking.beans.ContactsList;

public class ContactsListsAdapter extends BaseRecyclerSwipeAdapter<ContactsList> {

    public ContactsListsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder gets this same row whatever the viewType, which is why the casts in
        // onBindViewHolder and CViewHolder need no check.
        ContactsListLayout layout = new ContactsListLayout(getContext());
        // The row is built in code rather than inflated into parent, so it is given
        // RecyclerView.LayoutParams here: full width, height from its content.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder cHolder = (CViewHolder) holder;
        ContactsListLayout contactsListLayout = cHolder.contactsListLayout;
        // A recycled row is refilled with the list at this position, and its click listener is
        // replaced so it reports this bind's position.
        contactsListLayout.setContactsList(getItem(position));
        contactsListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time, so one set after binding still gets taps;
                // with none set the tap is dropped. It receives a null parent and id 0.
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
        // Kept last so the swipe manager records the bound position and closes the row unless it
        // is the open one.
        bindView(cHolder.itemView, position);
    }

    public class CViewHolder extends RecyclerView.ViewHolder {

        public ContactsListLayout contactsListLayout;

        public CViewHolder(View itemView) {
            super(itemView);
            // Safe to cast only because onCreateViewHolder never builds anything but
            // ContactsListLayout rows.
            contactsListLayout = (ContactsListLayout) itemView;
        }
    }
}
