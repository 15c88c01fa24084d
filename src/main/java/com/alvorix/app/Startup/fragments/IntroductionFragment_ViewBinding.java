/*
 * Assigns and clears IntroductionFragment's three view fields for ButterKnife. The constructor
 * finds each id in the source view and assigns it with a type check, and unbind nulls the fields
 * again before handing off to the base binding.
 */
package com.alvorix.app.Startup.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.alvorix.app.Base.BaseFragment_ViewBinding;
import com.alvorix.app.R;

public class IntroductionFragment_ViewBinding extends BaseFragment_ViewBinding {
    private IntroductionFragment target;

    public IntroductionFragment_ViewBinding(IntroductionFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and
        // the quoted text names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.description, "field 'descriptionView'", TextView.class);
        target.pictureView = Utils.findRequiredViewAsType(source, R.id.picture, "field 'pictureView'", ImageView.class);
    }

    @Override
    public void unbind() {
        IntroductionFragment target = this.target;
        // A second unbind call fails here because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.descriptionView = null;
        target.pictureView = null;

        super.unbind();
    }
}
