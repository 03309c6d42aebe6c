// Stand-in for AppCompat's PopupMenu: the framework popup menu at the anchor (its menu, popup helper and listener).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuPopupHelper;

public class PopupMenu {
    /** The menu the popup shows. */
    public final Menu mMenu;
    /** Shows the popup at the anchor. */
    public final MenuPopupHelper mPopup;
    /** Gets the chosen item. */
    public OnMenuItemClickListener mMenuItemClickListener;

    public PopupMenu(Context context, View anchor) {
        android.widget.PopupMenu popup = new android.widget.PopupMenu(context, anchor);
        popup.setOnMenuItemClickListener(item -> mMenuItemClickListener != null && mMenuItemClickListener.onMenuItemClick(item));
        mMenu = popup.getMenu();
        mPopup = new MenuPopupHelper(popup, anchor);
    }

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(MenuItem item);
    }
}
