// Stand-in for AppCompat's MenuPopupHelper: shows the framework popup menu at its anchor f.
package androidx.appcompat.view.menu;

import android.view.View;
import android.widget.PopupMenu;

public class MenuPopupHelper {
    final PopupMenu popup;
    /** The anchor view. */
    public View f;
    boolean showing;

    public MenuPopupHelper(PopupMenu popup, View anchor) {
        this.popup = popup;
        this.f = anchor;
        popup.setOnDismissListener(menu -> showing = false);
    }

    /** isShowing */
    public boolean b() {
        return showing;
    }

    /** showPopup(x, y, useOffsets, showTitle): shows the menu at the anchor. */
    public void d(int x, int y, boolean useOffsets, boolean showTitle) {
        popup.show();
        showing = true;
    }
}
