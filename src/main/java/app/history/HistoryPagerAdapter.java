/*
 * Supplies the two history pages to ViewPager2: a CalcHistoryFragment for page 0 and a
 * MemoryHistoryFragment for any other position. It keeps the fragment it most recently created for
 * each page.
 */
package app.history;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.calchistory.CalcHistoryFragment;
import app.calculator.ui.HistoryPage;

/**
 * 履歴ページのタブ構成を提供する {@link FragmentStateAdapter}。ページ数は 2。
 */
public final class HistoryPagerAdapter extends FragmentStateAdapter implements HistoryPage, HistoryView {
    /**
     * Overwritten each time the adapter creates that page, so it refers only to the latest
     * instance.
     */
    public CalcHistoryFragment historyState;
    public MemoryHistoryFragment memoryFragment;


    public HistoryPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public final int getItemCount()
    {
        // Must stay in step with createFragment and HistoryTabConfigurator, which both treat
        // position 0 specially and every other position as the memory page.
        return 2;
    }

    /** Page 0 is the calculation history, page 1 the memory history. */
    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        if (position == 0) {
            historyState = new CalcHistoryFragment();
            return historyState;
        }
        memoryFragment = new MemoryHistoryFragment();
        return memoryFragment;
    }

}
