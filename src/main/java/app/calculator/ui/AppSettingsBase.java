package app.calculator.ui;

import android.app.Activity;

import app.ads2.ScreenInfo;

import com.brinedor.dentak2.R;

/**
 * Screen size class that picks the layouts: 1 portrait, 2 large portrait, 3 portrait with room
 * for several panes, 4 low landscape (banner under the keypad), 5 landscape, 6 large landscape,
 * 0 too small for any of them.
 */
public class AppSettingsBase {
    public final int screenSize;

    public AppSettingsBase(Activity activity) {
        ScreenInfo screen = new ScreenInfo(activity);
        float widthDp = screen.widthDp;
        float heightDp = screen.heightDp;
        if (heightDp >= widthDp) {
            screenSize = widthDp >= 720 && heightDp >= 960 ? 3
                    : widthDp >= 480 && heightDp >= 720 ? 2
                    : widthDp >= 280 && heightDp >= 400 ? 1 : 0;
        } else {
            screenSize = heightDp >= 600 ? 6
                    : heightDp >= 400 ? 5
                    : heightDp >= 280 ? 4 : 0;
        }
    }

    /**
     * Layout of the history list.
     */
    public int getLayoutId() {
        return R.layout.history_list2;
    }
}
