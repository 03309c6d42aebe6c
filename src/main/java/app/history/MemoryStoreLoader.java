/*
 * Delivers each completed memory load into the shared MemoryHistoryStore. The query orders by _id
 * descending, so after the scroll to row 0 the newest entry is at the top.
 */
package app.history;

import android.content.Context;

import app.ads2.ItemList;

import java.util.ArrayList;

/**
 * 共有ストア {@link MemoryHistoryStore} 向けの {@link MemoryListLoader}。
 *
 * <p>ロード完了後に {@link MemoryHistoryStore} の内部リストを置き換え、
 * 登録されているリスナがあればそのアダプタを更新して先頭へスクロールさせる。</p>
 */
public final class MemoryStoreLoader extends MemoryListLoader {
    @Override
    public final void deliverResult(Object data) {
        ArrayList resultItems = (ArrayList) data;
        MemoryHistoryStore store = MemoryHistoryStore.INSTANCE;
        store.items = resultItems;
        ItemList<MemoryEntry> listener = store.listener;
        if (listener != null) {
            // The registered listener must be a MemoryHistoryController for this cast. With no
            // listener registered, only items is updated.
            MemoryHistoryController controller = (MemoryHistoryController) listener;
            controller.adapter.notifyDataSetChanged();
            controller.recyclerView.scrollToPosition(0);
        }
        synchronized (store) {
        }
    }

    public MemoryStoreLoader(Context context) {
        super(context);
    }
}
