/*
 * Lets the user write a new company proposition or edit an existing one, choose its background
 * color, and save it to the server. onCreate reads the company and an optional proposition from
 * the launching intent. A non-null proposition switches the screen to edit mode and preselects its
 * color. The chosen color is kept as the tag of the proposition input: initializeViews or
 * onBackgroundSelected sets it, and onSavePressed reads it. Saving goes through CompanyManager,
 * and onPropositionsRetrieved receives the reply and hands the returned proposition list back to
 * the caller as the activity result.
 */
package com.alvorix.app.ManageCompany;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseActivity;
import com.alvorix.app.R;
import com.ontbee.legacyforks.cn.pedant.SweetAlert.SweetAlertDialog;

import global.CustomViews.CountTextView;

import helpers.Util;

import java.util.ArrayList;

import networking.beans.Company;
import networking.beans.Proposition;
import networking.interfaces.PropositionsRetrieved;
import networking.managers.CompanyManager;
import networking.queries.PropositionRequest;

public class PropositionActionActivity extends BaseActivity implements PropositionsRetrieved {
    /**
     * Intent extra keys. COMPANY and PROPOSITION are read on start, and PROPOSITIONS carries the
     * saved list back in the result intent.
     */
    public final static String COMPANY = "COMPANY";
    public final static String PROPOSITION = "PROPOSITION";
    public final static String PROPOSITIONS = "PROPOSITIONS";

    @BindView(R.id.proposition)
    EditText propositionInput;
    @BindView(R.id.shortLink)
    EditText shortLinkInput;
    @BindView(R.id.propositionCount)
    CountTextView propositionCount;
    @BindView(R.id.colorsLayout)
    LinearLayout colorsLayout;
    /**
     * Company the new proposition is added to. Only onSavePressed's add branch reads it, so
     * creating a proposition needs this extra.
     */
    Company company;

    /**
     * Proposition being edited, or null when creating one. It decides between update and add on
     * save, and between preselecting a stored color and a default one.
     */
    Proposition proposition;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_proposition);
        ButterKnife.bind(this);
        company = (Company) getIntent().getSerializableExtra(COMPANY);
        proposition = (Proposition) getIntent().getSerializableExtra(PROPOSITION);
        initializeViews();
    }

    /**
     * colorsLayout holds rows, each a LinearLayout of ImageView swatches, and each swatch's tag is
     * the color key passed to Proposition.getBackground.
     */
    private void initializeViews() {
        // Ties the counter to the proposition input with a limit of 200.
        propositionCount.setEditText(propositionInput, 200);

        for (int i = 0; i < colorsLayout.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) colorsLayout.getChildAt(i);
            for (int j = 0; j < layout.getChildCount(); j++) {
                ImageView iv = (ImageView) layout.getChildAt(j);
                iv.setBackground(Proposition.getBackground(iv.getTag().toString()));
                if (proposition != null) {
                    // In edit mode only the swatch whose tag equals the stored color gets the
                    // check mark; resource 0 clears the image on all the others.
                    iv.setImageResource(proposition.getColor().equals(iv.getTag().toString()) ? R.drawable.checked : 0);
                } else {
                    // When creating, the first swatch of the first row becomes the default color,
                    // so the input has a tag before any swatch is tapped. No check mark is drawn
                    // for this default.
                    if (i == 0 && j == 0) {
                        propositionInput.setBackground(Proposition.getBackground(iv.getTag().toString()));
                        propositionInput.setTag(iv.getTag());
                    }
                }
            }
        }
        // Runs after the loop, so the stored proposition's background and color tag replace
        // anything the loop set on the input.
        if (proposition != null) {
            propositionInput.setText(proposition.getProposition());
            shortLinkInput.setText(proposition.getLink());
            propositionInput.setBackground(proposition.getBackground());
            propositionInput.setTag(proposition.getColor());
            setTitle("Edit Proposition");
        }
    }

    /**
     * Handles a swatch click: copies the swatch's color to the input's background and tag, then
     * redraws the grid so only the clicked view, compared by identity, shows the check mark.
     */
    public void onBackgroundSelected(View view) {
        ImageView imageView = (ImageView) view;
        propositionInput.setBackground(Proposition.getBackground(imageView.getTag().toString()));
        propositionInput.setTag(imageView.getTag());
        for (int i = 0; i < colorsLayout.getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) colorsLayout.getChildAt(i);
            for (int j = 0; j < layout.getChildCount(); j++) {
                ImageView iv = (ImageView) layout.getChildAt(j);
                iv.setImageResource(imageView == iv ? R.drawable.checked : 0);
            }
        }
    }

    @OnClick(R.id.save)
    public void onSavePressed(View view) {
        // Both fields are trimmed. Only the proposition text is validated, so the link may be
        // empty.
        String p = propositionInput.getText().toString().trim();
        String l = shortLinkInput.getText().toString().trim();
        if (Util.isEmpty(p, propositionInput)) {
            return;
        }
        // The trimmed text needs at least 10 characters. For example, "Great deal" (10) passes,
        // while "Great" (5) shows the error on the field and nothing is sent.
        if (p.length() < 10) {
            propositionInput.setError("Too short");
            propositionInput.requestFocus();
            return;
        }
        getDialogHelper().showLoadingDialog(this, "Saving");
        CompanyManager companyManager = new CompanyManager(this);
        // The color comes from the input's tag, so this depends on initializeViews or
        // onBackgroundSelected having set it.
        PropositionRequest propositionRequest = new PropositionRequest(p, propositionInput.getTag().toString(), l);
        // Editing updates by the proposition's own id; creating adds under the company's id. Both
        // report back to this activity through onPropositionsRetrieved.
        if (proposition != null) {
            companyManager.updateProposition(proposition.getId(), propositionRequest, this);
        } else {
            companyManager.addProposition(company.getId(), propositionRequest, this);
        }
    }

    @Override
    public void onPropositionsRetrieved(final ArrayList<Proposition> propositions, boolean success, String message) {
        getDialogHelper().hideLoadingDialog();
        if (success && propositions != null) {
            getDialogHelper().showSuccessDialog(this, null, "Proposition Saved", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sd) {
                    sd.dismissWithAnimation();
                    // The list is returned only after the user taps the success dialog; finish
                    // then closes the screen with RESULT_OK.
                    Intent data = new Intent();
                    data.putExtra(PROPOSITIONS, propositions);
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        } else {
            getDialogHelper().showErrorDialog(this, null, message);
        }
    }
}
