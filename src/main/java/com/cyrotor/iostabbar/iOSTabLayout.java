/*
 * A TabLayout subclass that gives each tab added through addTab(String, int) a custom inflated
 * view with an icon, a title, a badge, a selector bar and a selector shadow, all tinted by
 * selection state. Titles and icons are also kept in a parallel list, so notifyDataSetChanged can
 * rebuild every base tab and its custom view from that list. A selection listener registered
 * during construction retints the custom views as tabs gain or lose selection. Tint colors and
 * selector visibility come from XML attributes, falling back to the field defaults.
 */
package com.cyrotor.iostabbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class iOSTabLayout extends TabLayout {
    int tabSelectedTint = Color.parseColor("#0081FE");
    int tabNormalTint = Color.parseColor("#A3A3A3");
    boolean showSelector = true;
    boolean showSelectorShadow = true;
    /**
     * Parallel to the base tabs: entry i holds the title and icon of tab i. notifyDataSetChanged
     * and getTabInfoAt read it.
     */
    private ArrayList<TabInfo> tabs = new ArrayList<>();

    public iOSTabLayout(Context context) {
        super(context);
        // There are no XML attributes here, so init keeps the default tints and flags.
        init(null);
    }

    public iOSTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.iOSTabLayout));
    }

    public iOSTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.iOSTabLayout, defStyleAttr, 0));
    }

    private void init(TypedArray attrs) {
        if (attrs != null) {
            tabNormalTint = attrs.getColor(R.styleable.iOSTabLayout_tabNormalTint, tabNormalTint);
            tabSelectedTint = attrs.getColor(R.styleable.iOSTabLayout_tabSelectedTint, tabSelectedTint);
            showSelector = attrs.getBoolean(R.styleable.iOSTabLayout_showSelector, showSelector);
            showSelectorShadow = attrs.getBoolean(R.styleable.iOSTabLayout_showSelectorShadow, showSelectorShadow);
            // The TypedArray is recycled only after all four values are read.
            attrs.recycle();
        }

        // Passing null removes the stock underline indicator. The selector view inside each custom
        // tab view takes its place.
        setSelectedTabIndicator(null);
        // The base method is used rather than the override, so the parallel list is left
        // untouched.
        super.removeAllTabs();

        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                View view = tab.getCustomView();
                // Tabs that have no custom view are skipped, so the cast below only meets views
                // set by this class.
                if (view == null) return;
                ((iOSTabView) view).select(tabSelectedTint);
            }

            @Override
            public void onTabUnselected(Tab tab) {
                View view = tab.getCustomView();
                if (view == null) return;
                ((iOSTabView) view).unSelect(tabNormalTint);
            }

            @Override
            public void onTabReselected(Tab tab) {

            }
        });
    }

    public void addTab(String title, int resId) {
        // When the list is empty, every existing base tab is removed first. Tabs added by other
        // means before the first call are therefore dropped.
        if (tabs.isEmpty()) super.removeAllTabs();
        // The base tab is added before setCustomView so that getTabCount() - 1 points at it.
        addTab(newTab().setText(title));
        iOSTabView tabView = new iOSTabView(getContext());
        tabView.setTitle(title);
        tabView.setIcon(resId);
        // TabLayout selects the first tab added, but the listener has no custom view to tint at
        // that moment. The first view is therefore painted selected here, and later ones
        // unselected.
        if (tabs.isEmpty()) {
            tabView.select(tabSelectedTint);
        } else {
            tabView.unSelect(tabNormalTint);
        }

        tabs.add(new TabInfo(title, resId));
        getTabAt(getTabCount() - 1).setCustomView(tabView);
    }

    public void notifyDataSetChanged() {
        // This clears only the base tabs and keeps the list, which is the source of the rebuild.
        super.removeAllTabs();
        for (int i = 0; i < tabs.size(); i++) {
            addTab(newTab().setText(tabs.get(i).title));
        }

        for (int i = 0; i < getTabCount(); i++) {
            iOSTabView tabView = new iOSTabView(getContext());
            tabView.setTitle(tabs.get(i).title);
            tabView.setIcon(tabs.get(i).iconRes);
            // After the rebuild, the base layout has selected the first tab added. With three
            // entries, position 0 gets the selected tint and positions 1 and 2 get the normal
            // tint.
            if (i == getSelectedTabPosition()) {
                tabView.select(tabSelectedTint);
            } else {
                tabView.unSelect(tabNormalTint);
            }

            getTabAt(i).setCustomView(tabView);
        }
    }

    public iOSTabView getiOSTabViewAt(int position) {
        // This returns null for a tab that has no custom view.
        return (iOSTabView) super.getTabAt(position).getCustomView();
    }

    @Override
    public void removeAllTabs() {
        // Clearing both keeps the parallel list aligned with the base tabs.
        super.removeAllTabs();
        tabs.clear();
    }

    public iOSTabLayout.TabInfo getTabInfoAt(int position) {
        return tabs.get(position);
    }

    public void selectTabAt(int position) {
        // Selecting through the base tab fires the listener, which retints both the old and the
        // new tab.
        getTabAt(position).select();
    }

    public void deselectTabAt(int position) {
        // This only repaints the view. Base selection is unchanged, so getSelectedTabPosition
        // still reports this tab.
        View view = getTabAt(position).getCustomView();
        Log.e("TabLayout", "" + (view == null));
        if (view == null) return;
        ((iOSTabView) view).unSelect(tabNormalTint);
    }

    public final class TabInfo {
        public String title;
        public int iconRes;

        public TabInfo(String title, int iconRes) {
            this.title = title;
            this.iconRes = iconRes;
        }
    }

    /**
     * This is an inner class so that select can read the layout's showSelector and
     * showSelectorShadow flags.
     */
    public class iOSTabView extends LinearLayout {
        TextView titleTextView;
        TextView badgeTextView;
        ImageView iconImageView;
        View selectorView;
        View selectorShadowView;

        public iOSTabView(Context context) {
            super(context);
            init(context);
        }

        public iOSTabView(Context context, AttributeSet attrs) {
            super(context, attrs);
            init(context);
        }

        public iOSTabView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            init(context);
        }

        private void init(Context context) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated into this view, so the lookups below require those ids to
            // exist in it.
            inflater.inflate(R.layout.ios_tab_item, this);
            titleTextView = findViewById(R.id.nav_label);
            iconImageView = findViewById(R.id.nav_icon);
            badgeTextView = findViewById(R.id.nav_badge);
            selectorView = findViewById(R.id.nav_selector);
            selectorShadowView = findViewById(R.id.nav_selector_shadow);
        }

        public void setTitle(String title) {
            titleTextView.setText(title);
        }

        public void setIcon(int resId) {
            iconImageView.setImageResource(resId);
        }

        public void setBadgeText(String text) {
            badgeTextView.setText(text);
            badgeTextView.setVisibility(VISIBLE);
        }

        public void setBadgeNumber(int number) {
            // Zero hides the badge. Any other number, including a negative one, is shown as text.
            if (number == 0) {
                badgeTextView.setText("");
                badgeTextView.setVisibility(GONE);
            } else {
                badgeTextView.setText(String.valueOf(number));
                badgeTextView.setVisibility(VISIBLE);
            }
        }

        private void setTintColor(int color) {
            titleTextView.setTextColor(color);
            iconImageView.setColorFilter(color);
            selectorView.setBackgroundColor(color);
            setSelectorShadow(color);
        }

        private void setSelectorShadow(int color) {
            // The alpha runs from 15 to 5 out of 255, which makes the shadow a faint fade of the
            // tint color.
            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{
                            ColorUtils.setAlphaComponent(color, 15),
                            ColorUtils.setAlphaComponent(color, 5)
                    });
            gradient.setCornerRadius(0f);
            selectorShadowView.setBackground(gradient);
        }

        public void select(int color) {
            setTintColor(color);
            // A disabled flag sets GONE and frees the layout space. unSelect uses INVISIBLE, so
            // the space stays reserved.
            selectorView.setVisibility(showSelector ? VISIBLE : GONE);
            selectorShadowView.setVisibility(showSelectorShadow ? VISIBLE : GONE);
        }

        public void unSelect(int color) {
            setTintColor(color);
            selectorView.setVisibility(INVISIBLE);
            selectorShadowView.setVisibility(INVISIBLE);
        }
    }
}
