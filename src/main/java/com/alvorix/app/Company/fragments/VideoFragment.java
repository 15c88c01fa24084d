/*
 * Shows a tab titled "Video" whose play view opens one fixed sample video in GiraffePlayer, using
 * the fragment's current context. setFounder stores a founder and returns the fragment, so it can
 * be chained right after the constructor, before the fragment is attached.
 */
package com.alvorix.app.Company.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvorix.app.Base.BaseFragment;
import com.alvorix.app.R;

import networking.beans.Founder;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.VideoInfo;

public class VideoFragment extends BaseFragment {
    @Override
    public String getTitle() {
        return "Video";
    }
    Founder founder;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_founder_details_video, container, false);
        // Binding has to follow inflation so that a tap on the play view reaches onPlayPressed.
        ButterKnife.bind(this, view);
        initializeViews();
        return view;
    }
    private void initializeViews() {
        
    }

    @OnClick(R.id.play)
    public void onPlayPressed(View v){
        GiraffePlayer.play(getContext(), new VideoInfo("http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerBlazes.mp4"));
    }

    public VideoFragment setFounder(Founder founder) {
        this.founder = founder;
        return this;
    }
}
