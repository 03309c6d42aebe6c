/*
 * Clears the calculation history when the delete button is pressed, and hooks that handler onto
 * the button only while the activity is resumed. The constructor registers the binder with
 * AdLifecycleRegistry, which calls onResume and onPause; onResume sets clickListener on each id in
 * buttonIds and onPause sets it to null. A click empties HistoryStore's in-memory items, deletes
 * the calc table's rows through the stored DBAdapter, tells the presenter's adapter to redraw, and
 * asks the MainActivity to refresh its drawer.
 */
package app.calculator.ui;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ads2.AdLifecycleRegistry;
import app.ads2.LifecycleListener;
import history.DbAdapterHolder;
import com.brinedor.dentak.DBAdapter;
import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;

import history.HistoryPresenter;
import history.HistoryStore;

import java.util.ArrayList;
import java.util.Arrays;

public final class DeleteButtonBinder implements LifecycleListener {
    public final Context context;
    public final Integer[] buttonIds = new Integer[] {
        Integer.valueOf(R.id.delete_button)
    };
    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View clickedView) {
            if (clickedView.getId() == R.id.delete_button) {
                HistoryStore store = HistoryStore.INSTANCE;
                // Replaces the list rather than clearing it, so the in-memory history is empty
                // even when no database holder is set.
                store.items = new ArrayList<>();
                DbAdapterHolder holder = store.dbHolder;
                if (holder != null) {
                    DBAdapter dbAdapter = (DBAdapter) holder.adapter;
                    dbAdapter.open();
                    try {
                        dbAdapter.open();
                        // A null where clause and null arguments delete every row of the table.
                        dbAdapter.database.delete("calc", null, null);
                        dbAdapter.close();
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                    }
                    dbAdapter.close();
                }
                HistoryPresenter presenter = store.presenter;
                if (presenter != null)
                    presenter.adapter.notifyDataSetChanged();
                // The cast requires the context given to the constructor to be a MainActivity; any
                // other activity throws ClassCastException here.
                MainActivity mainActivity = (MainActivity)context;
                mainActivity.updateDrawer();
            }
        }
    };

    @Override
    public final void onStart(Activity activity) {
        // nothing
    }

    @Override
    public final void onResume(Activity activity) {
        attachListener(clickListener, activity);
    }

    @Override
    public final void onPause(Activity activity) {
        attachListener(null, activity);
    }

    @Override
    public final void onDestroy(Activity activity) {
        // nothing
    }

    public final void attachListener(View.OnClickListener listener, Activity activity) {
        for (Integer id : Arrays.asList(buttonIds)) {
            try {
                // A missing view makes findViewById return null, and the resulting exception is
                // caught so the remaining ids are still handled.
                activity.findViewById(id).setOnClickListener(listener);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    public DeleteButtonBinder(FragmentActivity context) {
        this.context = (Context) context;
        AdLifecycleRegistry.register(this);
    }
}
