// Stand-in for Material's com.google.android.material.tabs.TabLayoutMediator: keeps a TabLayout and a ViewPager2 in step.
package com.google.android.material.tabs;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class d_2 {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final b_2 strategy;
    /** The pager's adapter, set on attach. */
    public RecyclerView.Adapter d;
    /** attached */
    public boolean e;

    /** TabConfigurationStrategy: labels the tab of each page. */
    public interface b_2 {
        void onConfigureTab(TabLayout.Tab tab, int position);
    }

    public d_2(TabLayout tabLayout, ViewPager2 viewPager, b_2 strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }

    /** populateTabsFromPagerAdapter: one tab per page, the pager's current page selected. */
    public final void a() {
        tabLayout.removeAllTabs();
        int count = d.getItemCount();
        for (int i = 0; i < count; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            strategy.onConfigureTab(tab, i);
            tabLayout.addTab(tab);
        }
        if (count > 0) {
            tabLayout.selectTab(Math.min(viewPager.getCurrentItem(), count - 1));
        }
    }

    /** PagerAdapterObserver: rebuilds the tabs when the adapter's data changes. */
    public final class a_2 extends RecyclerView.AdapterDataObserver {
        @Override
        public void onChanged() {
            d_2.this.a();
        }
    }

    /** TabLayoutOnPageChangeCallback: selects the tab of the page the pager moved to. */
    public static final class c_2 extends ViewPager2.e_2 {
        public final TabLayout tabLayout;

        public c_2(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        @Override
        public void c(int position) {
            tabLayout.selectTab(position);
        }
    }

    /** ViewPagerOnTabSelectedListener: moves the pager to the tapped tab's page. */
    public static final class d_3 implements TabLayout.c_2 {
        public final ViewPager2 viewPager;
        public final boolean smoothScroll;

        public d_3(ViewPager2 viewPager, boolean smoothScroll) {
            this.viewPager = viewPager;
            this.smoothScroll = smoothScroll;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            viewPager.setCurrentItem(tab.getPosition(), smoothScroll);
        }
    }
}
