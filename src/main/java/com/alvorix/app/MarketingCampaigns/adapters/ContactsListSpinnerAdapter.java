/*
 * Spinner adapter for picking several contact lists at once. The dropdown shows each list's title
 * and count with a checkbox, and the closed spinner shows the checked titles joined by commas. The
 * checked state lives in ContactsListHolder objects, the same ones the caller passed in, so the
 * caller reads the selection from them.
 */
package com.alvorix.app.MarketingCampaigns.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alvorix.app.R;

import java.util.ArrayList;

import networking.beans.ContactsList;

public class ContactsListSpinnerAdapter extends ArrayAdapter<ContactsListSpinnerAdapter.ContactsListHolder> {

    ArrayList<ContactsListHolder> list = new ArrayList<>();
    Context context;

    public ContactsListSpinnerAdapter(Context context, int textViewResourceId,
                                      ArrayList<ContactsListHolder> objects) {
        super(context, textViewResourceId, objects);
        this.context = context;
        // The same ArrayList is handed to ArrayAdapter, so both work on one set of items.
        this.list = objects;
    }

    public View getCustomView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so a fresh row is inflated every time.
        View row = inflater.inflate(R.layout.simple_spinner_dropdown_item_with_check, parent,
                false);
        final ContactsListHolder contactsListHolder = list.get(position);
        TextView label = (TextView) row.findViewById(R.id.title);
        // Example: a list titled "Leads" with count 12 shows "Leads (12)".
        label.setText(contactsListHolder.getContactsList().getTitle() + " ("
                + contactsListHolder.getContactsList().getCount() + ")");

        CheckBox checkBox = (CheckBox) row.findViewById(R.id.checkBox);
        // The state is set before the listener is attached, so showing the stored value does not
        // fire the listener.
        checkBox.setChecked(contactsListHolder.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                contactsListHolder.setChecked(b);
                // Notifying makes the closed spinner rebuild its summary text from the new checked
                // states.
                notifyDataSetChanged();
            }
        });
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        TextView label = (TextView) inflater.inflate(R.layout.simple_spinner_dropdown_item,
                parent, false);
        label.setHint("Select mailing list(s)");
        String selectedTitles = "";
        for (ContactsListHolder holder : list) {
            if (holder.isChecked()) {
                // Example: checked "Leads Contacts" and "VIP" build ", Leads, VIP", and
                // replaceFirst then drops the leading separator, giving "Leads, VIP". With nothing
                // checked the text is empty and the hint shows.
                selectedTitles += ", " + holder.getContactsList().getTitle().replace(" Contacts", "");
            }
        }

        label.setText(selectedTitles.replaceFirst(", ", "").trim());
        return label;
    }

    public static class ContactsListHolder {
        private ContactsList contactsList;
        /**
         * Every holder starts unchecked.
         */
        private boolean checked = false;

    public ContactsListHolder(ContactsList contactsList) {
            this.contactsList = contactsList;
        }

        public ContactsList getContactsList() {
            return contactsList;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
