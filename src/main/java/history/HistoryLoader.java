/*
 * Reads every row of the calc table on a background task and merges the rows into
 * HistoryStore.INSTANCE.items, then refreshes the registered presenter's list. loadInBackground
 * builds Formula objects from the cursor, and deliverResult receives that list, skips ids already
 * listed and prepends the rest. restartLoad and forceLoad cancel a pending task before starting a
 * new one.
 */
package history;

import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.ModernAsyncTask;

import com.brinedor.dentak.DBAdapter;

import java.util.ArrayList;
import java.util.Set;
import java.util.stream.Collectors;

import app.calculator.ui.Formula;
import app.calculator.ui.FormulaData;

public final class HistoryLoader extends AsyncTaskLoader {

  public final DBAdapter dbAdapter;

  public HistoryLoader(Context context) {
    super(context);
    dbAdapter = new DBAdapter(context.getApplicationContext());
  }

  @Override
  @SuppressWarnings("unchecked")
  public final void deliverResult(Object result) {
    ArrayList<FormulaData> newItems = (ArrayList<FormulaData>) result;
    HistoryStore store = HistoryStore.INSTANCE;
    // Rows that HistoryAdapter.add wrote and listed while the load ran are listed once.
    Set<Long> listed = store.items.stream().map(FormulaData::getId).collect(Collectors.toSet());
    for (FormulaData newItem : newItems) {
      if (listed.contains(newItem.getId())) continue;
      // Each row is inserted at index 0 in cursor order, so loaded rows r1, r2, r3 end up as r3,
      // r2, r1 ahead of the rows already listed.
      store.items.add(0, newItem);
    }
    HistoryPresenter presenter = store.presenter;
    if (presenter != null) {
      // Scrolls to the top, where the loaded rows were placed, and redraws all rows because their
      // positions shifted.
      presenter.recyclerView.scrollToPosition(0);
      presenter.adapter.notifyDataSetChanged();
    }
  }

  @Override
  public final ArrayList<FormulaData> loadInBackground() {
    ArrayList<FormulaData> items = new ArrayList<>();
    DBAdapter db = dbAdapter;
    db.open();
    // All columns and all rows, with no filter or ordering, so the order is whatever the table
    // query returns.
    Cursor cursor = db.database.query("calc", null, null, null, null, null, null);
    // moveToFirst is needed before the do/while reads the first row; an empty table skips the loop
    // and yields an empty list.
    if (cursor.getCount() != 0) {
      cursor.moveToFirst();
      do {
        Formula formula = new Formula();
        formula.rowId = cursor.getLong(cursor.getColumnIndex("_id"));
        formula.firstOperand = cursor.getString(cursor.getColumnIndex("a"));
        formula.secondOperand = cursor.getString(cursor.getColumnIndex("b"));
        formula.operator = cursor.getString(cursor.getColumnIndex("ope"));
        formula.answer = cursor.getString(cursor.getColumnIndex("ans"));
        items.add(formula);
      } while (cursor.moveToNext());
    }
    cursor.close();
    db.close();
    return items;
  }

  /**
   * mTask moves to mCancellingTask only when mCancellingTask is empty and cancel(false) succeeds.
   * mTask is cleared either way before the new task is set and started.
   */
  public final void restartLoad() {
    // Cancel a running task before starting a new one.
    if (mTask != null) {
      if (mCancellingTask == null) {
        ModernAsyncTask task = mTask;
        // The flag is set before the future is cancelled; cancel(false) does not interrupt a task
        // that is already running.
        task.mCancelled.set(true);
        if (task.mFuture.cancel(false)) {
          // The old task is tracked as cancelling only when its future was actually cancelled.
          mCancellingTask = mTask;
        }
      }
      mTask = null;
    }
    mTask = new AsyncTaskLoader.LoadTask();
    // Starts the LoadTask that was just created.
    executePendingTask();
  }

  public final void forceLoad() {
    // Routing through restartLoad means a forced load never runs alongside an older pending task.
    restartLoad();
  }
}
