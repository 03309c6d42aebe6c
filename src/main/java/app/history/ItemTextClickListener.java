package app.history;

import android.view.View;

/**
 * {@link MemoryHistoryAdapter.MemoryTextViewHolder} の行のクリックを
 * アダプタのリスナへ渡す。
 */
public final class ItemTextClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Forwards the clicked view and this row's holder. fragment.listener must be non-null by
        // the time a click arrives.
        fragment.listener.onItemClick(v, holder);
    }

    public final MemoryHistoryAdapter2 fragment;
    public final MemoryHistoryAdapter.MemoryTextViewHolder holder;

    public ItemTextClickListener(MemoryHistoryAdapter2 fragment, MemoryHistoryAdapter.MemoryTextViewHolder holder) {
        this.fragment = fragment;
        this.holder = holder;
    }
}
