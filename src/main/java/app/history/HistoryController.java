/*
 * Builds the main screen's fragment setup for the given MainActivity and serves as its
 * HistoryHost. The constructor puts a keypad, a history page and a display fragment into their
 * containers in one transaction. It keeps the history and display fragments in fields, which the
 * getters return. On screen-size classes 3 and below it also hooks a HistoryDrawerListener into
 * the drawer. That listener reads activity and displayFragment back from this controller, so both
 * are set before it is created.
 */
package app.history;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import app.calculator.ui.CalcFragment;
import app.calculator.ui.HistoryHost;
import app.calculator.ui.HistoryPage;
import app.calculator.ui.KeypadFragment;

import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;

import java.util.ArrayList;

/**
 * ドロワー式の履歴コントローラ。
 *
 * <p>{@code keyPadContainer} に {@link KeypadFragment} を、
 * {@code nav_view} に {@link HistoryFragment} を、
 * {@code displayContainer} に {@link CalcFragment} をそれぞれ埋め込み、
 * 画面サイズ区分が 3 以下の場合のみ {@code DrawerLayout} に開閉リスナを登録する。</p>
 */
public final class HistoryController implements HistoryHost {

    /** ホスト Activity。 */
    public final MainActivity activity;

    /** 履歴一覧側フラグメント（{@code nav_view} に埋め込まれる）。 */
    @Override
    public final HistoryPage getHistoryPage() {
        return historyFragment;
    }

    /** 履歴一覧側フラグメントを {@link HistoryView} として返す。 */
    @Override
    public final HistoryView getHistoryView() {
        return historyFragment;
    }

    @Override
    public final CalcFragment getDisplayFragment() {
        return displayFragment;
    }

    public HistoryFragment historyFragment;

    public CalcFragment displayFragment;

    public HistoryController(MainActivity mainActivity) {
        boolean useDrawer;
        this.activity = mainActivity;
        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        // One transaction covers all three containers. commit only schedules it, so the fragments
        // are not yet attached and have no views when the constructor returns.
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        KeypadFragment fragment = new KeypadFragment();
        transaction.replace(R.id.keyPadContainer, fragment, null);
        HistoryFragment historyPageFragment = new HistoryFragment();
        historyFragment = historyPageFragment;
        transaction.replace(R.id.nav_view, historyPageFragment, null);
        CalcFragment fragment3 = new CalcFragment();
        displayFragment = fragment3;
        transaction.replace(R.id.displayContainer, fragment3, null);
        transaction.commit();
        // Example: screen-size class 3 gives useDrawer true and class 4 gives false, so no drawer
        // listener is added above class 3.
        if (new HistoryLayoutConfig(mainActivity).screenSize > 3) {
            useDrawer = false;
        } else {
            useDrawer = true;
        }
        if (useDrawer) {
            View findViewById = mainActivity.findViewById(R.id.drawer_layout);
            DrawerLayout drawerLayout = (DrawerLayout) findViewById;
            Toolbar toolbar = (Toolbar) mainActivity.findViewById(R.id.toolbar);
            HistoryDrawerListener listener = new HistoryDrawerListener(drawerLayout, this, mainActivity, toolbar);
            try {
                // The listener goes straight into the drawer's listener list, which is created
                // here if it is still null. A NullPointerException in this block, such as from a
                // layout without drawer_layout, is caught and ends registration silently.
                if (drawerLayout.mListeners == null) {
                    drawerLayout.mListeners = new ArrayList();
                }
                drawerLayout.mListeners.add(listener);
                listener.syncState();
            } catch (NullPointerException unused) {
            }
        }
    }

}
