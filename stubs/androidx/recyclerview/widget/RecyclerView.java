// Stand-in for androidx.recyclerview.widget.RecyclerView: a scrolling column with one holder per adapter row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.database.Observable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

public class RecyclerView extends ScrollView {
    public static final int NO_POSITION = -1;

    /** The rows' parent; holders[i] shows adapter position i. */
    final LinearLayout rows;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    e_2 adapter;
    LinearLayoutManager layoutManager;
    /** The attached ItemTouchHelper, if any. */
    public o_2 touchHelper;
    int pendingScroll = NO_POSITION;

    final g_2 observer = new g_2() {
        @Override
        public void a() {
            // Rebinds the rows that stay, then adds or drops rows to match the count.
            int count = adapter.e();
            for (int i = 0; i < Math.min(count, holders.size()); i++) {
                adapter.j(holders.get(i), i);
            }
            while (holders.size() > count) {
                onItemRangeRemoved(count, 1);
            }
            onItemRangeInserted(holders.size(), count - holders.size());
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            for (int i = start; i < start + count; i++) {
                ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
                holder.mOwnerRecyclerView = RecyclerView.this;
                holder.mBindingAdapter = adapter;
                e_2 owner = adapter;
                holder.itemView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {
                        owner.n(holder);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                        owner.o(holder);
                    }
                });
                holders.add(i, holder);
                rows.addView(holder.itemView, i);
                adapter.j(holder, i);
            }
        }

        @Override
        public void onItemRangeRemoved(int start, int count) {
            for (int i = 0; i < count; i++) {
                ViewHolder holder = holders.remove(start);
                rows.removeViewAt(start);
                holder.mOwnerRecyclerView = null;
                holder.mBindingAdapter = null;
            }
        }

        @Override
        public void onItemRangeChanged(int start, int count) {
            for (int i = start; i < start + count; i++) {
                adapter.j(holders.get(i), i);
            }
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(e_2 newAdapter) {
        if (adapter != null) {
            adapter.h.unregisterObserver(observer);
            observer.onItemRangeRemoved(0, holders.size());
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.h.registerObserver(observer);
            observer.a();
        }
    }

    public e_2 getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LinearLayoutManager manager) {
        layoutManager = manager;
    }

    /** NO_POSITION once the holder's row is gone. */
    public final int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return holders.indexOf(holder);
    }

    /** Applied at the next layout, as the real list does. */
    public void scrollToPosition(int position) {
        pendingScroll = position;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (pendingScroll >= 0 && pendingScroll < holders.size()) {
            scrollTo(0, holders.get(pendingScroll).itemView.getTop());
        }
        pendingScroll = NO_POSITION;
    }

    public static class ViewHolder {
        public final View itemView;
        /** The owning list. */
        public RecyclerView mOwnerRecyclerView;
        /** The adapter that bound this holder. */
        public e_2 mBindingAdapter;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mOwnerRecyclerView == null ? NO_POSITION : mOwnerRecyclerView.getAdapterPositionInRecyclerView(this);
        }
    }

    /** AdapterDataObserver: a is onChanged. */
    public abstract static class g_2 {
        public void a() {
        }

        public void onItemRangeInserted(int start, int count) {
        }

        public void onItemRangeRemoved(int start, int count) {
        }

        public void onItemRangeChanged(int start, int count) {
        }
    }

    /** AdapterDataObservable: e is notifyItemRangeRemoved. */
    public static final class AdapterDataObservable extends Observable<g_2> {
        public final void a() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).a();
        }

        public final void e(int start, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeRemoved(start, count);
        }

        final void inserted(int start, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeInserted(start, count);
        }

        final void changed(int start, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeChanged(start, count);
        }
    }

    /**
     * Adapter, under its obfuscated name: e is getItemCount, j onBindViewHolder, n
     * onViewAttachedToWindow, o onViewDetachedFromWindow, h() notifyDataSetChanged.
     */
    public static class e_2<VH extends ViewHolder> {
        public final AdapterDataObservable h = new AdapterDataObservable();

        public int e() {
            return getItemCount();
        }

        public int getItemCount() {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            throw new UnsupportedOperationException("onCreateViewHolder");
        }

        @SuppressWarnings("unchecked")
        public void j(ViewHolder holder, int position) {
            onBindViewHolder((VH) holder, position);
        }

        public void onBindViewHolder(VH holder, int position) {
        }

        public void n(ViewHolder holder) {
        }

        public void o(ViewHolder holder) {
        }

        public final void h() {
            h.a();
        }

        public final void notifyDataSetChanged() {
            h.a();
        }

        public final void notifyItemInserted(int position) {
            h.inserted(position, 1);
        }

        public final void notifyItemRemoved(int position) {
            h.e(position, 1);
        }

        public final void notifyItemChanged(int position) {
            h.changed(position, 1);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> extends e_2<VH> {
    }
}
