// Stand-in for androidx.drawerlayout.widget.DrawerLayout: shows or hides its drawer child and tells its listeners.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {
    /** The drawer listeners; created on first use by its callers. */
    public ArrayList mListeners;
    boolean open;

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The child laid out with layout_gravity start (or left), else the second child. */
    View drawer() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
            if (gravity != LayoutParams.UNSPECIFIED_GRAVITY
                    && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT) {
                return child;
            }
        }
        // With no start child it falls back to the second child, where DrawerLayout treats
        // children without a drawer gravity as content.
        return getChildAt(1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (drawer() != null) drawer().setVisibility(View.GONE);
    }

    public final boolean isDrawerOpen() {
        return open;
    }

    public final void openDrawer() {
        if (open || drawer() == null) return;
        open = true;
        // Shown at once with no slide; DrawerLayout reports opened only after the slide settles.
        drawer().setVisibility(View.VISIBLE);
        if (mListeners != null) for (Object listener : new ArrayList<Object>(mListeners)) ((DrawerListener) listener).onDrawerOpened(drawer());
    }

    public final void closeDrawers() {
        if (!open) return;
        open = false;
        drawer().setVisibility(View.GONE);
        if (mListeners != null) for (Object listener : new ArrayList<Object>(mListeners)) ((DrawerListener) listener).onDrawerClosed(drawer());
    }
}
