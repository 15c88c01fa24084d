/*
 * Lists imported contacts with a name, a photo, an optional phone and email, and a checkbox for
 * choosing contacts. The checked state is stored on each ImportedContact rather than in the view,
 * so it survives scrolling and recycling. Every change is announced through ContactCheckedChange
 * without saying which contact changed. Tapping the phone row opens the dialer, and tapping the
 * email row starts an email to that address.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

import helpers.IntentLaunchers;
import helpers.Util;

import networking.beans.ImportedContact;

public class ImportedContactsAdapter extends BaseRecyclerViewAdapter<ImportedContact> {
    /**
     * Optional; when it is null, checkbox changes are still recorded on the contact.
     */
    ContactCheckedChange contactCheckedChange;

    public ImportedContactsAdapter(Context context) {
        super(context);
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gmail_contact, parent, false);
        return new NormalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        NormalViewHolder viewHolder = (NormalViewHolder) holder;
        // Reads the base class's list directly; item and phoneBookContact refer to the same
        // contact.
        final ImportedContact item = list.get(position);
        final ImportedContact phoneBookContact = item;
        String name = phoneBookContact.getName();
        viewHolder.name.setText(name);
        // A null or empty phone hides the whole phone row, so it can't be tapped. Otherwise the
        // row shows the number and dials it on tap.
        if(item.getPhone() != null && !item.getPhone().isEmpty()){
            viewHolder.phone.setText(item.getPhone());
            viewHolder.phoneLayout.setVisibility(View.VISIBLE);
            viewHolder.phoneLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentLaunchers.openDialScreen(getContext(), phoneBookContact.getPhone());
                }
            });
        }else{
            viewHolder.phoneLayout.setVisibility(View.GONE);
        }
        // Email follows the same rule: a null or empty address hides the email row, and a shown
        // row starts an email on tap.
        if(item.getEmail() != null && !item.getEmail().isEmpty()){
            viewHolder.email.setText(item.getEmail());
            viewHolder.emailLayout.setVisibility(View.VISIBLE);
            viewHolder.emailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentLaunchers.startEmailActivity(getContext(), phoneBookContact.getEmail(), "", "");
                }
            });
        }else{
            viewHolder.emailLayout.setVisibility(View.GONE);
        }
        // Clearing the listener first stops setChecked from writing the restored state back into
        // the contact and firing the callback for a row that was only rebound.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(phoneBookContact.isChecked());
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // The new state goes into the contact, which the next bind reads, so recycled rows
                // show each contact's own choice.
                phoneBookContact.setChecked(isChecked);
                // The callback has no arguments, so a listener that needs the selection must scan
                // the contacts for isChecked.
                if(contactCheckedChange != null) contactCheckedChange.onContactCheckChanged();
            }
        });

        Util.loadImage(phoneBookContact.getPhotoLink(), viewHolder.photo, R.drawable.no_image, R.drawable.no_image);

    }
    /**
     * Views are found with findViewById rather than ButterKnife, and the photo view comes from
     * R.id.picture.
     */
    public class NormalViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView photo;
        public TextView name;
        public TextView phone;
        public ImageView phoneIcon;
        public LinearLayout phoneLayout;
        public TextView email;
        public ImageView emailIcon;
        public LinearLayout emailLayout;
        public CheckBox checkBox;
        public View container;

        public NormalViewHolder(View container) {
            super(container);
            photo = container.findViewById(R.id.picture);
            name = container.findViewById(R.id.name);
            phone = container.findViewById(R.id.phone);
            phoneIcon = container.findViewById(R.id.phoneIcon);
            phoneLayout = container.findViewById(R.id.phoneLayout);
            email = container.findViewById(R.id.email);
            emailIcon = container.findViewById(R.id.emailIcon);
            emailLayout = container.findViewById(R.id.emailLayout);
            checkBox = container.findViewById(R.id.checkBox);
            this.container = container;
        }
    }

    /**
     * Fired after each checkbox change, once the contact's checked flag has already been updated.
     */
    public interface ContactCheckedChange {
        void onContactCheckChanged();
    }

    public void setContactCheckedChange(ContactCheckedChange contactCheckedChange) {
        this.contactCheckedChange = contactCheckedChange;
    }
}
