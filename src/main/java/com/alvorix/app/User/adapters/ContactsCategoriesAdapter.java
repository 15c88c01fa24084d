/*
 * Shows contact categories in a swipe-capable list. Each row is a ContactsCategoryLayout built in
 * code rather than inflated. The adapter offers A to Z section labels through SectionIndexer. Each
 * bind hands the category to the layout, sets click forwarding to the base adapter's item click
 * listener, and finally calls the base class's bindView.
 */
package com.alvorix.app.User.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Base.BaseRecyclerSwipeAdapter;

import components.ContactsCategoryLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import networking.beans.ContactsCategory;

public class ContactsCategoriesAdapter extends BaseRecyclerSwipeAdapter<ContactsCategory> implements SectionIndexer {

    /**
     * Replaced on every getSections call and read by getPositionForSection.
     */
    private ArrayList<Integer> sectionPositions;


    public ContactsCategoriesAdapter(Context context) {
        super(context);
    }

    @Override
    public Object[] getSections() {

        // Builds 26 labels, one per letter from "A" to "Z", on each call.
        List<String> sections = new ArrayList<>(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"));

        // For each letter, the position of the first category whose name starts with that letter
        // or a later one (the list is sorted by name); letters past the last name point at the end.
        sectionPositions = new ArrayList<>(26);
        for (String section : sections) {
            int position = 0;
            while (position < list.size() && list.get(position).getName() != null
                    && list.get(position).getName().toUpperCase().compareTo(section) < 0)
                position++;
            sectionPositions.add(Math.min(position, Math.max(list.size() - 1, 0)));
        }

        return sections.toArray(new String[0]);
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        return sectionPositions.get(sectionIndex);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built from the adapter's context and given MATCH_PARENT width and WRAP_CONTENT height,
        // because a view created in code has no layout params of its own.
        ContactsCategoryLayout cardLayout = new ContactsCategoryLayout(getContext());
        cardLayout.setLayoutParams(new RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CViewHolder(cardLayout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder cHolder = (CViewHolder) holder;
        ContactsCategory item = list.get(position);

        ContactsCategoryLayout contactsCategoryLayout = cHolder.contactsCategoryLayout;
        // Passes the category to the layout, which shows it.
        contactsCategoryLayout.setContactsCategory(item);

        contactsCategoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });

        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnItemClickListener() != null)
                    getOnItemClickListener().onItemClick(null, v, position, 0);
            }
        });

        // bindView comes from BaseRecyclerSwipeAdapter and runs after the click listeners are set,
        // taking the row view and its position.
        bindView(cHolder.itemView, position);
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }

    public class CViewHolder extends RecyclerView.ViewHolder {

        /**
         * The same object as itemView, kept here already cast to its type.
         */
        public ContactsCategoryLayout contactsCategoryLayout;

        public CViewHolder(View itemView) {
            super(itemView);

            // The cast holds because onCreateViewHolder only ever wraps a ContactsCategoryLayout
            // in a CViewHolder.
            contactsCategoryLayout = (ContactsCategoryLayout) itemView;
        }
    }

}
