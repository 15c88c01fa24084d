/*
 * Final wizard step, which gathers optional profile details. Gender is chosen from a dialog, the
 * birth date from a pop-up picker, and three social handles are typed in. The chosen gender and
 * the picker's date string are kept in the buttons' tags, apart from their display text. Next
 * reads those tags and the trimmed text fields, reports them in one onOptionalsEntered call, then
 * asks the listener to advance. Nothing is required, so next goes ahead whenever a listener is
 * set, and a tag that was never set goes through as null.
 */
package com.alvorix.app.CollectCustomerData.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bruce.pickerview.popwindow.DatePickerPopWin;
import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.CollectCustomerData.interfaces.NavigationListener;
import com.alvorix.app.R;

import global.CustomViews.ShadowButton;

import helpers.CalendarHelper;

import java.util.Calendar;
import java.util.Date;

public class CollectOptionalFragment extends BaseFragment {

    NavigationListener navigationListener;

    /**
     * The tag holds the selected label and stays null until the user picks one.
     */
    @BindView(R.id.gender)
    ShadowButton genderButton;
    /**
     * The tag holds the date string from the picker. It is used as the reported value and as the
     * picker's starting date.
     */
    @BindView(R.id.birthDate)
    ShadowButton birthDateButton;
    @BindView(R.id.facebook)
    EditText facebookInput;
    @BindView(R.id.twitter)
    EditText twitterInput;
    @BindView(R.id.instagram)
    EditText instagramInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collect_optional, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.gender)
    public void onSelectGenderPressed(View view) {

        // Use the Builder class for convenient dialog construction
        final String items[] = {"Male", "Female", "Other"};
        // getContext() is null while the fragment is detached, so the dialog can only be built
        // while it is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("Select Gender");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The 'which' argument contains the index position
                // of the selected item
                genderButton.setText(items[which]);
                // onNextPressed reads the tag, not the text, so both have to be set for the choice
                // to be reported.
                genderButton.setTag(items[which]);
            }
        });
        // Create and show the alert dialog
        builder.show();

    }

    @OnClick(R.id.birthDate)
    public void onSelectBirthDatePressed(View view) {

        // On first use no tag exists, so the picker starts on today formatted as yyyy-MM-dd. After
        // a pick it reopens on the stored date string.
        String initDate = birthDateButton.getTag() != null ? birthDateButton.getTag().toString() : CalendarHelper.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");

        DatePickerPopWin pickerPopWin = new DatePickerPopWin.Builder(getContext(), new DatePickerPopWin.OnDatePickedListener() {
            @Override
            public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // The subtraction maps the picker's month numbering onto Calendar's zero-based
                // months: a picked month of 3 becomes Calendar.MONTH 2, which is March.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);
                Date date = calendar.getTime();

                // Only the button text uses the short form. For example, year 1985, month 3, day 7
                // shows as 03/07/85, while the tag keeps dateDesc unchanged.
                birthDateButton.setText(CalendarHelper.formatDate(date, "MM/dd/yy"));
                birthDateButton.setTag(dateDesc);
            }
        }).colorConfirm(ContextCompat.getColor(getContext(), R.color.colorSchema1))
                .minYear(1950) //min year in loop
                .maxYear(Calendar.getInstance().get(Calendar.YEAR)) // max year in loop
                .selectedDate(initDate)
                .build();
        pickerPopWin.showPopWin(getActivity());

    }

    @OnClick(R.id.back)
    public void onBackPressed(View view) {
        if (navigationListener != null)
            navigationListener.onPrevPressed();
    }

    @OnClick(R.id.next)
    public void onNextPressed(View view) {

        // Empty social fields are passed as empty strings, not null.
        String facebook = facebookInput.getText().toString().trim();
        String twitter = twitterInput.getText().toString().trim();
        String instagram = instagramInput.getText().toString().trim();


        if (navigationListener != null) {
            // The tags are cast to String, so an unset gender or birth date arrives at the
            // listener as null.
            navigationListener.onOptionalsEntered((String) birthDateButton.getTag(), (String) genderButton.getTag(), facebook, twitter, instagram);
            navigationListener.onNextPressed();
        }

    }

    /**
     * Declared to return BaseFragment, which is all the adapter's list needs.
     */
    public BaseFragment setNavigationListener(NavigationListener navigationListener) {
        this.navigationListener = navigationListener;
        return this;
    }
}
