// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter: one fragment per page, created on first show.
package androidx.viewpager2.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    /** Each shown page's container, by position. */
    public final SparseArray<FrameLayout> pages = new SparseArray<>();

    public FragmentStateAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    public abstract Fragment createFragment(int position);

    /**
     * Shows the page at position in pager and hides the others; a page's fragment is created and
     * added through the activity's fragment manager the first time it is shown.
     */
    public final void showPage(ViewGroup pager, int position) {
        FrameLayout page = pages.get(position);
        if (page == null) {
            page = new FrameLayout(pager.getContext());
            page.setId(View.generateViewId());
            pager.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            pages.put(position, page);
            BackStackRecord transaction = new BackStackRecord(activity.getSupportFragmentManager());
            transaction.replace(page.getId(), createFragment(position), null);
            transaction.commit();
        }
        for (int i = 0; i < pages.size(); i++) {
            pages.valueAt(i).setVisibility(pages.keyAt(i) == position ? View.VISIBLE : View.GONE);
        }
    }
}
