/*
 * Shows the contacts of one list as swipeable ContactLayout rows built in code. Taps on a row go
 * to the item-click listener of the base adapter; the row's "move" action goes to the
 * OnMoveItemClick listener set here. Each bind ends by handing the row to bindView.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Base.BaseRecyclerSwipeAdapter;

import components.ContactLayout;

import networking.beans.Contact;

public class ContactsAdapter extends BaseRecyclerSwipeAdapter<Contact> {

    ContactLayout.OnMoveItemClick onMoveItemClick;

    public ContactsAdapter(Context context) {
        super(context);
    }

    public void setOnMoveItemClick(ContactLayout.OnMoveItemClick onMoveItemClick) {
        this.onMoveItemClick = onMoveItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ContactLayout layout = new ContactLayout(getContext());
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder cHolder = (CViewHolder) holder;
        ContactLayout contactLayout = cHolder.contactLayout;
        contactLayout.setContact(getItem(position));
        contactLayout.setOnMoveItemClick(onMoveItemClick);
        contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
        bindView(cHolder.itemView, position);
    }

    public class CViewHolder extends RecyclerView.ViewHolder {

        public ContactLayout contactLayout;

        public CViewHolder(View itemView) {
            super(itemView);
            contactLayout = (ContactLayout) itemView;
        }
    }
}
