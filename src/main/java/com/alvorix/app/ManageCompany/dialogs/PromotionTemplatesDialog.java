/*
 * Shows a company's promotion templates in a list loaded through CompanyManager, and lets the user
 * pick, edit, delete or add one. onCreateView binds the views, builds the adapter with its click
 * and action listeners, and then requests the templates. Results come back through the two
 * callback interfaces the dialog implements. Picking, editing and adding each post a MessageEvent
 * of type PROMOTION_TEMPLATE_SELCETED carrying the template under "ITEM" (null for add) and then
 * dismiss; a pick also calls the optional PromotionTemplateSelected listener first. setCompany
 * must be called before the view is created, because the load reads the company id.
 */
package com.alvorix.app.ManageCompany.dialogs;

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

import com.alvorix.app.Base.BaseDialogFragment;
import com.alvorix.app.ManageCompany.adapters.PromotionTemplatesAdapter;
import com.alvorix.app.R;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.MessageEvent;
import networking.beans.PromotionTemplate;
import networking.interfaces.PromotionTemplateDeleted;
import networking.interfaces.PromotionTemplatesRetrieved;
import networking.managers.CompanyManager;

import org.greenrobot.eventbus.EventBus;

public class PromotionTemplatesDialog extends BaseDialogFragment implements PromotionTemplatesRetrieved, PromotionTemplateDeleted {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    PromotionTemplatesAdapter adapter;
    /**
     * Optional listener; when it is null, a pick is reported only through the event bus.
     */
    PromotionTemplateSelected promotionTemplateSelected;
    /**
     * Must be non-null before onCreateView runs, since getTemplates dereferences it to get the id.
     */
    Company company;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_promotion_templates, container, false);
        // Binding has to come before initializeViews, which uses recyclerView. Loading comes after
        // it, so the adapter already exists when the retrieval callback arrives.
        ButterKnife.bind(this, view);
        initializeViews();
        getTemplates();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the dialog's enter and exit animation style to its window once the dialog has
        // been created.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    private void initializeViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));

        adapter = new PromotionTemplatesAdapter(getContext());
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The direct listener runs before the event is posted, and both receive the same
                // item looked up from the clicked position.
                if (promotionTemplateSelected != null)
                    promotionTemplateSelected.onPromotionTemplateSelected(adapter.getItem(position));

                MessageEvent messageEvent = new MessageEvent(MessageEvent.PROMOTION_TEMPLATE_SELCETED);
                messageEvent.put("ITEM", adapter.getItem(position));
                EventBus.getDefault().post(messageEvent);
                dismiss();
            }
        });

        adapter.setPromotionTemplateActionListener(new PromotionTemplatesAdapter.PromotionTemplateActionListener() {
            @Override
            public void onEditTemplate(final PromotionTemplate promotionTemplate) {
                // Edit posts the same event type as a pick, but the direct
                // PromotionTemplateSelected listener is not called here.
                MessageEvent messageEvent = new MessageEvent(MessageEvent.PROMOTION_TEMPLATE_SELCETED);
                messageEvent.put("ITEM", promotionTemplate);
                EventBus.getDefault().post(messageEvent);
                dismiss();
            }

            @Override
            public void onDeleteTemplate(final PromotionTemplate promotionTemplate) {

                // A template is deleted only after the user confirms; the cancel button just
                // closes the alert.
                new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("Are you sure?")
                        .setContentText("You won't be able to revert this!")
                        .setConfirmText("Yes, delete it!")
                        .setCancelText("Cancel")
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                // The loading dialog shown here is hidden in
                                // onPromotionTemplateDeleted, whichever way the delete turns out.
                                getDialogHelper().showLoadingDialog(getContext());
                                new CompanyManager(getContext()).deletePromotionTemplate(promotionTemplate.getId(), PromotionTemplatesDialog.this);
                            }
                        })
                        .show();
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void getTemplates() {
        // Retry re-enters this method, which reinstalls the listener and restarts progress on
        // every attempt.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getTemplates();
            }
        });
        // Hides any earlier empty-state view while a load is running.
        showNoData(false);
        getLoadManager().startProgress();
        new CompanyManager(getContext()).getPromotionTemplates(company.getId(), this);
    }

    @Override
    public void onPromotionTemplatesRetrieved(ArrayList<PromotionTemplate> promotionTemplates, boolean retrieved, String message) {
        // On failure or a null list, progress ends with the returned message and the adapter keeps
        // whatever list it already held.
        if (!retrieved || promotionTemplates == null) {
            getLoadManager().finishProgress(false, message);
            return;
        }
        getLoadManager().finishProgress(true);
        adapter.setList(promotionTemplates);
        adapter.notifyDataSetChanged();
        // The empty state is shown only when the new list has zero items.
        showNoData(adapter.isEmpty());
    }

    @Override
    public void onPromotionTemplateDeleted(int templateId, boolean deleted, String message) {
        if (!deleted) {
            // On failure the list is left unchanged and the loading dialog is replaced by an
            // error.
            getDialogHelper().hideLoadingDialogError(getContext(), "Delete Failed", message);
        } else {
            getDialogHelper().hideLoadingDialog();
            // Removes at most one template, the first whose id matches. If none matches, nothing
            // is removed, but the list is still refreshed.
            for (PromotionTemplate promotionTemplate : adapter.getList()) {
                if (promotionTemplate.getId() == templateId) {
                    adapter.remove(promotionTemplate);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            showNoData(adapter.isEmpty());
        }
    }

    @OnClick(R.id.add)
    public void onAddPressed(View view) {
        MessageEvent messageEvent = new MessageEvent(MessageEvent.PROMOTION_TEMPLATE_SELCETED);
        // A null ITEM tells receivers that a new template is wanted, whereas pick and edit carry
        // an existing one.
        messageEvent.put("ITEM", null);
        EventBus.getDefault().post(messageEvent);
        dismiss();
    }

    /**
     * Setters return this so they can be chained before the dialog is shown.
     */
    public PromotionTemplatesDialog setPromotionTemplateSelected(PromotionTemplateSelected promotionTemplateSelected) {
        this.promotionTemplateSelected = promotionTemplateSelected;
        return this;
    }

    public PromotionTemplatesDialog setCompany(Company company) {
        this.company = company;
        return this;
    }

    /**
     * Receives the template picked from the list.
     */
    public interface PromotionTemplateSelected {
        void onPromotionTemplateSelected(PromotionTemplate promotionTemplate);
    }
}
