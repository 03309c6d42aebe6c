/*
 * Created by HistoryController, which it reads back for the host activity and the display
 * fragment. The toolbar passed in goes to ActionBarDrawerToggle together with the drawer layout.
 */
package app.history;

import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.calculator.ui.CalcFragment;

import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;

/**
 * 履歴ドロワーの開閉コールバック。
 *
 * <p>開いたときはタイトルを履歴にし、表示用フラグメントを refresh して
 * ドロワーを前面に出す。閉じたときはタイトルをアプリ名に戻す。</p>
 */
public final class HistoryDrawerListener extends ActionBarDrawerToggle {
    public final HistoryController controller;

    public HistoryDrawerListener(DrawerLayout layout,
                                 HistoryController controller,
                                 MainActivity activity,
                                 Toolbar toolbar) {
        super(activity, layout, toolbar);
        this.controller = controller;
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        // The title changes only when the activity's current layout has a toolbar view.
        if (controller.activity.findViewById(R.id.toolbar) != null) {
            controller.activity.setTitle(R.string.app_name);
        }
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        if (controller.activity.findViewById(R.id.toolbar) != null) {
            controller.activity.setTitle(R.string.history_title);
        }
        // displayFragment is assigned in the HistoryController constructor before this listener is
        // created, so it is already set when the drawer first opens.
        CalcFragment calcFragment = controller.displayFragment;
        calcFragment.refresh();
        drawerView.bringToFront();
    }
}
