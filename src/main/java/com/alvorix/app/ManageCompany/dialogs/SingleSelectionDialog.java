/*
 * Shows a titled list of strings and reports one choice, with its index, to an optional
 * ItemSelected listener. The caller sets the title, items, preselected index and listener before
 * showing it. initializeViews wraps each string in an ItemListHolder and passes the preselection
 * to the adapter. A choice is reported either as soon as the adapter signals a checked item or
 * when Select is pressed. In both cases the index comes from the adapter's selected position,
 * which also indexes items.
 */
package com.alvorix.app.ManageCompany.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.ManageCompany.adapters.SingleSelectionAdapter;
import com.alvorix.app.R;

import helpers.MyToasty;

import java.util.ArrayList;

public class SingleSelectionDialog extends PopUpDialogFragment {

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SingleSelectionAdapter adapter;

    String title;

    /**
     * -1 means nothing is selected; onSelectPressed refuses to report while the adapter still
     * returns -1.
     */
    int selected = -1;
    /**
     * Starts as an empty list so initializeViews works when setItems is never called. Its order
     * must match the adapter list, since both share indexes.
     */
    ArrayList<String> items = new ArrayList<>();
    ItemSelected itemSelected;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dimBackground();
        View view = inflater.inflate(R.layout.dialog_single_selection, container, false);
        ButterKnife.bind(this, view);
        initializeViews();
        return view;
    }

    private void initializeViews() {
        titleView.setText(title);
        adapter = new SingleSelectionAdapter(getActivity());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        adapter.setItemCheckedChange(new SingleSelectionAdapter.ItemCheckedChange() {
            @Override
            public void onItemChecked(int position) {
                // Uses the adapter's current selection for both the item and the index, not the
                // position argument.
                if (itemSelected != null)
                    itemSelected.onItemSelected(items.get(adapter.getSelected()), adapter.getSelected());
                // Dismisses whether or not a listener is set.
                dismiss();
            }
        });

        ArrayList<SingleSelectionAdapter.ItemListHolder> list = new ArrayList<>();

        // For example, items ["A","B"] become holders at positions 0 and 1, so a selection of 1
        // maps back to "B".
        for (String item : items) {
            SingleSelectionAdapter.ItemListHolder listHolder = new SingleSelectionAdapter.ItemListHolder(item);
            list.add(listHolder);
        }

        adapter.setList(list);
        // The preset index is passed through unchanged, with no range check here.
        adapter.setSelected(selected);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismiss();
    }

    @OnClick(R.id.select)
    public void onSelectPressed(View view) {
        // Pressing Select with nothing chosen shows a warning and leaves the dialog open.
        if (adapter.getSelected() == -1) {
            MyToasty.warning(getContext(), "Select item first");
            return;
        }
        if (itemSelected != null)
            itemSelected.onItemSelected(items.get(adapter.getSelected()), adapter.getSelected());
        dismiss();

    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    public SingleSelectionDialog setItemSelected(ItemSelected itemSelected) {
        this.itemSelected = itemSelected;
        return this;
    }

    public SingleSelectionDialog setSelected(int selected) {
        this.selected = selected;
        return this;
    }

    public SingleSelectionDialog setItems(ArrayList<String> items) {
        // Stores the caller's list itself, so later changes by the caller affect the lookup made
        // on selection.
        this.items = items;
        return this;
    }

    public SingleSelectionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public interface ItemSelected {
        void onItemSelected(String item, int position);
    }
}
