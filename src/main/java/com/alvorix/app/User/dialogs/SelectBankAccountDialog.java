/*
 * Shows a pop-up list of bank accounts that the caller supplies, and reports the one the user
 * taps. The caller sets the listener and the list through the chained setters before showing the
 * dialog. onCreateView binds the views, builds the RecyclerView and adapter in initializeViews,
 * then hands the stored list to the adapter in loadInfo. A tap on a row fires the callback and
 * dismisses; cancel and close only dismiss, with no callback.
 */
package com.alvorix.app.User.dialogs;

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
import com.alvorix.app.R;
import com.alvorix.app.User.adapters.SelectBankAccountAdapter;

import java.util.ArrayList;

import networking.beans.BankAccount;

public class SelectBankAccountDialog extends PopUpDialogFragment {
    @SuppressWarnings("unused")
    public interface BankAccountSelected {
        void onBankAccountSelected(BankAccount bankAccount);
    }
    
    @BindView(R.id.recyclerView) RecyclerView recyclerView;

    SelectBankAccountAdapter adapter;

    /**
     * Optional; when it is null, a tap still dismisses the dialog but reports nothing.
     */
    BankAccountSelected bankAccountSelected;
    /**
     * Starts empty, so a dialog shown without calling setBankAccounts has no rows.
     */
    ArrayList<BankAccount> bankAccounts = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dimBackground();

        View view = inflater.inflate(R.layout.dialog_select_bank_account, container, false);
        // Binding has to come before initializeViews, because recyclerView stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);

        initializeViews();
        // Runs after initializeViews because it uses the adapter created there; calling it earlier
        // would hit a null adapter.
        loadInfo();
        return view;
    }

    private void initializeViews() {
        adapter = new SelectBankAccountAdapter(getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(),
                linearLayoutManager.getOrientation()));

        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                BankAccount bankAccount = adapter.getItem(position);
                // The callback runs before dismiss, so the listener gets the account before the
                // dialog closes.
                if (bankAccountSelected != null)
                    bankAccountSelected.onBankAccountSelected(bankAccount);
                dismiss();
            }
        });
    }

    private void loadInfo() {
        adapter.setList(bankAccounts);
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismiss();
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    public SelectBankAccountDialog setBankAccountSelected(BankAccountSelected bankAccountSelected) {
        this.bankAccountSelected = bankAccountSelected;
        return this;
    }

    /**
     * The given list is stored as is and read only by loadInfo during onCreateView, so calling
     * this after the view exists does not change the rows shown.
     */
    public SelectBankAccountDialog setBankAccounts(ArrayList<BankAccount> bankAccounts) {
        this.bankAccounts = bankAccounts;
        return this;
    }
}
