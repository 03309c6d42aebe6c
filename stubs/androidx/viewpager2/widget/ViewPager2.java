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
    public final b_2 j = new b_2();
    public RecyclerView.Adapter adapter;
    public int currentItem;

    /** OnPageChangeCallback: c is onPageSelected. */
    public abstract static class e_2 {
        public void c(int position) {
        }
    }

    /** CompositeOnPageChangeCallback: hands each change on to every callback in a. */
    public static final class b_2 extends e_2 {
        public final ArrayList<e_2> a = new ArrayList<>();

        @Override
        public void c(int position) {
            for (e_2 callback : new ArrayList<>(a)) {
                callback.c(position);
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
        j.c(item);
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
