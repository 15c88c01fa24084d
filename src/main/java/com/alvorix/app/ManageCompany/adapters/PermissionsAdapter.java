/*
 * Lists the permissions a representative can be given, one row each with the permission's name
 * and a switch.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import networking.beans.Permission;

/**
 * Holds Permission items in BaseRecyclerViewAdapter's list and reads them back with getItem when
 * binding.
 */
public class PermissionsAdapter extends BaseRecyclerViewAdapter<Permission> {

    public PermissionsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout's own width and height params are kept.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_permission, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder cViewHolder = (CViewHolder) holder;
        Permission permission = getItem(position);
        // Set on every bind because holders are recycled and would otherwise keep the previous
        // item's name.
        cViewHolder.name.setText(permission.getName());
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public CViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the view tree again.
            name = itemView.findViewById(R.id.name);
        }
    }
}
