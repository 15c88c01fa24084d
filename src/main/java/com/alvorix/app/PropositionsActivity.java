/*
 * Lists Proposition items in a vertical RecyclerView with dividers and opens
 * PropositionActionActivity when an item is tapped. onCreate binds the view and builds the adapter
 * in initializeRecyclerView, then gives the adapter the propositions list and refreshes it.
 */
package com.alvorix.app;

import adapters.PropositionsAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.ManageCompany.PropositionActionActivity;

import java.util.ArrayList;

import networking.beans.Proposition;

public class PropositionsActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PropositionsAdapter adapter;
    /**
     * Starts empty; this is the list handed to the adapter in onCreate.
     */
    ArrayList<Proposition> propositions = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_propositions);
        ButterKnife.bind(this);
        // The adapter is created inside this call, so it must run before setList or adapter would
        // still be null.
        initializeRecyclerView();
        adapter.setList(propositions);
        adapter.notifyDataSetChanged();
    }

    private void initializeRecyclerView() {
        RecyclerView.LayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // A plain vertical divider taken from the theme, drawn between rows.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        adapter = new PropositionsAdapter(this);
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's proposition is looked up by position in the adapter.
                Proposition proposition = adapter.getItem(position);
                Intent intent = new Intent(PropositionsActivity.this, PropositionActionActivity.class);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
    }

}
