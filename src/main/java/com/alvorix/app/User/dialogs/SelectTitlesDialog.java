/*
 * Shows a pop-up with a fixed list of twenty titles as checkable rows and reports the checked ones
 * through a callback. Callers configure it with setSelected and setTitlesSelected before it is
 * shown, because onCreateView builds the rows from the selected list right away. onSelectPressed
 * gathers the checked rows from the adapter, hands them to the listener if one is set, and
 * dismisses; cancel and close only dismiss.
 */
package com.alvorix.app.User.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.ManageCompany.adapters.MultipleSelectionsAdapter;
import com.alvorix.app.ManageCompany.adapters.MultipleSelectionsAdapter.ItemListHolder;
import com.alvorix.app.R;

import java.util.ArrayList;

public class SelectTitlesDialog extends PopUpDialogFragment {

  @BindView(R.id.recyclerView) RecyclerView recyclerView;

  /**
   * Titles to pre-check; setSelected replaces this reference with the caller's list instead of
   * copying it.
   */
  ArrayList<String> selected = new ArrayList<>();
  TitlesSelected titlesSelected;
  MultipleSelectionsAdapter adapter;
  ArrayList<String> titles = new ArrayList<>();

  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    dimBackground();
    View view = inflater.inflate(R.layout.dialog_select_titles, container, false);
    ButterKnife.bind(this, view);
    initializeViews();

    return view;
  }

  /**
   * Rebuilds titles from scratch each time the view is created, so recreating the view never
   * duplicates entries.
   */
  private void initializeViews () {
    titles = new ArrayList<>();
    titles.add("Activist");
    titles.add("Actor");
    titles.add("Advisor");
    titles.add("Artist");
    titles.add("Athlete");
    titles.add("Comedian");
    titles.add("Entrepreneur");
    titles.add("Influencer");
    titles.add("Investor");
    titles.add("Mentor");
    titles.add("Model");
    titles.add("Musician");
    titles.add("Philanthropist");
    titles.add("Photographer");
    titles.add("Politician");
    titles.add("Public Speaker");
    titles.add("Scientist");
    titles.add("Singer");
    titles.add("Trainer");
    titles.add("Writer");

    adapter = new MultipleSelectionsAdapter(getActivity());

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new DividerItemDecoration(
            recyclerView.getContext(),
            DividerItemDecoration.VERTICAL
    ));

    ArrayList<ItemListHolder> list = new ArrayList<>();
    for (String s : titles) {
      // Pre-checking uses exact string equality, so a preselected "actor" would leave the "Actor"
      // row unchecked.
      list.add(new ItemListHolder(s, selected.contains(s)));
    }
    adapter.setList(list);
    adapter.notifyDataSetChanged();
  }

  @OnClick(R.id.cancel)
  public void onCancelPressed (View view) {
    dismiss();
  }

  @OnClick(R.id.close)
  public void onClosePressed (View view) {
    dismiss();
  }

  @OnClick(R.id.select)
  public void onSelectPressed (View view) {
    // A local list that shadows the field, so the preselection given to setSelected is not
    // changed. Rows come out in title order, so checking Writer and then Actor yields [Actor,
    // Writer].
    ArrayList<String> selected = new ArrayList<>();
    for (ItemListHolder holder : adapter.getList()) {
      if (holder.isChecked()) {
        selected.add(holder.getItem());
      }
    }

    // With no listener set, the choice is discarded but the dialog still closes.
    if (titlesSelected != null) {
      titlesSelected.onTitlesSelected(selected);
    }
    dismiss();
  }

  /**
   * Returns this so the setters can be chained when the dialog is built.
   */
  public SelectTitlesDialog setTitlesSelected (TitlesSelected titlesSelected) {
    this.titlesSelected = titlesSelected;
    return this;
  }

  public SelectTitlesDialog setSelected (ArrayList<String> selected) {
    this.selected = selected;
    return this;
  }

  public interface TitlesSelected {

    void onTitlesSelected (ArrayList<String> titles);
  }
}
