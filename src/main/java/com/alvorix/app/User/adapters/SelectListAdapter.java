/*
 * Lists contact lists to pick one: each row shows the list's title and contact count. A row tap
 * is passed to the item click listener with the row's position.
 */
package com.alvorix.app.User.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import networking.beans.ContactsList;

public class SelectListAdapter extends BaseRecyclerViewAdapter<ContactsList> {

    public SelectListAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Single-selection row layout. Its radio button is hidden on bind, since a tap on the row
        // already makes the choice.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_selection_item, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        ContactsList contactsList = getItem(position);

        // Example: a list titled "Clients" holding 12 contacts shows "Clients (12)".
        viewHolder.name.setText(contactsList.getTitle() + " (" + contactsList.getCount() + ")");
        viewHolder.radioButton.setVisibility(View.GONE);

        // Reassigned on each bind so the captured position matches the item now shown. The
        // listener gets a null AdapterView and id 0.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no listener is set, the tap is ignored.
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.radioButton)
        public RadioButton radioButton;

        /**
         * The whole row view, used as the click target.
         */
        public View view;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Kept after ButterKnife.bind, which fills the name and radioButton fields that
            // onBindViewHolder relies on.
            this.view = view;
        }
    }
}
