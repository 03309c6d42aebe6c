/*
 * Connects the history fragment's RecyclerView to HistoryStore. The constructor creates the
 * HistoryAdapter, attaches swipe-to-delete and registers itself in the store, so the loader and
 * the swipe callback can notify its adapter. Taps arrive through onItemClick, which finds the row
 * by adapter position and, depending on the view id, copies text to the clipboard or loads the
 * answer into the calculator engine. A swipe removes the row from the calc table and from the
 * shared list.
 */
package history;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calculator.ui.DisplayFormat;
import com.brinedor.dentak.DBAdapter;
import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;

import java.util.ArrayList;

import app.ads2.ClipboardHelper;
import app.calculator.ui.CalcEngine;
import app.calculator.ui.FormulaData;
import app.calculator.ui.HistoryMigrator;
import app.calculator.ui.ItemClickListener;

public final class HistoryPresenter implements ItemClickListener {

  public final Fragment fragment;
  public final RecyclerView recyclerView;
  public final HistoryAdapter adapter;

  public HistoryPresenter(Fragment fragment, RecyclerView listView) {
    SwipeDeleteCallback callback = new SwipeDeleteCallback();
    this.fragment = fragment;
    this.recyclerView = listView;
    Context context = fragment.getContext();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    boolean isSimpleList = prefs.getBoolean("is_simple_list", false);
    adapter = new HistoryAdapter(context, this);
    context = fragment.getContext();
    listView.setLayoutManager(new LinearLayoutManager(1));
    listView.setAdapter(adapter);
    // Swipes on this list go to SwipeDeleteCallback.onSwiped.
    new ItemTouchHelper(callback)
        .attachToRecyclerView(listView);
    HistoryStore store = HistoryStore.INSTANCE;
    // The latest presenter replaces any earlier one, so only the newest list is notified by
    // HistoryLoader.deliverResult and by swipes.
    store.presenter = this;
    listView.scrollToPosition(0);
    adapter.notifyDataSetChanged();
    Context context2 = fragment.getContext();
    new HistoryMigrator(context2, adapter);
  }

  @Override
  public final void onItemClick(View view, RecyclerView.ViewHolder holder) {
    Context context = fragment.getContext();
    // The adapter position indexes HistoryStore.INSTANCE.items directly, because the adapter binds
    // rows from that list.
    int position = holder.getAdapterPosition();
    HistoryStore store = HistoryStore.INSTANCE;
    ArrayList<FormulaData> items = store.items;
    FormulaData item = items.get(position);
    String strValue;
    int viewId = view.getId();
    switch (viewId) {
      // A formula tap copies the formula, then falls through to load the answer into the
      // calculator, as the enter button does.
      case R.id.column_formula:
        strValue = item.formatExpression();
        ClipboardHelper.copyToClipboard(context, strValue);
        // fallthrough
      case R.id.column_enter_button:
        // Requires the fragment to be attached to a MainActivity; a missing or different activity
        // fails here.
        MainActivity activity = (MainActivity) fragment.getActivity();
        CalcEngine engine = activity.navigationHelper.engine;
        String exp = item.getAnswer();
        engine.state.setCurrentInput(exp);
        // The input is read back from the engine state after it is set, and that stored value is
        // what gets formatted and shown.
        String entered = engine.state.currentInput;
        String formatted = DisplayFormat.formatter.e(entered, DisplayFormat.settings);
        engine.display.show(formatted, 0);
        break;
      case R.id.column_answer:
      case R.id.column_copy_button:
        strValue = item.getAnswer();
        ClipboardHelper.copyToClipboard(context, strValue);
        break;
      // Taps from views with any other id match no case and do nothing.
      case R.id.text1:
        strValue = item.toString();
        ClipboardHelper.copyToClipboard(context, strValue);
        break;
    }
  }

  public static final class SwipeDeleteCallback extends ItemTouchHelper.Callback {

    @Override
    public final void onSwiped(RecyclerView.ViewHolder holder) {
      // The position is kept only when the holder is bound to the adapter that its RecyclerView
      // currently holds and that RecyclerView reports a position; otherwise it stays NO_POSITION.
      RecyclerView.Adapter bindAdapter = holder.mBindingAdapter;
      int position = RecyclerView.NO_POSITION;
      if (bindAdapter != null) {
        RecyclerView owner = holder.mOwnerRecyclerView;
        if (owner != null) {
          RecyclerView.Adapter adapter = owner.getAdapter();
          if (adapter != null) {
            int adapterPosition = holder.mOwnerRecyclerView.getAdapterPositionInRecyclerView(holder);
            if (adapterPosition != RecyclerView.NO_POSITION && holder.mBindingAdapter == adapter) {
              position = adapterPosition;
            }
          }
        }
      }
      HistoryStore store = HistoryStore.INSTANCE;
      ArrayList<FormulaData> items = store.items;
      FormulaData item = items.get(position);
      DbAdapterHolder dbHolder = store.dbHolder;
      // The database row is deleted only when a holder is registered; the row is removed from the
      // list in either case.
      if (dbHolder != null) {
        DBAdapter db = (DBAdapter) dbHolder.adapter;
        db.open();
        long rowId = item.getId();
        try {
          db.open();
          // For rowId 42 this builds "_id=42", which deletes only that row of calc.
          String whereClause = "_id=".concat(String.valueOf(rowId));
          SQLiteDatabase sqLiteDatabase = db.database;
          sqLiteDatabase.delete("calc", whereClause, null);
          db.close();
        } catch (SQLiteException e) {
          e.printStackTrace();
        }
        db.close();
      }
      items.remove(position);
      HistoryPresenter presenter = store.presenter;
      if (presenter != null) {
        HistoryAdapter adapter = presenter.adapter;
        // The registered presenter's adapter is told that one row was removed at the swiped
        // position.
        adapter.mObservable.notifyItemRangeRemoved(position, 1);
      }
    }

    @Override
    public final void d() {}
  }
}
