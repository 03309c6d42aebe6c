// Stand-in for androidx.recyclerview.widget.ItemTouchHelper (obfuscated name o_2): hands a row's swipe to its callback.
package androidx.recyclerview.widget;

public class o_2 {
    public final g_2 callback;
    public RecyclerView recyclerView;

    /** ItemTouchHelper.Callback: e is onSwiped. */
    public abstract static class g_2 {
        public void d() {
        }

        public abstract void e(RecyclerView.ViewHolder holder);
    }

    public o_2(g_2 callback) {
        this.callback = callback;
    }

    /** attachToRecyclerView */
    public final void i(RecyclerView list) {
        recyclerView = list;
        list.touchHelper = this;
    }

    public final void attachToRecyclerView(RecyclerView list) {
        i(list);
    }

    /** A swipe that takes the row at position off the list. */
    public final void swipe(int position) {
        callback.e(recyclerView.holders.get(position));
    }
}
