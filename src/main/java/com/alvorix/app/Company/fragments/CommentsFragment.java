/*
 * Shows a vertical list of comments in a tab titled "Comments". onCreateView binds the layout's
 * RecyclerView and sets it up through initializeViews. It then fills the adapter with eight newly
 * constructed Comment objects and refreshes the list once. setFounder stores a Founder and returns
 * the fragment, so the call can be chained where the fragment is created.
 */
package com.alvorix.app.Company.fragments;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.Company.adapters.CommentsAdapter;
import com.alvorix.app.R;

import networking.beans.Comment;
import networking.beans.Founder;

public class CommentsFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    CommentsAdapter adapter;
    Founder founder;
    @Override
    public String getTitle() {
        return "Comments";
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_comments, container, false);
        // Binding must happen before initializeViews, because it is what assigns recyclerView;
        // without it the setup calls would hit a null field.
        ButterKnife.bind(this, v);
        initializeViews();
        adapter.add(new Comment());
        adapter.add(new Comment());
        adapter.add(new Comment());
        adapter.add(new Comment());
        adapter.add(new Comment());
        adapter.add(new Comment());
        adapter.add(new Comment());
        adapter.add(new Comment());
        // A single notifyDataSetChanged after all eight adds makes the list redraw once rather
        // than once per item.
        adapter.notifyDataSetChanged();
        return v;
    }

    /**
     * Creates the adapter, so onCreateView has to call this before it adds any items.
     */
    private void initializeViews(){
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The divider comes from the current theme's listDivider attribute, so it matches the
        // platform list style instead of a drawable from this app.
        int[] attrs = new int[]{android.R.attr.listDivider};
        TypedArray ta = getContext().obtainStyledAttributes(attrs);
        Drawable divider = ta.getDrawable(0);
        int inset = getResources().getDimensionPixelSize(R.dimen.dp15);
        // The divider is inset on the left only, by the dp15 dimension, so each line starts
        // indented and still runs to the right edge.
        InsetDrawable insetDivider = new InsetDrawable(divider, inset, 0,0,0);
        // The TypedArray is recycled once the drawable has been read, because it is a pooled
        // resource that must be handed back after use.
        ta.recycle();
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(insetDivider);
        recyclerView.addItemDecoration(itemDecoration);

        // The fragment keeps this adapter in a field, and the add calls in onCreateView write
        // straight into it.
        adapter = new CommentsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Comment comment = adapter.getItem(position);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Returns this so the founder can be set in the same expression that creates the fragment.
     */
    public CommentsFragment setFounder(Founder founder) {
        this.founder = founder;
        return this;
    }
}
