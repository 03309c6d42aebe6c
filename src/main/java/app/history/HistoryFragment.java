/*
 * Inflates the history pager chosen from the screen-size class and preferences, and gives
 * ViewPager2 a two-page HistoryPagerAdapter. It binds a TabLayout to the pager with a
 * TabLayoutMediator whose attach steps are done inline. Each selection of page 1 refreshes the
 * memory history list through the shared MemoryHistoryStore listener. The view is left showing
 * defaultPage.
 */
package app.history;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.ads2.ItemList;
import app.calculator.ui.HistoryPage;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;

import java.util.ArrayList;

/**
 * 履歴の「ホスト」フラグメント。
 *
 * <p>{@link androidx.viewpager2.widget.ViewPager2 ViewPager2} と
 * {@link com.google.android.material.tabs.TabLayout TabLayout} を組み合わせて、
 * 2 つの履歴ページを切り替える。</p>
 *
 * <p>画面サイズ区分と設定（シンプルリスト／サブディスプレイ使用）に応じて
 * レイアウトを使い分ける。</p>
 *
 * <p>タブ位置 1 に切り替わった際に、{@link MemoryHistoryStore} の
 * リスナを通じてアダプタを更新し、先頭へスクロールする（{@link HistoryPageChangeListener#onPageSelected(int)}）。</p>
 */
public final class HistoryFragment extends androidx.fragment.app.Fragment implements HistoryPage, HistoryView {
    public ViewPager2 historyPager;
    /**
     * Page shown after creation; 0 is the calculation history page in HistoryPagerAdapter.
     */
    public static final int defaultPage = 0;

    /**
     * タブ切り替え時にメモリ履歴一覧を更新し、スクロール位置を先頭へ戻すリスナ。
     */
    public static final class HistoryPageChangeListener extends ViewPager2.OnPageChangeCallback {
        @Override
        public final void onPageSelected(int position) {
            // Position 1 is the memory history page. The registered store listener must be a
            // MemoryHistoryController for the cast to succeed; when no listener is registered,
            // nothing happens.
            if (position == 1) {
                ItemList<MemoryEntry> listener = MemoryHistoryStore.INSTANCE.listener;
                if (listener != null) {
                    MemoryHistoryController controller = (MemoryHistoryController) listener;
                    controller.adapter.notifyDataSetChanged();
                    controller.recyclerView.scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId;
        MainActivity mainActivity = (MainActivity) requireActivity();
        HistoryLayoutConfig layoutConfig = new HistoryLayoutConfig(mainActivity);
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(layoutConfig.activity);
        Boolean isSimpleList = pref.getBoolean("is_simple_list", false);
        boolean isUseSubDisplay = pref.getBoolean("is_use_sub_display_in_calc_history", false);
        int screenSize = layoutConfig.screenSize;
        // Example: class 1 or 2 with simple list off and sub display on gives
        // history_list_pager_fragment, and any other settings give simple_history_pager_fragment.
        // Class 3 gives the multi layout only with those same two settings, and multi_no_display
        // otherwise. Any other class gives the land layout.
        if (screenSize != 1 && screenSize != 2)
        {
            if (screenSize == 3) {
                if (isSimpleList || !isUseSubDisplay) {
                    layoutId = R.layout.history_list_pager_fragment_multi_no_display;
                } else {
                    layoutId = R.layout.history_list_pager_fragment_multi;
                }
            }
            else
            {
                layoutId = R.layout.history_list_pager_fragment_land;
            }
        }
        else {
            if (!isSimpleList && isUseSubDisplay) {
                layoutId = R.layout.history_list_pager_fragment;
            } else {
                layoutId = R.layout.simple_history_pager_fragment;
            }
        }
        View inflate = inflater.inflate(layoutId, container, false);
        TabLayout historyTab = (TabLayout) inflate.findViewById(R.id.historyTab);
        View findViewById = inflate.findViewById(R.id.historyPager);
        historyPager = (ViewPager2) findViewById;
        // With swiping disabled, pages change only through the tabs or setCurrentItem.
        historyPager.setUserInputEnabled(false);
        FragmentActivity activity = requireActivity();
        historyPager.setAdapter(new HistoryPagerAdapter(activity));
        // Added directly to the pager's external callback list, alongside the mediator's page
        // callback added below.
        historyPager.mExternalPageChangeCallbacks.mCallbacks.add(new HistoryPageChangeListener());

        // タブとページャを連動させる
        TabLayoutMediator mediator = new TabLayoutMediator(historyTab, historyPager, new HistoryTabConfigurator(this));
        // These steps attach the mediator by hand, so the pager must already have its adapter.
        // Both checks throw rather than attach twice or attach without an adapter.
        if (mediator.attached) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        if ((mediator.adapter = historyPager.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.attached = true;
        TabLayoutMediator.TabLayoutOnPageChangeCallback pageCallback = new TabLayoutMediator.TabLayoutOnPageChangeCallback(historyTab);
        historyPager.mExternalPageChangeCallbacks.mCallbacks.add(pageCallback);
        TabLayoutMediator.ViewPagerOnTabSelectedListener tabSelectedListener = new TabLayoutMediator.ViewPagerOnTabSelectedListener(historyPager, true);
        ArrayList<TabLayout.OnTabSelectedListener> tabListeners = historyTab.selectedListeners;
        if (!tabListeners.contains(tabSelectedListener)) {
            tabListeners.add(tabSelectedListener);
        }
        // The observer on the adapter keeps the tabs in step with later data changes.
        // populateTabsFromPagerAdapter then builds one tab per page, labelled by
        // HistoryTabConfigurator.
        TabLayoutMediator.PagerAdapterObserver adapterObserver = mediator.new PagerAdapterObserver();
        mediator.adapter.mObservable.registerObserver(adapterObserver);
        mediator.populateTabsFromPagerAdapter();
        // Moves the tab indicator to the pager's current item before the page switch below.
        historyTab.setScrollPosition(historyPager.getCurrentItem(), 0.0F, true, true, true);

        // Selecting page 1 and then defaultPage leaves page 0 shown. On the way it passes through
        // position 1, where HistoryPageChangeListener refreshes the memory list if a listener is
        // registered.
        historyPager.setCurrentItem(1);
        historyPager.setCurrentItem(defaultPage);
        return inflate;
    }
}
