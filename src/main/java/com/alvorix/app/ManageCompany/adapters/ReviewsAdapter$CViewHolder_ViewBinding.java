/*
 * Connects a CViewHolder's public view fields to the views in its row, and later clears them. The
 * constructor fills the fields from the source view, and unbind empties them; unbind may run only
 * once for each binding.
 */
package com.alvorix.app.ManageCompany.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvorix.app.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ReviewsAdapter$CViewHolder_ViewBinding implements Unbinder {
    private ReviewsAdapter.CViewHolder target;

    public ReviewsAdapter$CViewHolder_ViewBinding(ReviewsAdapter.CViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view is not
        // of the given class, so the row layout must contain all three ids.
        target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
        target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", MaterialRatingBar.class);
    }

    @Override
    public void unbind() {
        ReviewsAdapter.CViewHolder target = this.target;
        // A second unbind call throws because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.thumbnail = null;
        target.logo = null;
        target.ratingBar = null;
    }
}
