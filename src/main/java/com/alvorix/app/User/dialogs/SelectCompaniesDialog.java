/*
 * Fetches companies through UserManager.getUserCompanies and lets the user pick one by tapping a
 * row, or several by checking rows and pressing select. onCreateView binds the views, builds the
 * adapter, then starts the request. onUserCompaniesRetrieved fills the adapter with holders that
 * pair each company with a checked flag taken from selectedCompanies. A result of exactly one
 * company is reported at once, and the dialog closes without showing a list. The add-company
 * button opens AddCompanyActivity and dismisses; cancel and close only dismiss.
 */
package com.alvorix.app.User.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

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
import com.alvorix.app.Company.AddCompanyActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.SelectCompaniesAdapter;

import java.util.ArrayList;

import networking.beans.Company;
import networking.interfaces.UserCompaniesRetrieved;
import networking.managers.UserManager;

public class SelectCompaniesDialog extends PopUpDialogFragment implements UserCompaniesRetrieved {

    /**
     * onCompanySelected fires for a row tap or for a result with one company; onCompaniesSelected
     * fires only from the select button.
     */
    public interface CompaniesSelected {
        void onCompanySelected(Company company);
        void onCompaniesSelected(ArrayList<Company> companies);
    }
    
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    SelectCompaniesAdapter adapter;

    CompaniesSelected companiesSelected;
    /**
     * Companies to show as already checked; they are matched with contains, so Company's equals
     * decides which rows start checked.
     */
    ArrayList<Company> selectedCompanies = new ArrayList<>();

    public SelectCompaniesDialog setCompaniesSelected(CompaniesSelected companiesSelected) {
        this.companiesSelected = companiesSelected;
        return this;
    }

    public SelectCompaniesDialog setSelectedCompanies(ArrayList<Company> selectedCompanies) {
        this.selectedCompanies = selectedCompanies;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dimBackground();

        View view = inflater.inflate(R.layout.dialog_select_companies, container, false);
        ButterKnife.bind(this, view);

        initializeViews();
        // Has to follow initializeViews, because the response callback writes into the adapter
        // created there.
        getContactsLists();
        return view;
    }

    private void initializeViews() {
        adapter = new SelectCompaniesAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation()));

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The adapter holds CompanyHolder items, so the company is taken out of the holder
                // before it is reported.
                Company company = adapter.getItem(position).getCompany();
                if (companiesSelected != null)
                    companiesSelected.onCompanySelected(company);
                dismiss();
            }
        });
    }

    private void getContactsLists() {
        // Retry runs this method again, which restarts progress and sends a new request.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContactsLists();
            }
        });
        getLoadManager().startProgress();
        // Clears any no-data state left from an earlier attempt before the new request goes out.
        showNoData(false);

        UserManager userManager = new UserManager(getContext());
        userManager.getUserCompanies(this);
    }

    @Override
    public void onUserCompaniesRetrieved(ArrayList<Company> companies, boolean status,
                                         String message) {
        // A true status with a null list counts as a failure, and finishProgress(false, message)
        // shows the server message.
        if (status && companies != null) {
            getLoadManager().finishProgress(true);
            // Example: a response with one company calls onCompanySelected with that company and
            // dismisses without filling the list; zero companies, or two or more, take the else
            // branch.
            if (companies.size() == 1) {
                if (companiesSelected != null)
                    companiesSelected.onCompanySelected(companies.get(0));
                dismiss();
            } else {
                ArrayList<SelectCompaniesAdapter.CompanyHolder> holders = new ArrayList<>();
                for (Company company: companies)
                    holders.add(new SelectCompaniesAdapter.CompanyHolder(company, selectedCompanies.contains(company)));
                adapter.setList(holders);
                adapter.notifyDataSetChanged();
                // With zero companies the holder list is empty, so this is the only place where
                // the no-data state can be turned on.
                showNoData(adapter.isEmpty());
            }
        } else {
            getLoadManager().finishProgress(false, message);
        }
    }

    @OnClick(R.id.select)
    public void onSelectPressed(View view) {
        ArrayList<Company> companies = new ArrayList<>();
        // The result keeps the adapter's row order; if nothing is checked, onCompaniesSelected
        // still runs with an empty list.
        for (SelectCompaniesAdapter.CompanyHolder holder: adapter.getList())
            if (holder.isChecked())
                companies.add(holder.getCompany());

        if (companiesSelected != null)
            companiesSelected.onCompaniesSelected(companies);
        dismiss();
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    @OnClick(R.id.addCompany)
    public void onAddCompanyClicked() {
        // The activity is started before dismiss, and no callback fires on this path.
        startActivity(new Intent(getContext(), AddCompanyActivity.class));
        dismiss();
    }
}
