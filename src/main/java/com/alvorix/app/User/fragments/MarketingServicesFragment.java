/*
 * Shows the InfluencerService rows of one SocialService as views that can be edited, and builds a
 * new SocialService back from them on request. Each row comes from item_influencer_service. By
 * child index, 0 is the name, 2 is the price field, 3 is the status switch and 4 is the delete
 * view. Adding rows, renaming them and deleting them is allowed only when the service title is
 * "other", in any case. The views themselves hold the edited state until getSocialService reads
 * them, and setSocialService must be called before the view is created.
 */
package com.alvorix.app.User.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;
import com.kyleduo.switchbutton.SwitchButton;

import global.CustomViews.StylishDialog.StylishDialog;

import java.util.ArrayList;

import networking.beans.InfluencerService;
import networking.beans.SocialService;

public class MarketingServicesFragment extends BaseFragment {

    // Variables
    SocialService socialService;
    /**
     * Set in loadInfo and read again when rows are added later.
     */
    boolean editable = false;

    // Widgets
    @BindView(R.id.influencerServicesLayout)
    LinearLayout influencerServicesLayout;
    @BindView(R.id.addService)
    View addService;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_marketing_services, container, false);
        ButterKnife.bind(this, view);

        loadInfo();

        return view;
    }

    private void loadInfo() {
        // The button is hidden first, so a null socialService leaves both the button and the list
        // empty.
        addService.setVisibility(View.GONE);

        if (socialService == null)
            return;

        // "Other" and "OTHER" make the screen editable. A null title does not.
        editable = socialService.getTitle() != null && socialService.getTitle().equalsIgnoreCase("other");

        addService.setVisibility(editable ? View.VISIBLE : View.GONE);

        // Old rows are removed so that loading again does not append duplicates.
        influencerServicesLayout.removeAllViews();
        if (socialService.getServices() != null) {
            for (InfluencerService influencerService : socialService.getServices()) {
                final LinearLayout child = (LinearLayout) getLayoutInflater().inflate(R.layout.item_influencer_service, null);
                ((TextView) child.getChildAt(0)).setText(influencerService.getTitle());

                if (editable) {
                    // Only names of editable rows can be tapped to open the rename dialog.
                    child.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onEditNamePressed(child);
                        }
                    });
                }

                // A price of "0", or one that Integer.parseInt cannot read (for example "12.5" or
                // null), shows an empty field. Otherwise the original string is shown, so "250"
                // stays "250".
                try {
                    int price = Integer.parseInt(influencerService.getPrice());
                    if (price == 0) {
                        ((EditText) child.getChildAt(2)).setText("");
                    } else {
                        ((EditText) child.getChildAt(2)).setText(influencerService.getPrice());
                    }
                } catch (Exception exception) {
                    ((EditText) child.getChildAt(2)).setText("");
                }
                ((SwitchButton) child.getChildAt(3)).setChecked(influencerService.isStatus());
                child.getChildAt(4).setVisibility(editable ? View.VISIBLE : View.GONE);

                // The delete listener is always attached, but the view is hidden unless the screen
                // is editable.
                child.getChildAt(4).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeletePressed(child);
                    }
                });
                influencerServicesLayout.addView(child);
            }
        }
    }

    public void onDeletePressed(LinearLayout child) {
        // The row is simply removed, and getSocialService leaves it out because it reads only the
        // rows that remain.
        influencerServicesLayout.removeView(child);
    }

    public void onEditNamePressed(final LinearLayout child) {
        new StylishDialog(getContext())
                .setIconRes(R.drawable.ic_blast_other)
                .setTitle("Edit Service Name")
                .setBody("Enter new service name")
                .setPositiveButton("Save", new StylishDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(StylishDialog dialog, View view) {

                    }
                })
                .setNegativeButton("Cancel", null)
                .setInput(((TextView) child.getChildAt(0)).getText().toString(), "",  "Required", new StylishDialog.InputListener() {
                    @Override
                    public boolean check(String text) {
                        return !text.isEmpty();
                    }

                    @Override
                    public void onConfirmClicked(StylishDialog dialog, String text) {
                        // The new name is stored only in the row's TextView.
                        dialog.dismiss();
                        ((TextView) child.getChildAt(0)).setText(text);
                    }
                })
                .show();
    }

    public SocialService getSocialService() {
        // Each call builds new InfluencerService objects from what the row widgets currently show,
        // trimming titles and prices. A row reading "Post", " 100 " and switched on gives title
        // "Post", price "100" and status true. An empty price field gives "".
        ArrayList<InfluencerService> services = new ArrayList<>();
        for (int i = 0; i < influencerServicesLayout.getChildCount(); i++) {
            InfluencerService influencerService = new InfluencerService();
            LinearLayout child = (LinearLayout) influencerServicesLayout.getChildAt(i);
            influencerService.setTitle(((TextView) child.getChildAt(0)).getText().toString().trim());
            influencerService.setPrice(((EditText) child.getChildAt(2)).getText().toString().trim());
            influencerService.setStatus(((SwitchButton) child.getChildAt(3)).isChecked());
            services.add(influencerService);
        }

        SocialService result = new SocialService();
        // The title is copied from the loaded service when there is one. Otherwise it stays unset.
        if (socialService != null) {
            result.setTitle(socialService.getTitle());
        }

        result.setServices(services);
        return result;
    }

    @OnClick(R.id.addService)
    public void onAddServicePressed(View view) {
        // Reachable only while addService is visible, that is, when the screen is editable.
        new StylishDialog(getContext())
                .setIconRes(R.drawable.ic_blast_other)
                .setTitle("Add New Service")
                .setBody("Enter service name")
                .setPositiveButton("Add", new StylishDialog.OnPositiveButtonClickListener() {
                    @Override
                    public void onPositiveButtonClicked(StylishDialog dialog, View view) {

                    }
                })
                .setNegativeButton("Cancel", null)
                .setInput("", "Required", new StylishDialog.InputListener() {
                    @Override
                    public boolean check(String text) {
                        return !text.isEmpty();
                    }

                    @Override
                    public void onConfirmClicked(StylishDialog dialog, String text) {
                        dialog.dismiss();
                        // The new row is set up the same way as in loadInfo, with an empty price
                        // and the switch off.
                        final LinearLayout child = (LinearLayout) getLayoutInflater().inflate(R.layout.item_influencer_service, null);
                        ((TextView) child.getChildAt(0)).setText(text);

                        if (editable) {
                            child.getChildAt(0).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onEditNamePressed(child);
                                }
                            });
                        }

                        ((EditText) child.getChildAt(2)).setText("");
                        ((SwitchButton) child.getChildAt(3)).setChecked(false);
                        child.getChildAt(4).setVisibility(editable ? View.VISIBLE : View.GONE);

                        child.getChildAt(4).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onDeletePressed(child);
                            }
                        });
                        influencerServicesLayout.addView(child);
                    }
                })
                .show();
    }

    /**
     * Returns this so the call can be chained when the fragment is built.
     */
    public MarketingServicesFragment setSocialService(SocialService socialService) {
        this.socialService = socialService;
        return this;
    }

    @Override
    public String getTitle() {
        // Falls back to "Marketing Services" when no service is set.
        return socialService != null ? socialService.getTitle() : "Marketing Services";
    }

}
