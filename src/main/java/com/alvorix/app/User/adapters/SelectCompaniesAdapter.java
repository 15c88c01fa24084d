/*
 * Lists the user's businesses to pick from. Each row shows the logo and name with a check box:
 * the check box marks the business for a multiple pick (its state lives in the row's
 * CompanyHolder, which the dialog reads back), and a tap on the rest of the row is passed to the
 * item click listener with the row's position.
 */
package com.alvorix.app.User.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import global.CustomViews.DrawableCheckBox;

import helpers.Util;

import networking.beans.Company;

/**
 * Items are CompanyHolder wrappers, so each business keeps its checked flag in the data list
 * rather than in a row view that RecyclerView recycles.
 */
public class SelectCompaniesAdapter extends BaseRecyclerViewAdapter<SelectCompaniesAdapter.CompanyHolder> {

    public SelectCompaniesAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_payment_info, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        final CompanyHolder companyHolder = getItem(position);
        Company company = companyHolder.getCompany();

        viewHolder.name.setText(company.getName());
        // The brand drawable is passed for both drawable arguments when loading the company logo.
        Util.loadImage(company.getLogo(), viewHolder.logo, R.drawable.brand, R.drawable.brand);

        // The old listener must be removed before setChecked, because a recycled row still carries
        // the listener of the CompanyHolder it showed before. Example: a row that showed A
        // (checked) is rebound to B (unchecked). Without this line, setChecked(false) would also
        // uncheck A.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(companyHolder.isChecked());
        // From here on, user changes to the check box are written into the holder captured for
        // this position.
        viewHolder.checkBox.setOnCheckedChangeListener(new DrawableCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                companyHolder.setChecked(isChecked);
            }
        });

        // Like the check box listener, this click listener is replaced on each bind. It passes the
        // bound position with a null AdapterView and id 0.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at click time, so one set after binding still receives
                // taps. With none set, the tap does nothing.
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    /**
     * Static, so callers can build the item list without an adapter instance. The flag starts from
     * the constructor argument and changes only through setChecked.
     */
    public static class CompanyHolder {
        Company company;
        boolean checked;

        public CompanyHolder(Company company, boolean checked) {
            this.company = company;
            this.checked = checked;
        }

        public Company getCompany() {
            return company;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.logo)
        public ImageView logo;

        @BindView(R.id.checkBox)
        public DrawableCheckBox checkBox;

        public View view;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
