/*
 * Common base for the app's activities. onCreate records the runtime class name in TAG and fetches
 * the shared DialogHelper, CApp and SharedPreferencesManager instances, which subclasses read
 * through getters. The toolbar title, load manager, scroll view, empty-state view and SpringView
 * refresh layout are filled in by the matching binding class. Any of them stays null when a layout
 * lacks it, so every helper that touches one checks for null first. Images open in a full-screen
 * StfalconImageViewer, with Picasso loading each entry. Keyboard tracking starts only when a
 * subclass calls listenToKeyboard, which then reports changes through the overridable
 * onKeyboardVisibilityChanged hook.
 */
package com.alvorix.app.Base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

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
import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * This default holds only until onCreate replaces it with the concrete subclass's fully
     * qualified name.
     */
    protected String TAG = "BaseActivity";
    private DialogHelper dialogHelper;
    private CApp cApp;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Last keyboard state reported by the layout listener; each new measurement is compared
     * against it so the hook fires only on a transition, not on every layout pass.
     */
    private boolean isKeyboardShowing = false;

    /**
     * All bound views in this class are optional: a layout without the id leaves the field null
     * instead of failing the bind.
     */
    @Nullable
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @Nullable
    @BindView(R.id.loadManager)
    protected LoadManager loadManager;
    @Nullable
    @BindView(R.id.nestedScrollView)
    protected NestedScrollView nestedScrollView;
    @Nullable
    @BindView(R.id.noData)
    protected View noData;
    @Nullable
    @BindView(R.id.refreshLayout)
    protected SpringView refreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getName();
        dialogHelper = DialogHelper.getInstance();
        cApp = CApp.getInstance();

        sharedPreferencesManager = SharedPreferencesManager.getInstance(BaseActivity.this);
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
     * Every entry is passed unchanged to Picasso, which shows a black placeholder until the image
     * arrives, matching the viewer's black background.
     */
    public void displayImages(List<String> images) {
        new StfalconImageViewer.Builder<>(BaseActivity.this, images, new ImageLoader<String>() {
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
     * A null image is dropped here, so the viewer is never handed a list that contains null.
     */
    public void displayImage(String image) {
        if (image == null)
            return;

        ArrayList<String> images = new ArrayList<>();
        images.add(image);

        displayImages(images);
    }

    /**
     * Bound to the optional back view. It closes the activity directly with finish, so it bypasses
     * onBackPressed() and any override of it, such as the two-press exit in DoubleBackActivity.
     */
    @OnClick(R.id.back)
    @Optional
    public void onBackPressed(View view) {
        finish();
    }

    /**
     * The retry button inside the empty-state view asks the load manager to run its load again;
     * nothing happens when the layout has no load manager.
     */
    @OnClick(R.id.noDataRetry)
    @Optional
    public void onNoDataRetryPressed(View view) {
        if (loadManager != null)
            loadManager.retry();
    }

    public void setTitle(String title) {

        if (toolbarTitle == null)
            return;

        toolbarTitle.setText(title);
    }

    /**
     * Each call registers another listener on the decor view. All of them share isKeyboardShowing,
     * so one call per activity is enough.
     */
    public void listenToKeyboard() {

        final View root = this.getWindow().getDecorView().getRootView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect rect = new Rect();
                        root.getWindowVisibleDisplayFrame(rect);
                        int screenHeight = root.getRootView().getHeight();

                        // The part of the root view below the visible display frame is taken as
                        // the keyboard's height.
                        int keypadHeight = screenHeight - rect.bottom;

                        // The keyboard counts as open when it covers more than 15% of the root
                        // height. For example, with a 2000 px root and a visible bottom of 1100,
                        // 900 > 300, so it is open; a 120 px navigation bar gives 120 < 300, so it
                        // is closed.
                        if (keypadHeight > screenHeight * 0.15) {
                            // keyboard is opened
                            if (!isKeyboardShowing) {
                                isKeyboardShowing = true;
                                onKeyboardVisibilityChanged(true);
                            }
                        } else {
                            // keyboard is closed
                            if (isKeyboardShowing) {
                                isKeyboardShowing = false;
                                onKeyboardVisibilityChanged(false);
                            }
                        }
                    }
                });
    }

    @Nullable
    public LoadManager getLoadManager() {
        return loadManager;
    }

    @Nullable
    public NestedScrollView getNestedScrollView() {
        return nestedScrollView;
    }

    public void showNoData(boolean visible) {

        if (noData == null)
            return;

        noData.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Nullable
    public SpringView getRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Empty hook for subclasses, called only by the listenToKeyboard listener on the UI thread,
     * and only when the state flips.
     */
    public void onKeyboardVisibilityChanged(boolean opened) {

    }

    /**
     * Hides the soft keyboard using the focused view's window token; if no view has focus, nothing
     * happens.
     */
    public void dismissKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Only clears focus from the focused view; it does not hide the keyboard.
     */
    public void removeFocus() {
        View view = this.getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
    }

    /**
     * Plain system back action; DoubleBackActivity reaches it through super on the second press.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
