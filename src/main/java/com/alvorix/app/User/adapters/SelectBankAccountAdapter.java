/*
 * Lists the user's linked bank accounts to pick one: each row shows the bank's logo and the
 * bank and account names. A row tap is passed to the item click listener with the row's position.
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

import networking.beans.BankAccount;

public class SelectBankAccountAdapter extends BaseRecyclerViewAdapter<BankAccount> {

    public SelectBankAccountAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the saved-payment row layout, whose check box is hidden on bind. attachToRoot is
        // false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_payment_info, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        BankAccount bankAccount = getItem(position);

        String bankName = bankAccount.getBankName();
        // Example: bank "First Bank" with account "Checking" shows "First Bank - Checking". A null
        // or empty bank name shows only "Checking".
        viewHolder.name.setText(bankName != null && !bankName.isEmpty() ? bankName + " - " + bankAccount.getName() : bankAccount.getName());
        // The logo URL goes through Util.loadImage with no_image passed for both drawable
        // arguments.
        Util.loadImage(bankAccount.getBankLogo(), viewHolder.logo, R.drawable.no_image, R.drawable.no_image);
        // Hidden on every bind: an account is picked by tapping the row, so the check box of the
        // shared layout has no role here.
        viewHolder.checkBox.setVisibility(View.GONE);

        // The listener is set anew on each bind and captures this bind's position. The AdapterView
        // argument is null and the id is 0, so only the position tells the listener which account
        // was tapped.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;

        @BindView(R.id.logo)
        public ImageView logo;

        @BindView(R.id.checkBox)
        public DrawableCheckBox checkBox;

        /**
         * Root of the row, kept so the bind can put the click listener on the whole row.
         */
        public View view;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            this.view = view;
        }
    }
}
