/*
 * Lists strings, each with a radio button, and lets exactly one of them be chosen; the choice is
 * kept as a row index in selected, which is -1 when nothing is chosen. Each bind sets the radio
 * button from selected. Tapping the row or checking the button stores the new index, rebinds every
 * row with notifyDataSetChanged so the old choice is unchecked, and tells the ItemCheckedChange
 * callback. Items are ItemListHolder wrappers around the text.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

public class SingleSelectionAdapter extends BaseRecyclerViewAdapter<SingleSelectionAdapter.ItemListHolder> {


    public SingleSelectionAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_single_selection_item, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {
        final NormalViewHolder holder = (NormalViewHolder) mHolder;
        final ItemListHolder itemHolder = getItem(position);
        String item=itemHolder.getItem();

        holder.name.setText(item);
        // The old listener is removed before setChecked, so setting the state during binding does
        // not fire it and overwrite selected with a stale position.
        holder.radioButton.setOnCheckedChangeListener(null);
        // For example, with selected at 2, tapping row 4 sets selected to 4, and the full rebind
        // unchecks row 2 and checks row 4.
        holder.radioButton.setChecked(selected == position);
        holder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                selected = position;
                notifyDataSetChanged();
                // Only a change to checked reports the position; unchecking never calls the
                // callback.
                if (itemCheckedChange != null && checked) itemCheckedChange.onItemChecked(position);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected = position;
                notifyDataSetChanged();
                // Unlike the radio button's listener, a row tap reports the position every time,
                // even when that row was already selected.
                if (itemCheckedChange != null) itemCheckedChange.onItemChecked(position);
            }
        });
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.radioButton)
        public RadioButton radioButton;

        public NormalViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class ItemListHolder {
        private String item;

        public ItemListHolder(String item) {
            this.item = item;
        }

        public String getItem() {
            return item;
        }

        /**
         * Two holders are equal when their strings are equal, so items with the same text match
         * each other.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof SingleSelectionAdapter.ItemListHolder))
                return false;
            else
                return ((SingleSelectionAdapter.ItemListHolder) obj).getItem().equals(item);
        }

    }
    /**
     * Optional; both listeners check it for null before calling it.
     */
    ItemCheckedChange itemCheckedChange;

    public void setItemCheckedChange(ItemCheckedChange itemCheckedChange) {
        this.itemCheckedChange = itemCheckedChange;
    }

    public interface ItemCheckedChange {
        void onItemChecked(int position);
    }
    /**
     * -1 matches no row, so at first no radio button is checked.
     */
    int selected = -1;

    public int getSelected() {
        return selected;
    }

    /**
     * Only stores the index; rows show it after their next bind, so callers must notify the
     * adapter themselves.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
