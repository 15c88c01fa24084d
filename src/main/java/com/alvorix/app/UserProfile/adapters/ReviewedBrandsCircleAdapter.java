/*
 * Shows a list of Company items, each as a logo and the company's slug, and passes row taps on to
 * the adapter's item click listener. onCreateViewHolder inflates the row layout and wraps it in a
 * CViewHolder, whose constructor binds picture and name through ButterKnife. onBindViewHolder then
 * fills those views from the company at that position in the list inherited from
 * BaseRecyclerViewAdapter.
 */
package com.alvorix.app.UserProfile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseRecyclerViewAdapter;
import com.alvorix.app.R;
import com.veeyaar.supergradienttextview.GradientTextView;

import global.Helpers.Utils;

import networking.beans.Company;

public class ReviewedBrandsCircleAdapter extends BaseRecyclerViewAdapter<Company> {
    public ReviewedBrandsCircleAdapter(Context context) {
        super(context);
    }

    @Override
    public CViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reviewed_company_circle, parent, false);
        return new CViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CViewHolder cHolder = (CViewHolder) holder;
        // position must be within the bounds of the inherited list, or get throws.
        final Company company = list.get(position);

        Utils.loadImage(company.getLogo(), cHolder.picture, R.drawable.brand, R.drawable.brand);
        cHolder.name.setText(company.getSlug());
        cHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, so taps do nothing until one is set. It receives null
                // as the first argument and 0 as the id, so listeners should rely only on the view
                // and the position.
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(null, view, position, 0);
                }
            }
        });
    }

    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.picture)
        public ImageView picture;
        @BindView(R.id.name)
        public GradientTextView name;

        public CViewHolder(View itemView) {
            super(itemView);
            // Binding must run in the constructor so that picture and name are set before
            // onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
