// Stand-in for Material's com.google.android.material.tabs.TabLayout: a row of tabs; a tap selects one.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    /** The tab-selected listeners. */
    public final ArrayList<OnTabSelectedListener> selectedListeners = new ArrayList<>();
    /** Position of the selected tab, -1 for none. */
    public int selected = -1;

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    /** One tab, shown as its label. */
    public static final class Tab extends TextView {
        public Tab(Context context) {
            super(context);
        }

        public int getPosition() {
            return ((TabLayout) getParent()).indexOfChild(this);
        }
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final Tab newTab() {
        Tab tab = new Tab(getContext());
        tab.setOnClickListener(v -> selectTab(tab.getPosition()));
        return tab;
    }

    public final void addTab(Tab tab) {
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public final void removeAllTabs() {
        removeAllViews();
        selected = -1;
    }

    public final Tab getTabAt(int position) {
        return (Tab) getChildAt(position);
    }

    /** Selects the tab at position and tells the listeners; a tab already selected stays quiet. */
    public final void selectTab(int position) {
        if (position == selected) {
            return;
        }
        selected = position;
        setScrollPosition(position, 0f, true, true, true);
        for (OnTabSelectedListener listener : new ArrayList<>(selectedListeners)) {
            listener.onTabSelected(getTabAt(position));
        }
    }

    /** Marks the tab view at position as the selected one. */
    public final void setScrollPosition(int position, float positionOffset, boolean updateSelectedText,
                        boolean updateIndicatorPosition, boolean updateSelectedTabView) {
        for (int i = 0; updateSelectedTabView && i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }
}
