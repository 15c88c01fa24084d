/*
 * Lists countries to pick one: each row shows the country's name and code, and its calling code
 * when setShowPhoneCode(true) was set (picking a country for a phone number). The countries come
 * from the asset countries_states.json (see helpers.CountryUtility); a row tap is passed to the
 * item click listener with the row's position.
 */
package com.alvorix.app.MarketingCampaigns.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;
import com.google.gson.annotations.SerializedName;

import helpers.CountryUtility;

public class SelectCountryAdapter extends BaseRecyclerViewAdapter<SelectCountryAdapter.Country> {

    boolean showPhoneCode;

    public SelectCountryAdapter(Context context) {
        super(context);
    }

    public void setShowPhoneCode(boolean showPhoneCode) {
        this.showPhoneCode = showPhoneCode;
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_selection_item, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        Country country = getItem(position);

        String text = country.getName() + " (" + country.getCode() + ")";
        if (showPhoneCode && country.getPhoneCode() != null)
            text += "  +" + country.getPhoneCode();
        viewHolder.name.setText(text);
        viewHolder.radioButton.setVisibility(View.GONE);

        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    /**
     * One entry of countries_states.json: name, ISO code and states (CountryUtility.Country) plus
     * the international calling code.
     */
    public static class Country extends CountryUtility.Country {
        @SerializedName("phone_code")
        private String phoneCode;

        public String getPhoneCode() {
            return phoneCode;
        }
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.radioButton)
        public RadioButton radioButton;

        public View view;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
