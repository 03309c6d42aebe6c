/*
 * Labels the history tabs for TabLayoutMediator: position 0 gets the history title and every other
 * position gets the memory history title. It is called for each page when HistoryFragment's
 * mediator populates the tabs.
 */
package app.history;

import com.brinedor.dentak2.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class HistoryTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final HistoryFragment fragment;

    public HistoryTabConfigurator(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    /** Labels the tab of each page, in HistoryPagerAdapter's order. */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        tab.setText(position == 0 ? R.string.history_title : R.string.memory_history_title);
    }

}
