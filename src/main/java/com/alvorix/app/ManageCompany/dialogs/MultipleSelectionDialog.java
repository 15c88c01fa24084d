/*
 * Presents a list of strings as checkable rows and pre-checks the ones in selected. It can cap how
 * many rows are checked, and on Select it returns the checked strings with their row positions.
 * The setters must run before the view is created, because initializeViews builds the rows once
 * from items and selected. The adapter holds the check state, and this class reads it only when
 * enforcing the cap and when Select is tapped.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.ManageCompany.adapters.MultipleSelectionsAdapter;
import com.alvorix.app.R;

import helpers.MyToasty;

import java.util.ArrayList;

public class MultipleSelectionDialog extends PopUpDialogFragment
{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView titleView;
    String title;
    ItemsSelected itemsSelected;
    MultipleSelectionsAdapter adapter;

    ArrayList<String> selected = new ArrayList<>();
    ArrayList<String> items = new ArrayList<>();
    /**
     * Maximum number of checked rows; -1 means no cap.
     */
    int limit = -1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        dimBackground();
        View v = inflater.inflate(R.layout.dialog_multiple_selections, container, false);
        ButterKnife.bind(this, v);
        initializeViews();
        return v;
    }

    private void initializeViews()
    {
        titleView.setText(title);
        adapter = new MultipleSelectionsAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        adapter.setItemCheckedChange(new MultipleSelectionsAdapter.ItemCheckedChange()
        {
            @Override
            public void onItemCheckedChanged(final int position, boolean b)
            {
                // The boolean argument is not read; every change, check or uncheck, leads to a
                // recount of the checked rows.
                if (limit == -1)
                    return;
                int count = 0;
                for (int i = 0; i < adapter.getItemCount(); i++)
                {
                    if (adapter.getItem(i).isChecked())
                        count++;
                }
                // For example, with limit 2 and three rows now checked, a "Choose 2 only" warning
                // appears and the row at position is unchecked, leaving two. An uncheck can never
                // exceed the cap, so it passes.
                if (count > limit)
                {

                    MyToasty.warning(getContext(), "Choose " + limit + " only");
                    adapter.getItem(position).setChecked(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });

        ArrayList<MultipleSelectionsAdapter.ItemListHolder> list = new ArrayList<>();
        for (String s : items)
        {
            // Matching uses equals on strings, so a string listed twice in items is checked in
            // both rows. The number of pre-checked rows is not compared with limit.
            list.add(new MultipleSelectionsAdapter.ItemListHolder(s, selected.contains(s)));
        }
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    public interface ItemsSelected
    {
        /**
         * positions are indices into items, because the rows were built from items in order.
         */
        void onItemsSelected(ArrayList<String> itemsSelected, ArrayList<Integer> positions);
    }

    public MultipleSelectionDialog setItemsSelected(ItemsSelected itemsSelected)
    {
        this.itemsSelected = itemsSelected;
        return this;
    }

    public MultipleSelectionDialog setSelected(ArrayList<String> selected)
    {
        this.selected = selected;
        return this;
    }

    public MultipleSelectionDialog setItems(ArrayList<String> items)
    {
        this.items = items;
        return this;
    }

    public MultipleSelectionDialog setTitle(String title)
    {
        this.title = title;
        return this;
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View v)
    {
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View v)
    {
        dismiss();
    }

    @OnClick(R.id.select)
    public void onSelectPressed(View v)
    {
        // For example, items [A, B, C] with B and C checked gives [B, C] and [1, 2].
        ArrayList<String> l = new ArrayList<>();
        ArrayList<Integer> positions = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            if (adapter.getItem(i).isChecked())
            {
                l.add(adapter.getItem(i).getItem());
                positions.add(i);
            }
        }
        // Without a callback the selection is discarded and the dialog still closes.
        if (itemsSelected != null)
            itemsSelected.onItemsSelected(l, positions);
        dismiss();
    }

    /**
     * Enforced only when a row's check changes, not when the rows are first built.
     */
    public MultipleSelectionDialog setLimit(int limit)
    {
        this.limit = limit;
        return this;
    }
}
