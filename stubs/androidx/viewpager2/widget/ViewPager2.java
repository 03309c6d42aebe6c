// Stand-in for androidx.viewpager2.widget.ViewPager2: shows the adapter's page for the current item.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class ViewPager2 extends FrameLayout {
    /** The registered page change callbacks. */
    public final CompositeOnPageChangeCallback mExternalPageChangeCallbacks = new CompositeOnPageChangeCallback();
    public RecyclerView.Adapter adapter;
    public int currentItem;

    public abstract static class OnPageChangeCallback {
        public void onPageSelected(int position) {
        }
    }

    /** Hands each change on to every callback in mCallbacks. */
    public static final class CompositeOnPageChangeCallback extends OnPageChangeCallback {
        public final ArrayList<OnPageChangeCallback> mCallbacks = new ArrayList<>();

        @Override
        public void onPageSelected(int position) {
            for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onPageSelected(position);
            }
        }
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in has no swipe to turn off: pages change through setCurrentItem alone. */
    public void setUserInputEnabled(boolean enabled) {
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        showCurrentItem();
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Moves to item (kept within the pages) and tells the callbacks; the same item does nothing. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        item = Math.max(0, Math.min(item, adapter.getItemCount() - 1));
        if (item == currentItem) {
            return;
        }
        currentItem = item;
        showCurrentItem();
        mExternalPageChangeCallbacks.onPageSelected(item);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showCurrentItem();
    }

    /** Pages are placed once the pager is in the window, where the fragment manager finds them. */
    void showCurrentItem() {
        if (adapter != null && isAttachedToWindow()) {
            ((FragmentStateAdapter) adapter).showPage(this, currentItem);
        }
    }
}
