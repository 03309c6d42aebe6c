// Stand-in for androidx.recyclerview.widget.ItemTouchHelper, the readable name of o_2.
package androidx.recyclerview.widget;

public class ItemTouchHelper extends o_2 {
    public ItemTouchHelper(g_2 callback) {
        super(callback);
    }
}
