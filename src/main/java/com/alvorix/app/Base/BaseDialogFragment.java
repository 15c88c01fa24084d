/*
 * Base for the app's dialog fragments, which are full-screen in the app theme by default. onAttach
 * fetches the shared DialogHelper, CApp and SharedPreferencesManager and records the host activity
 * window's soft-input mode. setSoftInputMode lets a subclass change that mode while the dialog
 * lives, and onDestroy puts back the recorded value. All show overloads end in the FragmentManager
 * variant, which retains the instance and uses the class name as the tag.
 */
package com.alvorix.app.Base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.squareup.picasso.Picasso;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import global.CustomViews.LoadManager;

import helpers.DialogHelper;
import helpers.SharedPreferencesManager;

import java.util.ArrayList;

public class BaseDialogFragment extends DialogFragment {
    private DialogHelper dialogHelper;
    private CApp cApp;
    private SharedPreferencesManager sharedPreferencesManager;

    @Nullable
    @BindView(R.id.loadManager)
    protected LoadManager loadManager;
    @Nullable
    @BindView(R.id.noData)
    protected View noData;

    /**
     * Kept when the host is not an AppCompatActivity, because onAttach then leaves it unchanged,
     * so onDestroy sets adjust-pan.
     */
    private int defaultSoftInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;

    /**
     * Runtime class name, so each subclass gets its own tag; show also uses it as the fragment
     * tag.
     */
    protected final String TAG = this.getClass().getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NORMAL with the app theme; PopUpDialogFragment replaces this after calling super.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context == null)
            return;

        dialogHelper = DialogHelper.getInstance();
        cApp = CApp.getInstance();

        sharedPreferencesManager = SharedPreferencesManager.getInstance(context);

        // Read at attach time, before any setSoftInputMode call, so it is the mode that onDestroy
        // restores.
        if (context instanceof AppCompatActivity) {
            defaultSoftInputMode = ((AppCompatActivity) context).getWindow().getAttributes().softInputMode;
        }
    }

    /**
     * Changes the host activity's window, not the dialog's own window; it is ignored while the
     * fragment is detached.
     */
    public void setSoftInputMode(int softInputMode) {

        if (getActivity() == null)
            return;

        getActivity().getWindow().setSoftInputMode(softInputMode);
    }

    @Override
    public void onDestroy() {

        getActivity().getWindow().setSoftInputMode(defaultSoftInputMode);
        super.onDestroy();
    }

    /**
     * Only a FragmentActivity context gets the dialog shown; any other context is ignored without
     * error.
     */
    public void show(Context context) {

        if (context instanceof FragmentActivity)
            this.show(((FragmentActivity) context).getSupportFragmentManager());
    }

    /**
     * Uses the fragment manager that the given fragment belongs to, so the dialog is added
     * alongside that fragment rather than as its child.
     */
    public void show(Fragment fragment) {
        this.show(fragment.getFragmentManager());
    }

    public void show(FragmentManager fragmentManager) {

        // A retained instance survives activity recreation, so the dialog keeps its fields across
        // configuration changes.
        this.setRetainInstance(true);
        this.show(fragmentManager, TAG);
    }

    public DialogHelper getDialogHelper() {
        return dialogHelper;
    }

    public CApp getCApp() {
        return cApp;
    }

    public SharedPreferencesManager getSharedPreferencesManager() {
        return sharedPreferencesManager;
    }

    /**
     * Same viewer as BaseActivity: each entry goes to Picasso with a black placeholder on a black
     * background.
     */
    public void displayImages(ArrayList<String> images) {
        new StfalconImageViewer.Builder<>(getContext(), images, new ImageLoader<String>() {
            @Override
            public void loadImage(ImageView imageView, String image) {
                Picasso.get().
                        load(image).
                        placeholder(new ColorDrawable(Color.BLACK)).
                        into(imageView);
            }
        }).withBackgroundColor(Color.BLACK).show();
    }

    /**
     * Sets the dialog window background to black at alpha 100 of 255 (about 39% opacity).
     * getDialog must already return a dialog when this runs.
     */
    public void dimBackground(){
        ColorDrawable cd = new ColorDrawable(Color.BLACK);
        cd.setAlpha(100);
        getDialog().getWindow().setBackgroundDrawable(cd);
    }

    @Nullable
    public LoadManager getLoadManager() {
        return loadManager;
    }

    /**
     * HIDE_NOT_ALWAYS hides the keyboard unless it was shown forced; nothing happens before the
     * view exists.
     */
    public void dismissKeyboard() {

        if (getView() == null)
            return;

        InputMethodManager imm = (InputMethodManager) getView().getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void showNoData(boolean visible) {

        if (noData == null)
            return;

        noData.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.noDataRetry)
    @Optional
    public void onNoDataRetryPressed(View view) {
        if (loadManager != null)
            loadManager.retry();
    }

    /**
     * Dismisses only this dialog; the host activity stays open.
     */
    @OnClick(R.id.back)
    @Optional
    public void onBackButtonPressed(View view) {
        this.dismiss();
    }
}
