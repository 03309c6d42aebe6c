// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the stand-in RecyclerView always lays rows out in a column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public LinearLayoutManager(Context context) {
        this(1);
    }
}
