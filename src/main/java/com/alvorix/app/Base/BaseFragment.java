/*
 * Base for the app's fragments, which may host a stack of child fragments. onBackPressed and
 * onRefresh pass down to the last fragment in the child manager when its back stack is not empty,
 * so nested BaseFragments handle the event first. The boolean result tells the caller whether the
 * event was used. onAttach fetches the shared singletons; the title and loaded flag are state for
 * the owning screen to read. Optional views are bound by the binding class.
 */
package com.alvorix.app.Base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.alvorix.app.CApp;
import com.alvorix.app.R;
import com.liaoinstan.springview.widget.SpringView;
import com.squareup.picasso.Picasso;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import global.CustomViews.LoadManager;

import helpers.DialogHelper;
import helpers.SharedPreferencesManager;

import java.util.ArrayList;

public class BaseFragment extends Fragment {
    private DialogHelper dialogHelper;
    private CApp cApp;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Empty until setTitle is called, so getTitle never returns null unless null was passed in.
     */
    private String title = "";
    /**
     * Set by load() and setLoaded; only setLoaded can clear it again.
     */
    private boolean loaded = false;

    protected final String TAG = this.getClass().getName();

    @Nullable
    @BindView(R.id.loadManager)
    protected LoadManager loadManager;
    @Nullable
    @BindView(R.id.noData)
    protected View noData;
    @Nullable
    @BindView(R.id.nestedScrollView)
    protected NestedScrollView nestedScrollView;
    @Nullable
    @BindView(R.id.refreshLayout)
    protected SpringView refreshLayout;

    /**
     * True when at least one child transaction is on the child back stack.
     */
    public boolean hasChildren() {
        return getChildFragmentManager().getBackStackEntryCount() != 0;
    }

    public boolean onBackPressed() {

        try {

            // With an empty child stack it returns false, so the caller performs its own back
            // handling.
            if (getChildFragmentManager().getBackStackEntryCount() == 0)
                return false;

            FragmentManager fragmentManager = getChildFragmentManager();

            // The last fragment in the child manager's list is treated as the top one. The cast
            // throws for a fragment that is not a BaseFragment; the catch logs that and returns
            // false.
            BaseFragment fragment = (BaseFragment) fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1);

            // The top child gets the first chance. The child stack is popped only when the child
            // reports false, for example because it has no children of its own.
            if (!fragment.onBackPressed())
                fragmentManager.popBackStackImmediate();

            // True in both branches: either the child handled back or this fragment popped its
            // child stack.
            return true;

        }catch (Exception ex){

            Log.e(TAG, ex.getMessage(), ex);
            return false;
        }
    }

    /**
     * The base version only sets the flag that isLoaded reports.
     */
    public void load() {
        loaded = true;
    }

    /**
     * Uses the same descent as onBackPressed but returns the top child's answer. It returns false
     * when there is no child stack or on any exception, which is not logged.
     */
    public boolean onRefresh() {

        try {

            if (getChildFragmentManager().getBackStackEntryCount() == 0)
                return false;

            FragmentManager fragmentManager = getChildFragmentManager();

            BaseFragment fragment = (BaseFragment) fragmentManager.getFragments().get(fragmentManager.getFragments().size() - 1);

            return fragment.onRefresh();

        } catch (Exception ex) {

            return false;
        }
    }

    /**
     * Hands back handling to the host activity, such as DoubleBackActivity's two-press rule when
     * that is the host.
     */
    public void goBack() {
        getActivity().onBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context == null)
            return;

        dialogHelper = DialogHelper.getInstance();
        cApp = CApp.getInstance();

        sharedPreferencesManager = SharedPreferencesManager.getInstance(context);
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
     * Same viewer as BaseActivity; getContext supplies the context, so call it only while the
     * fragment is attached.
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
     * A null image is dropped here rather than wrapped in the list.
     */
    public void displayImage(String image) {
        if (image == null)
            return;

        ArrayList<String> images = new ArrayList<>();
        images.add(image);

        displayImages(images);
    }

    public void dismissKeyboard() {

        if (getView() == null)
            return;

        InputMethodManager imm = (InputMethodManager) getView().getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public BaseFragment setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    @Nullable
    public LoadManager getLoadManager() {
        return loadManager;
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

    @Nullable
    public NestedScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    @Nullable
    public SpringView getRefreshLayout() {
        return refreshLayout;
    }
}
