/*
 * Lets the current user pick one of the companies returned by UserManager.getUserCompanies, so a
 * given user can be hired for it. On creation it sets up the list, puts the user's name into the
 * heading, and requests the companies; the result fills the adapter or reports failure through the
 * load manager. Select sends the hire request through CompanyManager. On success it opens
 * InfluencerHireSuccessDialog with the selected company and the returned promote request, then
 * dismisses itself. Call setUser before showing.
 */
package com.alvorix.app.UserProfile.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.R;
import com.alvorix.app.UserProfile.adapters.SelectHireCompanyAdapter;

import helpers.MyToasty;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.PromoteRequest;
import networking.beans.User;
import networking.interfaces.InfluencerHired;
import networking.interfaces.UserCompaniesRetrieved;
import networking.managers.CompanyManager;
import networking.managers.UserManager;

public class SelectHireCompanyDialog extends PopUpDialogFragment implements UserCompaniesRetrieved, InfluencerHired
{
    User user;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.username)
    TextView username;

    /**
     * Holds the fetched companies and the selection that both onSelectPressed and
     * onInfluencerHired read.
     */
    SelectHireCompanyAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        dimBackground();
        View mView = inflater.inflate(R.layout.dialog_select_hire_company, container, false);
        ButterKnife.bind(this,mView);

        // Order matters: the adapter must exist before getContactsLists starts a request whose
        // callback calls adapter.setList.
        initializeViews();
        loadInfo();
        getContactsLists();

        return mView;
    }

    private void initializeViews()
    {
        adapter = new SelectHireCompanyAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
    }

    private void loadInfo()
    {
        if(user == null)
            return;

        // The layout text works as a template, and any "{user}" in it is replaced by the user's
        // name. When user is null, loadInfo returns early and the placeholder stays.
        username.setText(username.getText().toString().replace("{user}", user.getName()));
    }

    private void getContactsLists()
    {
        // The retry listener calls this method again, so each retry re-registers the listener,
        // restarts the progress and repeats the request.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getContactsLists();
            }
        });

        getLoadManager().startProgress();

        new UserManager(getContext()).getUserCompanies(this);
    }

    @Override
    public void onUserCompaniesRetrieved(ArrayList<Company> companies, boolean success, String message)
    {
        if(!success)
        {
            getLoadManager().finishProgress(false, message);
            return;
        }

        // A successful response with a null list counts as a failure. An empty list is accepted
        // and shows no rows.
        if(companies == null)
        {
            getLoadManager().finishProgress(false, message);
        }
        else
        {
            getLoadManager().finishProgress(true);
            adapter.setList(companies);
            // Redraws every row after the list is handed to the adapter.
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view)
    {
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view)
    {
        dismiss();
    }

    @OnClick(R.id.select)
    public void onSelectPressed(View view)
    {
        // A selection is required; without one the user only sees a warning.
        if(adapter.getSelectedCompany() == null)
        {
            MyToasty.warning(getContext(),"Please select business");
            return;
        }

        Company company = adapter.getSelectedCompany();
        // Without a user the tap does nothing, and no loading dialog is opened.
        if(user == null)
            return;
        getDialogHelper().showLoadingDialog(getContext());

        new CompanyManager(getContext()).hireInfluencer(user.getId(),company.getId(),this);
    }

    @Override
    public void onInfluencerHired(PromoteRequest promoteRequest, boolean success, String message)
    {
        // A success flag with no promote request also counts as failure. A fixed message is shown
        // in place of the one passed in.
        if(!success || promoteRequest == null)
        {
            getDialogHelper().hideLoadingDialogError(getContext(), "Failed", "Failed to send request");
            return;
        }

        getDialogHelper().hideLoadingDialog();
        // The company is read from the adapter again here, not kept from onSelectPressed.
        Company company = adapter.getSelectedCompany();
        // Both setters must run before show, because the success dialog reads them as soon as its
        // view is created. It is shown from this dialog before this one dismisses.
        new InfluencerHireSuccessDialog().setCompany(company).setPromoteRequest(promoteRequest).show(this);
        dismiss();
    }

    public SelectHireCompanyDialog setUser(User user)
    {
        this.user = user;
        return this;
    }
}
