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

/**
 * Unlike AndroidX, where RecyclerView extends ViewGroup, recycles a few holders and lays rows out
 * through its layout manager, this stub is a ScrollView that makes and keeps one holder for every
 * adapter row. It stacks them in a column and never reads the stored layout manager.
 */
public class RecyclerView extends ScrollView {
    public static final int NO_POSITION = -1;

    /** The rows' parent; holders[i] shows adapter position i. */
    final LinearLayout rows;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    Adapter adapter;
    LinearLayoutManager layoutManager;
    /** The attached ItemTouchHelper, if any. */
    public ItemTouchHelper touchHelper;
    int pendingScroll = NO_POSITION;

    final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            // Rebinds the rows that stay, then adds or drops rows to match the count.
            int count = adapter.getItemCount();
            for (int i = 0; i < Math.min(count, holders.size()); i++) {
                adapter.bindViewHolder(holders.get(i), i);
            }
            while (holders.size() > count) {
                onItemRangeRemoved(count, 1);
            }
            onItemRangeInserted(holders.size(), count - holders.size());
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            for (int i = start; i < start + count; i++) {
                // The view type is always 0 here; AndroidX passes getItemViewType(position).
                ViewHolder holder = adapter.onCreateViewHolder(rows, 0);
                holder.mOwnerRecyclerView = RecyclerView.this;
                holder.mBindingAdapter = adapter;
                Adapter owner = adapter;
                holder.itemView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {
                        owner.onViewAttachedToWindow(holder);
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                        owner.onViewDetachedFromWindow(holder);
                    }
                });
                holders.add(i, holder);
                rows.addView(holder.itemView, i);
                adapter.bindViewHolder(holder, i);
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
                adapter.bindViewHolder(holders.get(i), i);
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

    public void setAdapter(Adapter newAdapter) {
        if (adapter != null) {
            adapter.mObservable.unregisterObserver(observer);
            observer.onItemRangeRemoved(0, holders.size());
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(observer);
            observer.onChanged();
        }
    }

    public Adapter getAdapter() {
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
        public Adapter mBindingAdapter;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mOwnerRecyclerView == null ? NO_POSITION : mOwnerRecyclerView.getAdapterPositionInRecyclerView(this);
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeInserted(int start, int count) {
        }

        public void onItemRangeRemoved(int start, int count) {
        }

        public void onItemRangeChanged(int start, int count) {
        }
    }

    public static final class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public final void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onChanged();
        }

        public final void notifyItemRangeRemoved(int start, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeRemoved(start, count);
        }

        final void inserted(int start, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeInserted(start, count);
        }

        final void changed(int start, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) mObservers.get(i).onItemRangeChanged(start, count);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public int getItemCount() {
            // AndroidX declares getItemCount, onCreateViewHolder and onBindViewHolder abstract;
            // this stub gives them defaults of 0, a throw and a no-op.
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            throw new UnsupportedOperationException("onCreateViewHolder");
        }

        @SuppressWarnings("unchecked")
        public void bindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder((VH) holder, position);
        }

        public void onBindViewHolder(VH holder, int position) {
        }

        public void onViewAttachedToWindow(ViewHolder holder) {
        }

        public void onViewDetachedFromWindow(ViewHolder holder) {
        }

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }

        public final void notifyItemInserted(int position) {
            mObservable.inserted(position, 1);
        }

        public final void notifyItemRemoved(int position) {
            mObservable.notifyItemRangeRemoved(position, 1);
        }

        public final void notifyItemChanged(int position) {
            mObservable.changed(position, 1);
        }
    }
}
