package app.history;

import android.view.View;

/**
 * {@link MemoryHistoryAdapter.MemoryBaseViewHolder} の行のクリックを
 * アダプタのリスナへ渡す。
 */
public final class ItemButtonClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Passes the clicked view and the holder fixed at construction. fragment.listener must be
        // set before any click arrives.
        fragment.listener.onItemClick(v, holder);
    }

    public final MemoryHistoryAdapter2 fragment;
    public final MemoryHistoryAdapter.MemoryBaseViewHolder holder;

    public ItemButtonClickListener(MemoryHistoryAdapter2 fragment, MemoryHistoryAdapter.MemoryBaseViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }
}
