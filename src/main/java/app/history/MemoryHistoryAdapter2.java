/*
 * Adapter for the memory history list. Its rows are read from the shared
 * MemoryHistoryStore.INSTANCE list, not held here. The constructor picks a full row, a landscape
 * row or a plain text row from the screen size, and onCreateViewHolder builds the matching holder.
 * onBindViewHolder formats each stored memory value for display and wires its clicks. The add,
 * insert, remove and clear methods change no data. They only send RecyclerView change
 * notifications, after the store's list has already been changed elsewhere.
 */
package app.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.calculator.ui.DisplayFormat;
import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;

import app.calculator.ui.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("NotifyDataSetChanged")
public final class MemoryHistoryAdapter2 extends MemoryHistoryAdapter {

    public final int layoutId;
    public final ItemClickListener listener;

    public MemoryHistoryAdapter2(Context context, ItemClickListener listener) {
        super(context, listener);
        // Screen sizes 1 and 2 keep the full row, 3 to 6 get the landscape row, and any other
        // value gets the plain text row.
        int layoutId = R.layout.memory_history_item;
        int layoutType = new HistoryLayoutConfig((MainActivity) context).screenSize;
        if (layoutType != 1 && layoutType != 2) {
            layoutId = R.layout.memory_history_item_land;
            if (layoutType != 3 && layoutType != 4 && layoutType != 5 && layoutType != 6){
                layoutId = R.layout.memory_history_item_simple;
            }
        }
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int size;
        MemoryHistoryStore memoryHistoryStore = MemoryHistoryStore.INSTANCE;
        // The count follows the store's list directly, so that list must be updated before any of
        // the notifications below are sent.
        size = memoryHistoryStore.items.size();
        return size;
    }

    @Override
    public void onBindViewHolder(MemoryBaseViewHolder holder, int position) {
        ((this.layoutId == R.layout.memory_history_item_simple ? ((MemoryTextViewHolder) holder).textView : ((MemoryItemViewHolder) holder).textView)).setText("");

        // The cast must agree with the holder made in onCreateViewHolder; both branch on the same
        // layoutId.
        if (layoutId == R.layout.memory_history_item_simple) {
            MemoryTextViewHolder trackViewHolder = (MemoryTextViewHolder) holder;
            MemoryHistoryStore memoryHistoryStore = MemoryHistoryStore.INSTANCE;
            MemoryEntry memoryEntity = memoryHistoryStore.items.get(position);
            long memoryEntityRowId = memoryEntity.rowId;
            String memoryEntityMemory = memoryEntity.memoryText;
            // The stored text is a raw number string; the shared formatter and its settings turn
            // it into the on-screen form.
            String memory = DisplayFormat.formatter.e(memoryEntityMemory, DisplayFormat.settings);
            Intrinsics.checkNotNullExpressionValue(memory, "getInstance().getFormatted(memoryEntity.memory)");
            TextView textView = trackViewHolder.textView;
            textView.setText(memory);
            // In the plain layout only the text itself responds to clicks.
            ItemTextClickListener listener = new ItemTextClickListener(this, trackViewHolder);
            textView.setOnClickListener(listener);
        } else {
            MemoryItemViewHolder trackViewHolder = (MemoryItemViewHolder) holder;
            MemoryHistoryStore memoryHistoryStore = MemoryHistoryStore.INSTANCE;
            MemoryEntry memoryEntity = memoryHistoryStore.items.get(position);
            long memoryEntityRowId = memoryEntity.rowId;
            String memoryEntityMemory = memoryEntity.memoryText;
            String memory = DisplayFormat.formatter.e(memoryEntityMemory, DisplayFormat.settings);
            Intrinsics.checkNotNullExpressionValue(memory, "getInstance().getFormatted(memoryEntity.memory)");
            trackViewHolder.textView.setText(memory);
            // One listener serves the four buttons and the text wrapper; the controller's
            // onItemClick tells them apart by view id.
            ItemButtonClickListener listener = new ItemButtonClickListener(this, holder);
            trackViewHolder.recallButton.setOnClickListener(listener);
            trackViewHolder.addButton.setOnClickListener(listener);
            trackViewHolder.subtractButton.setOnClickListener(listener);
            trackViewHolder.clearButton.setOnClickListener(listener);
            trackViewHolder.wrapper.setOnClickListener(listener);
        }
    }

    @Override
    public MemoryBaseViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        View view = from.inflate(this.layoutId, recyclerView, false);
        // layoutId decides the holder type, and onBindViewHolder relies on this when it casts.
        return (this.layoutId == R.layout.memory_history_item_simple ? new MemoryTextViewHolder(view) : new MemoryItemViewHolder(view));
    }

    @Override
    public void add(MemoryEntry object) {
        // Only a row at position 0 is announced, so the new entry must already be at the front of
        // the store's list; the argument is not used.
        notifyItemInserted(0);
    }

    @Override
    public void insert(int index, MemoryEntry object) {
        // Reported as a change, not an insertion, because the controller calls this after
        // replacing the entry at index in place.
        notifyItemChanged(index);
    }

    @Override
    public void remove(int index) {
        // The entry must already be gone from the store's list, so that getItemCount has dropped
        // by one when RecyclerView asks.
        notifyItemRemoved(index);
    }

    @Override
    public void clear() {
        // Everything is rebound, because a clear can remove any number of rows at once.
        notifyDataSetChanged();
    }

}
