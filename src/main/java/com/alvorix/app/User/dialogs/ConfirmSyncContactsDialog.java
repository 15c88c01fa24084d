/*
 * Shows a pop-up that asks the server what syncing a set of contacts will cost, then lets the user
 * buy credits, sync, or close. The caller must set the list id and contact ids through the chained
 * setters before the view is created, because onCreateView at once sends them to
 * UserManager.getSyncCost with this dialog as the callback. onSyncCostDetailsRetrieved fills the
 * labels, keeps the details for the buy-credits button and chooses which action buttons appear.
 * The proceed buttons pass the same ids on to SyncContactsActivity.
 */
package com.alvorix.app.User.dialogs;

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
import com.alvorix.app.BuyCredits.RechargePaymentActivity;
import com.alvorix.app.R;
import com.alvorix.app.User.SyncContactsActivity;

import java.util.ArrayList;

import networking.beans.SyncCostDetails;
import networking.interfaces.SyncCostDetailsRetrieved;
import networking.managers.UserManager;

public class ConfirmSyncContactsDialog
  extends PopUpDialogFragment
  implements SyncCostDetailsRetrieved
{
  /**
   * Starts empty, so a request can still be built when no ids are set. setContactsIds replaces
   * this list reference with the caller's list.
   */
  ArrayList<Integer> contactsIds = new ArrayList<>();
  @BindView(R.id.balance)
  TextView balance;
  @BindView(R.id.buyCredits)
  View buyCredits;
  @BindView(R.id.contactsCount)
  TextView contactsCount;
  @BindView(R.id.contactsSyncedLayout)
  View contactsSyncedLayout;
  String listId;
  @BindView(R.id.proceed)
  View proceed;
  @BindView(R.id.proceedWithAvailableCredit)
  View proceedWithAvailableCredit;
  @BindView(R.id.subtotal)
  TextView subtotal;
  SyncCostDetails syncCostDetails;
  @BindView(R.id.syncDetailsLayout)
  View syncDetailsLayout;
  @BindView(R.id.total)
  TextView total;
  /**
   * A successful retrieval overwrites this with the server's contact total, so a value from
   * setTotalCount only lasts until then.
   */
  int totalCount;
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    dimBackground();
    View view = inflater.inflate(R.layout.dialog_confirm_sync_contacts, container, false);
    ButterKnife.bind(this, view);
    // Runs after binding because the callback writes into the bound views.
    getSyncCostDetails();
    return view;
  }
  
  @Override
  public void onSyncCostDetailsRetrieved(SyncCostDetails details, boolean success, String message)
  {
    // On failure or a null payload, the server message goes to the load manager and nothing is
    // stored. syncCostDetails keeps its earlier value, which is null on the first attempt.
    if ((success) && (details != null))
    {
      getLoadManager().finishProgress(true);
      this.syncCostDetails = details;
      this.contactsCount.setText(String.valueOf(details.getTotalContacts()));
      this.balance.setText(String.valueOf(details.getSyncBalance()));
      this.subtotal.setText(details.getTotalCost());
      this.total.setText(details.getTotalPayment());
      // Button choice, traced: with a sufficient balance only proceed shows. When the balance is
      // short but equals 5, buy credits and proceed with available credit show. When it is short
      // and equals 0, buy credits shows alone.
      this.buyCredits.setVisibility(details.isHasSufficientBalance() ? View.GONE : View.VISIBLE);
      // Partial sync is offered only when the balance is short but not empty
      this.proceedWithAvailableCredit.setVisibility((!details.isHasSufficientBalance()) && (details.getSyncBalance() != 0) ? View.VISIBLE : View.GONE);
      this.proceed.setVisibility(details.isHasSufficientBalance() ? View.VISIBLE : View.GONE);
      this.totalCount = details.getTotalContacts();
      // A positive total shows the cost details and a zero total shows the already-synced layout
      // instead; a negative total hides both.
      this.syncDetailsLayout.setVisibility(details.getTotalContacts() > 0 ? View.VISIBLE : View.GONE);
      this.contactsSyncedLayout.setVisibility(details.getTotalContacts() != 0 ? View.GONE : View.VISIBLE);
      return;
    }
    getLoadManager().finishProgress(false, message);
  }
  
  public ConfirmSyncContactsDialog setContactsIds(ArrayList<Integer> contactsIds)
  {
    this.contactsIds = contactsIds;
    return this;
  }
  
  public ConfirmSyncContactsDialog setListId(String listId)
  {
    this.listId = listId;
    return this;
  }
  
  public ConfirmSyncContactsDialog setTotalCount(int totalCount)
  {
    this.totalCount = totalCount;
    return this;
  }
  
  @OnClick({R.id.close, R.id.dismiss})
  public void onClosePressed(View view)
  {
    dismiss();
  }
  
  @OnClick({R.id.buyCredits})
  public void onBuyCreditsPressed(View view)
  {
    dismiss();
    Intent intent = new Intent(getContext(), RechargePaymentActivity.class);
    // Reads the details stored by a successful retrieval. Float.parseFloat throws
    // NumberFormatException if the payment text is not a plain number.
    intent.putExtra("PACKAGE", this.syncCostDetails.getChargePackage());
    intent.putExtra("ITEMS_COUNT", this.syncCostDetails.getPendingContacts());
    intent.putExtra("PAYMENT_AMOUNT", Float.parseFloat(this.syncCostDetails.getTotalPayment()));
    startActivity(intent);
  }
  
  @OnClick({R.id.proceedWithAvailableCredit})
  public void onProceedWithAvailableCreditPressed(View view)
  {
    // Sends exactly the same extras as onProceedPressed; the two handlers differ only in which
    // button the cost check made visible.
    dismiss();
    Intent intent = new Intent(getContext(), SyncContactsActivity.class);
    intent.putExtra("CONTACTS_IDS", this.contactsIds);
    intent.putExtra("LIST_ID", this.listId);
    intent.putExtra("TOTAL_COUNT", this.totalCount);
    startActivity(intent);
  }
  
  @OnClick({R.id.proceed})
  public void onProceedPressed(View view)
  {
    dismiss();
    Intent intent = new Intent(getContext(), SyncContactsActivity.class);
    intent.putExtra("CONTACTS_IDS", this.contactsIds);
    intent.putExtra("LIST_ID", this.listId);
    intent.putExtra("TOTAL_COUNT", this.totalCount);
    startActivity(intent);
  }
  
  private void getSyncCostDetails()
  {
    // The retry listener calls this method again, so a retry re-sends the current listId and
    // contactsIds and restarts the progress state.
    getLoadManager().setOnRetryClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        ConfirmSyncContactsDialog.this.getSyncCostDetails();
      }
    });
    getLoadManager().startProgress();
    new UserManager(getContext()).getSyncCost(this.listId, this.contactsIds, this);
  }
}
