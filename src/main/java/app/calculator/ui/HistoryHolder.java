/*
 * Holds an empty list of history entries for a RecyclerView. Neither the adapter argument nor the
 * DBAdapter created here is kept.
 */
package app.calculator.ui;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.brinedor.dentak.DBAdapter;

import java.util.ArrayList;

public final class HistoryHolder<T extends RecyclerView.ViewHolder> {
    public final ArrayList<FormulaData> items;

    public HistoryHolder(Context context, RecyclerView.Adapter<T> adapter) {
        new DBAdapter(context);
        this.items = new ArrayList<>();
    }
}
