// Stand-in for AppCompat's PopupMenu: the framework popup menu at the anchor (a menu, c helper, d listener).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;

public class PopupMenu {
    /** The menu the popup shows. */
    public final Menu a;
    /** Shows the popup at the anchor. */
    public final MenuPopupHelper c;
    /** Gets the chosen item. */
    public OnMenuItemClickListener d;

    public PopupMenu(Context context, View anchor) {
        android.widget.PopupMenu popup = new android.widget.PopupMenu(context, anchor);
        popup.setOnMenuItemClickListener(item -> d != null && d.onMenuItemClick(item));
        a = popup.getMenu();
        c = new MenuPopupHelper(popup, anchor);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
