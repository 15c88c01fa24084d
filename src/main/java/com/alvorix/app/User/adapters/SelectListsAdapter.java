/*
 * Lists contact lists to pick several: each row shows the list's title and contact count with a
 * check box. A tap anywhere on the row toggles it; the state lives in the row's
 * ContactsListHolder, which the dialog reads back.
 */
package com.alvorix.app.User.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import networking.beans.ContactsList;

/**
 * Each item wraps a ContactsList with its own checked flag, so check marks survive rows being
 * scrolled off and recycled.
 */
public class SelectListsAdapter extends BaseRecyclerViewAdapter<SelectListsAdapter.ContactsListHolder> {

    public SelectListsAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.simple_spinner_dropdown_item_with_check, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Declared final so the row's click listener can toggle this same check box.
        final CViewHolder viewHolder = (CViewHolder) holder;
        final ContactsListHolder contactsListHolder = getItem(position);
        ContactsList contactsList = contactsListHolder.getContactsList();

        viewHolder.title.setText(contactsList.getTitle() + " (" + contactsList.getCount() + ")");

        // Detach first: the recycled check box still holds the listener bound to a different
        // ContactsListHolder. setChecked would fire it and overwrite that holder's flag.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(contactsListHolder.isChecked());
        // Every later change, whether from tapping the box itself or from toggle() below, lands in
        // the holder captured for this row.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                contactsListHolder.setChecked(isChecked);
            }
        });

        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle() flips the box and fires the listener above, so a row tap updates the
                // holder exactly as a tap on the box does. This adapter never calls the item click
                // listener.
                viewHolder.checkBox.toggle();
            }
        });
    }

    /**
     * The flag starts from the constructor argument and changes only through setChecked, which the
     * check box listener calls.
     */
    public static class ContactsListHolder {
        ContactsList contactsList;
        boolean checked;

        public ContactsListHolder(ContactsList contactsList, boolean checked) {
            this.contactsList = contactsList;
            this.checked = checked;
        }

        public ContactsList getContactsList() {
            return contactsList;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;

        @BindView(R.id.checkBox)
        public CheckBox checkBox;

        /**
         * The row root, which gets the toggle-on-tap listener.
         */
        public View view;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
