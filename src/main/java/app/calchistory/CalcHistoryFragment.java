package app.calchistory;

import history.HistoryFragment;

/**
 * The calculation history page of HistoryPagerAdapter: the same list as the drawer's history.
 */
public final class CalcHistoryFragment extends HistoryFragment {
}
