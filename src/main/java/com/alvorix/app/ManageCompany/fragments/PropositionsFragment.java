/*
 * Lists a company's propositions, lets the user reorder them by dragging, and opens
 * PropositionActionActivity to add or edit one. onCreateView binds the views, sets up the list and
 * drag handling, registers on the EventBus and fetches through CompanyManager, which calls back
 * onPropositionsRetrieved. A drag moves the item within the adapter's list and then sends the full
 * id order to the server. A result from the action screen replaces the list and posts
 * MessageEvent(4). Event code 5 removes a proposition by id. setCompany must run before the view
 * is created.
 */
package com.alvorix.app.ManageCompany.fragments;

import adapters.PropositionsAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.ManageCompany.PropositionActionActivity;
import com.alvorix.app.R;

import helpers.DragSortRecycler;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.Proposition;
import networking.interfaces.PropositionsRetrieved;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropositionsFragment extends BaseFragment implements PropositionsRetrieved {
    /**
     * Both add and edit use this request code, so onActivityResult handles their results the same
     * way.
     */
    private static final int PROPOSITION_ACTION_RQ = 305;

    Company company;

    @BindView(R.id.recyclerView)
    RecyclerView      recyclerView;
    PropositionsAdapter adapter;

    /**
     * A one-shot flag. If the first fetch returns no propositions, the add screen opens
     * automatically and the flag is cleared, so this happens only once.
     */
    boolean openAddIfEmpty = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_propositions, container, false);
        ButterKnife.bind(this, view);

        initializeViews();

        if (!EventBus.getDefault()
                     .isRegistered(this)) {
            EventBus.getDefault()
                    .register(this);
        }

        getPropositions();

        return view;
    }

    @Override
    public String getTitle() {
        return "Propositions";
    }

    private void initializeViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        final DividerItemDecoration itemDecor = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(itemDecor);
        // This replaces the animator set above, so the list runs without an item animator.
        recyclerView.setItemAnimator(null);

        DragSortRecycler dragSortRecycler = new DragSortRecycler();
        // A drag begins from the row view whose id is container.
        dragSortRecycler.setViewHandleId(R.id.container);
        dragSortRecycler.setOnItemMovedListener(new DragSortRecycler.OnItemMovedListener() {
            @Override
            public void onItemMoved(int originalPosition, int finalPosition) {
                // A move removes the item and reinserts it at the final position. For example,
                // [A,B,C,D] moved from 0 to 2 becomes [B,C,D] and then [B,C,A,D]. The whole list
                // is redrawn and the new order is saved.
                Proposition proposition = adapter.getList()
                                                               .remove(originalPosition);
                adapter.getList()
                       .add(finalPosition, proposition);

                adapter.notifyDataSetChanged();

                sortPropositions();
            }
        });
        // One DragSortRecycler object is registered three times: as a decoration to draw the
        // dragged row, as a touch listener to track the drag, and as a scroll listener.
        recyclerView.addItemDecoration(dragSortRecycler);
        recyclerView.addOnItemTouchListener(dragSortRecycler);
        recyclerView.addOnScrollListener(dragSortRecycler.getScrollListener());

        adapter = new PropositionsAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Proposition item = adapter.getItem(position);

                Intent intent = new Intent(getContext(), PropositionActionActivity.class);
                intent.putExtra("PROPOSITION", item);
                startActivityForResult(intent, PROPOSITION_ACTION_RQ);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void sortPropositions() {
        // The server receives every id in the current order, not only the one that moved. The null
        // callback means the outcome is not checked.
        ArrayList<Integer> ids = new ArrayList<>();
        for (Proposition proposition : adapter.getList()) {
            ids.add(proposition.getId());
        }

        CompanyManager companyManager = new CompanyManager(getContext());
        companyManager.sortPropositions(company.getId(), ids, null);
    }

    private void getPropositions() {
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPropositions();
            }
        });

        showNoData(false);
        getLoadManager().startProgress();

        CompanyManager companyManager = new CompanyManager(getContext());
        companyManager.getPropositions(company.getId(), this);
    }

    @Override
    public void onPropositionsRetrieved(ArrayList<Proposition> propositions, boolean success, String response) {
        if (success && propositions != null) {
            getLoadManager().finishProgress(true);

            adapter.clear();
            // The fetched list replaces the adapter's contents outright.
            adapter.setList(propositions);
            adapter.notifyDataSetChanged();

            showNoData(adapter.isEmpty());
            // The auto-open happens only when setOpenAddIfEmpty(true) was called and the list came
            // back empty.
            if (adapter.isEmpty() && openAddIfEmpty) {
                openAddIfEmpty = false;

                addProposition();
            }
        } else {
            // Problem Retrieving
            getLoadManager().finishProgress(false, response);
        }
    }

    public PropositionsFragment setCompany(Company company) {
        this.company = company;

        return this;
    }

    @OnClick({R.id.floatingAdd, R.id.add})
    public void addProposition(View view) {
        addProposition();
    }

    public void addProposition() {
        Intent intent = new Intent(getContext(), PropositionActionActivity.class);
        intent.putExtra("COMPANY", company);
        startActivityForResult(intent, PROPOSITION_ACTION_RQ);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PROPOSITION_ACTION_RQ && resultCode == Activity.RESULT_OK) {
            // The action screen returns the complete updated list under PROPOSITIONS. If that
            // extra is missing, the list stays as it was and no event is posted.
            ArrayList<Proposition> propositions = (ArrayList<Proposition>) data.getSerializableExtra("PROPOSITIONS");
            if (propositions == null) {
                return;
            }

            adapter.setList(propositions);
            adapter.notifyDataSetChanged();

            showNoData(adapter.getItemCount() == 0);

            // Code 4 is posted so other subscribers learn that this company's propositions
            // changed.
            EventBus.getDefault()
                    .post(new MessageEvent(MessageEvent.PROPOSITIONS_UPDATED));
        }
    }

    /**
     * Returns this for chaining. It only takes effect if it is set before the first fetch
     * completes.
     */
    public PropositionsFragment setOpenAddIfEmpty(boolean openAddIfEmpty) {
        this.openAddIfEmpty = openAddIfEmpty;

        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault()
                .unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getCode()) {
            case MessageEvent.PROPOSITION_DELETED: {
                // Event code 5 carries the id of a proposition to drop. The matching entry is
                // removed from the adapter, the empty state is updated and code 4 is posted.
                int id = (Integer) event.get("ID");

                for (Proposition proposition : adapter.getList()) {
                    if (proposition.getId() == id) {
                        adapter.remove(proposition);
                        adapter.notifyDataSetChanged();

                        showNoData(adapter.getItemCount() == 0);

                        EventBus.getDefault()
                                .post(new MessageEvent(MessageEvent.PROPOSITIONS_UPDATED));
                        break;
                    }
                }

                break;
            }
        }
    }
}
