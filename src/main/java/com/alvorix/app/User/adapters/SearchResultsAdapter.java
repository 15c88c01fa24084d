/*
 * Shows mixed search results in one list, where each result holds either a company or a user.
 * getItemViewType marks a result as a company when it has a company and as a user otherwise.
 * RecyclerView passes that type to onCreateViewHolder, which picks the holder class, and
 * onBindViewHolder fills the holder after testing its class. Both kinds forward row taps to the
 * base adapter's item listener.
 */
package com.alvorix.app.User.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;

import helpers.Util;

import networking.beans.Company;
import networking.beans.SearchResult;
import networking.beans.User;

public class SearchResultsAdapter extends BaseRecyclerViewAdapter<SearchResult> {
    /**
     * View type codes. Any code other than TYPE_COMPANY falls to the user branch in
     * onCreateViewHolder.
     */
    private static final int TYPE_COMPANY = 0;
    private static final int TYPE_USER = 1;

    public SearchResultsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_COMPANY:
                // Both holder kinds inflate the same item_company_search_result layout and differ
                // only in how onBindViewHolder fills them.
                return new CompanyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_search_result, parent, false));
            default:
                return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company_search_result, parent, false));
        }
    }

    @Override
    public int getItemViewType(int position) {
        SearchResult result = getItem(position);
        // A result that has both a company and a user counts as a company.
        return result.getCompany() != null ? TYPE_COMPANY : TYPE_USER;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CompanyViewHolder) {
            CompanyViewHolder viewHolder = (CompanyViewHolder) holder;
            // Reads the item through the inherited list field. Holders are reused only within
            // their view type, so this holder's result was typed as a company and its company is
            // non-null.
            Company company = list.get(position).getCompany();
            Util.loadImage(company.getLogo(), viewHolder.picture, R.drawable.brand, R.drawable.brand);
            viewHolder.name.setText(company.getName());

            // Sends the bind-time position, with null and 0 as the other arguments, only when a
            // listener is set.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(null, v, position, 0);
                    }
                }
            });
        } else if (holder instanceof UserViewHolder) {
            UserViewHolder viewHolder = (UserViewHolder) holder;
            User user = list.get(position).getUser();
            // User rows use no_image as their fallback, while company rows use brand.
            Util.loadImage(user.getImage(), viewHolder.picture, R.drawable.no_image, R.drawable.no_image);
            viewHolder.name.setText(user.getName());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnItemClickListener() != null) {
                        getOnItemClickListener().onItemClick(null, v, position, 0);
                    }
                }
            });
        }
    }

    /**
     * Holder for company results; ButterKnife.bind fills its picture and name fields from the row
     * view.
     */
    public class CompanyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        public ImageView picture;

        @BindView(R.id.name)
        public TextView name;

        public CompanyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for user results; it binds the same picture and name ids from the shared layout.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        public ImageView picture;

        @BindView(R.id.name)
        public TextView name;

        public UserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
