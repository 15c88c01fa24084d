/*
 * Shows a list of text items with one radio button each, and keeps at most one of them selected.
 * The index of the selected row lives in selected, and every bind checks only the row at that
 * index. A tap on the row or its radio button moves selected, rebinds all rows and reports the new
 * position through ItemCheckedChange.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

public class GooglePlacesAutocompleteAdapter extends BaseRecyclerViewAdapter<GooglePlacesAutocompleteAdapter.ItemListHolder>  {

    /**
     * Position of the checked row. The value -1 means none: no position matches it, so no row is
     * checked.
     */
    int selected = -1;
    ItemCheckedChange itemCheckedChange;

    public GooglePlacesAutocompleteAdapter(Context context) {
        super(context);
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_selection_item, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        NormalViewHolder viewHolder = (NormalViewHolder) holder;
        final ItemListHolder item = getItem(position);
        String name = item.getItem();
        viewHolder.name.setText(name);


        // The listener is removed before setChecked, so restoring a recycled button's state does
        // not run the previous row's listener and move the selection.
        viewHolder.radioButton.setOnCheckedChangeListener(null);
        viewHolder.radioButton.setChecked(selected == position);
        viewHolder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // notifyDataSetChanged rebinds every row so the previously selected one unchecks.
                // For example, with selected at 2, tapping row 5 sets selected to 5 and row 2 is
                // rebound unchecked.
                selected = position;
                notifyDataSetChanged();
                // The position is reported only when the button became checked.
                if(itemCheckedChange != null && b) itemCheckedChange.onItemChecked(position);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row selects it the same way, and reports the position even
                // if that row was already selected.
                selected = position;
                notifyDataSetChanged();
                if(itemCheckedChange != null) {
                    itemCheckedChange.onItemChecked(position);
                }
            }
        });

    }

    public void setItemCheckedChange(ItemCheckedChange itemCheckedChange) {
        this.itemCheckedChange = itemCheckedChange;
    }

    /**
     * Wraps one display string. equals compares the strings, so two holders with the same text
     * count as equal.
     */
    public static class ItemListHolder {
        private String item;

        public ItemListHolder(String item) {
            this.item = item;
        }

        public String getItem() {
            return item;
        }
        @Override
        public boolean equals(Object obj) {

            if(obj == null) return false;
            if(! (obj instanceof ItemListHolder)  ) return false;

            ItemListHolder item2 = (ItemListHolder) obj;
            return item2.getItem().equals(this.item);
        }
    }
    public class NormalViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.radioButton)
        public RadioButton radioButton;

        public NormalViewHolder(View container) {
            super(container);
            ButterKnife.bind(this, container);
        }
    }

    public interface ItemCheckedChange {
        void onItemChecked(int position);
    }

    public int getSelected() {
        return selected;
    }

    /**
     * Does not refresh the rows; the new selection shows only after the next bind, for example
     * after notifyDataSetChanged.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }
}
