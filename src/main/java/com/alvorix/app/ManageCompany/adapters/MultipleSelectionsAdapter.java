/*
 * Lists strings, each with a check box, and lets any number of them be checked. Items are
 * ItemListHolder wrappers that keep their own checked state, so the caller reads the choice back
 * from the list. A tap on the row or on the box flips that item and tells the ItemCheckedChange
 * callback, which may undo the change (the dialog uses it to cap the number of checked rows).
 */
package com.alvorix.app.ManageCompany.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

public class MultipleSelectionsAdapter extends BaseRecyclerViewAdapter<MultipleSelectionsAdapter.ItemListHolder> {

    ItemCheckedChange itemCheckedChange;

    public MultipleSelectionsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_multiple_selection_item, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder mHolder, final int position) {
        final NormalViewHolder holder = (NormalViewHolder) mHolder;
        final ItemListHolder itemHolder = getItem(position);

        holder.name.setText(itemHolder.getItem());
        // The listener is dropped before setChecked, so binding a recycled row does not report a
        // change that the user did not make.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(itemHolder.isChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                itemHolder.setChecked(checked);
                if (itemCheckedChange != null) itemCheckedChange.onItemCheckedChanged(position, checked);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
            }
        });
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        public CheckBox checkBox;

        public NormalViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            checkBox = v.findViewById(R.id.checkBox);
        }
    }

    public static class ItemListHolder {
        private String item;
        private boolean checked;

        public ItemListHolder(String item, boolean checked) {
            this.item = item;
            this.checked = checked;
        }

        public String getItem() {
            return item;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public void setItemCheckedChange(ItemCheckedChange itemCheckedChange) {
        this.itemCheckedChange = itemCheckedChange;
    }

    public interface ItemCheckedChange {
        void onItemCheckedChanged(int position, boolean checked);
    }
}
