// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: hands a row's swipe to its callback.
package androidx.recyclerview.widget;

public class ItemTouchHelper {
    public final Callback callback;
    public RecyclerView recyclerView;

    public abstract static class Callback {
        public void d() {
        }

        public abstract void onSwiped(RecyclerView.ViewHolder holder);
    }

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public final void attachToRecyclerView(RecyclerView list) {
        recyclerView = list;
        list.touchHelper = this;
    }

    /** A swipe that takes the row at position off the list. */
    public final void swipe(int position) {
        callback.onSwiped(recyclerView.holders.get(position));
    }
}
