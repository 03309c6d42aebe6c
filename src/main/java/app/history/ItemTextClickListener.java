package app.history;

import android.view.View;

/**
 * {@link MemoryHistoryAdapter.MemoryTextViewHolder} の行のクリックを
 * アダプタのリスナへ渡す。
 */
public final class ItemTextClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Forwards the clicked view and this row's holder. adapter.listener must be non-null by
        // the time a click arrives.
        adapter.listener.onItemClick(v, holder);
    }

    public final MemoryHistoryAdapter2 adapter;
    public final MemoryHistoryAdapter.MemoryTextViewHolder holder;

    public ItemTextClickListener(MemoryHistoryAdapter2 adapter, MemoryHistoryAdapter.MemoryTextViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
