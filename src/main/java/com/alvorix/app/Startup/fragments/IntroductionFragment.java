/*
 * Inflates the introduction page layout, binds its title, description and picture views with
 * ButterKnife, and then calls loadInfo.
 */
package com.alvorix.app.Startup.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;

public class IntroductionFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView titleView;

    @BindView(R.id.description)
    TextView descriptionView;

    @BindView(R.id.picture)
    ImageView pictureView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View layout = inflater.inflate(R.layout.fragment_introduction, container, false);
        // Binding runs before loadInfo so the three view fields are already set when it runs.
        ButterKnife.bind(this, layout);
        loadInfo();
        return layout;
    }

    private void loadInfo(){

    }
}
