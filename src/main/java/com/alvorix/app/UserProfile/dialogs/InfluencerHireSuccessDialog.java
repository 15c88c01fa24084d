/*
 * Shows a confirmation popup after an influencer is hired, naming the hired user and the company,
 * with a link to the company's influencer management screen. Callers must chain setCompany and
 * setPromoteRequest before showing it, because view creation reads both at once to build the
 * message.
 */
package com.alvorix.app.UserProfile.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.PopUpDialogFragment;
import com.alvorix.app.ContainerActivity;
import com.alvorix.app.R;

import networking.beans.Company;
import networking.beans.PromoteRequest;

public class InfluencerHireSuccessDialog extends PopUpDialogFragment
{
    Company company;
    PromoteRequest promoteRequest;

    @BindView(R.id.info)
    TextView info;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        dimBackground();
        View mView = inflater.inflate(R.layout.dialog_influencer_hire_success, container, false);
        ButterKnife.bind(this,mView);
        loadInfo();
        return mView;
    }

    private void loadInfo()
    {
        // A user named A and a company named B give "A is added to B". This throws if either
        // setter was skipped.
        info.setText(promoteRequest.getUser().getName()+ " is added to "+company.getName());
    }


    @OnClick({R.id.close,R.id.ok})
    public void onClosePressed(View view)
    {
        dismiss();
    }

    @OnClick(R.id.inflouncerList)
    public void onOpenListPressed(View view)
    {
        // Dismisses first, then opens ContainerActivity on the manage-influencers fragment,
        // passing this same company as the "ITEM" extra.
        dismiss();
        Intent intent = new Intent(getContext(), ContainerActivity.class);
        intent.putExtra("FRAGMENT_TYPE",ContainerActivity.FragmentType.MANAGE_INFLUENCERS);
        intent.putExtra("ITEM",company);
        startActivity(intent);
    }

    /**
     * Both setters return this, so they chain with show().
     */
    public InfluencerHireSuccessDialog setPromoteRequest(PromoteRequest promoteRequest)
    {
        this.promoteRequest = promoteRequest;
        return this;
    }

    public InfluencerHireSuccessDialog setCompany(Company company)
    {
        this.company = company;
        return this;
    }
}
