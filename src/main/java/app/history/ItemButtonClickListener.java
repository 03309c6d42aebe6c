package app.history;

import android.view.View;

/**
 * {@link MemoryHistoryAdapter.MemoryBaseViewHolder} の行のクリックを
 * アダプタのリスナへ渡す。
 */
public final class ItemButtonClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Passes the clicked view and the holder fixed at construction. adapter.listener must be
        // set before any click arrives.
        adapter.listener.onItemClick(v, holder);
    }

    public final MemoryHistoryAdapter2 adapter;
    public final MemoryHistoryAdapter.MemoryBaseViewHolder holder;

    public ItemButtonClickListener(MemoryHistoryAdapter2 adapter, MemoryHistoryAdapter.MemoryBaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
