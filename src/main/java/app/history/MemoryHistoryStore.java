/*
 * Single shared holder, reached through INSTANCE, for the loaded memory entries, the memory
 * database adapter and the list view that shows them. reload empties items at once. The new
 * MemoryStoreLoader it starts later replaces items with the delivered result and notifies the
 * listener.
 */
package app.history;

import android.content.Context;

import app.ads2.ItemList;

import com.brinedor.dentak2.memoryHistory.MemoryDBAdapter;

import java.util.ArrayList;

/**
 * メモリ値の履歴を保持する共有ストア。
 *
 * <p>{@link #INSTANCE} を共有し、{@link #reload(Context)} で
 * {@link MemoryStoreLoader} による再読込を開始する。読み込み結果は
 * ローダから {@link #items} に入り、{@link #listener} に通知される。</p>
 */
public final class MemoryHistoryStore implements HistoryView {
    public static final MemoryHistoryStore INSTANCE = new MemoryHistoryStore();

    public ArrayList<MemoryEntry> items = new ArrayList<MemoryEntry>();

    public MemoryDBAdapter dbAdapter = null;

    public ItemList<MemoryEntry> listener = null;

    public final void reload(Context context)
    {
        items = new ArrayList<MemoryEntry>();
        synchronized (this) {
        }
        // A new loader is made per call, so its cancelAndRestart starts with no earlier task of
        // its own to cancel.
        MemoryStoreLoader loader = new MemoryStoreLoader(context);
        loader.mAbandoned = false;
        loader.reload();
    }
}
