/*
 * Lets the user pick one Company from a list of radio buttons and keeps the choice in
 * selectedCompany. Tapping a row or checking its radio button stores that row's company and calls
 * notifyDataSetChanged. Every visible row then rebinds and checks its button only if its company
 * equals the stored one, which is how a single selection is kept across rows. Callers preset the
 * choice with setSelectedCompany and read it with getSelectedCompany; setting does not refresh the
 * list, so a preset shows at the next bind.
 */
package com.alvorix.app.UserProfile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import helpers.Util;

import networking.beans.Company;

public class SelectHireCompanyAdapter extends BaseRecyclerViewAdapter<Company> {

    /**
     * Null means nothing is selected. Rows are matched with equals, so Company's equals decides
     * which row shows as checked.
     */
    Company selectedCompany;

    public SelectHireCompanyAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_hire_company, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        NormalViewHolder normalHolder = (NormalViewHolder) holder;
        final Company company = getItem(position);

        Util.loadImage(company.getLogo(), normalHolder.picture, R.drawable.brand, R.drawable.brand);

        normalHolder.name.setText(company.getName());

        // The old listener is removed first, so the programmatic setChecked on a recycled holder
        // cannot fire the previous row's handler and overwrite the selection.
        normalHolder.radioButton.setOnCheckedChangeListener(null);
        normalHolder.radioButton.setChecked(selectedCompany != null && company.equals(selectedCompany));
        normalHolder.radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The company stored is the one captured at bind time; the full rebind that
                // follows unchecks the previously chosen row.
                SelectHireCompanyAdapter.this.selectedCompany = company;

                notifyDataSetChanged();
            }
        });
        normalHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap anywhere on the row selects it the same way as the radio button does.
                SelectHireCompanyAdapter.this.selectedCompany = company;

                notifyDataSetChanged();
            }
        });
    }

    public void setSelectedCompany(Company selectedCompany) {
        this.selectedCompany = selectedCompany;
    }

    public Company getSelectedCompany() {
        return selectedCompany;
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        public ImageView picture;
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.radioButton)
        public RadioButton radioButton;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
