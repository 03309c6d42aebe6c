/*
 * Binds the shared HistoryStore.INSTANCE.items list to a RecyclerView in three row layouts and
 * hands every tap to the ItemClickListener given at construction. Item count and bound data are
 * read from the store each time, so any code that changes the list must send the matching
 * notification. add saves a new row to the calc table when a database holder is registered and
 * then appends it. remove and clear only notify.
 */
package history;

import android.content.Context;
import android.widget.TextView;

import app.calculator.ui.DisplayFormat;
import com.brinedor.dentak.DBAdapter;
import com.brinedor.views.ResizeTextView;

import app.calculator.ui.Formula;
import app.calculator.ui.FormulaData;
import app.calculator.ui.ItemClickListener;

import app.history.HistoryListAdapter;

/**
 * Bridge between view and data presentation.
 */
public final class HistoryAdapter extends HistoryListAdapter {

  public final ItemClickListener listener;

  public HistoryAdapter(Context context, ItemClickListener listener) {
    super(context, listener);
    this.listener = listener;
  }

  @Override
  public final void add(FormulaData multipurpose) {
    FormulaData item = (FormulaData) multipurpose;
    // The store is locked during the insert and the append, so the row's id is set before other
    // code locked on the store can see the row.
    HistoryStore store = HistoryStore.INSTANCE;
    // Kept like a calculated result: written to the calc table first, so the row has its id.
    synchronized (store) {
      // With no database holder the row is only listed in memory and keeps whatever rowId it
      // already had.
      if (store.dbHolder != null) {
        DBAdapter db = (DBAdapter) store.dbHolder.adapter;
        db.open();
        ((Formula) item).rowId = db.insert((Formula) item);
        db.close();
      }
      // Appended below the current rows.
      store.items.add(item);
    }
    // Index of the row just appended: with 4 rows before the add, the size is 5 and position 4 is
    // reported.
    notifyItemInserted(store.items.size() - 1);
  }

  @Override
  public final void remove(int index) {
    // Only notifies; the caller must already have removed the row from
    // HistoryStore.INSTANCE.items, or the count reported by getItemCount disagrees with the
    // notification.
    notifyItemRemoved(index);
  }

  @Override
  public final void clear() {
    // Like remove, this relies on the store list having been changed beforehand.
    notifyDataSetChanged();
  }

  @Override
  public final int getItemCount() {
    return HistoryStore.INSTANCE.items.size();
  }

  @Override
  public final void onBindViewHolder(HistoryViewHolder holder,
      int position) {

    // The holder subclass picks the layout: column rows get separate formula and answer views,
    // while land and simple rows get one text view.
    if (holder instanceof ColumnViewHolder) {
      ColumnViewHolder columnHolder = (ColumnViewHolder) holder;
      ResizeTextView answerView = columnHolder.answerView;
      answerView.setText("");
      TextView formulaView = columnHolder.formulaView;
      formulaView.setText("");
      FormulaData data = HistoryStore.INSTANCE.items.get(position);
      String answer = data.getAnswer();
      String formula = data.formatExpression();
      answerView.setText(answer);
      formulaView.setText(formula);
      // One listener serves all four views; HistoryPresenter.onItemClick tells them apart by view
      // id.
      ColumnClickListener listener = new ColumnClickListener(this, columnHolder);
      answerView.setOnClickListener(listener);
      formulaView.setOnClickListener(listener);
      columnHolder.enterButton.setOnClickListener(listener);
      columnHolder.copyButton.setOnClickListener(listener);
    } else if (holder instanceof LandViewHolder) {
      LandViewHolder landHolder = (LandViewHolder) holder;
      FormulaData data = HistoryStore.INSTANCE.items.get(position);
      // Land and simple rows show one string built by DisplayFormat.formatter.d instead of separate formula and
      // answer views.
      String formula = DisplayFormat.formatter.d(data, DisplayFormat.settings);
      TextView button = landHolder.textView;
      button.setText(formula);
      // Land rows forward both the text and the enter button to the same ItemClickListener.
      ResultClickListener listener = new ResultClickListener(this, landHolder);
      button.setOnClickListener(listener);
      landHolder.enterButton.setOnClickListener(listener);
    } else if (holder instanceof SimpleViewHolder) {
      SimpleViewHolder simpleHolder = (SimpleViewHolder) holder;
      FormulaData data = HistoryStore.INSTANCE.items.get(position);
      String formula = DisplayFormat.formatter.d(data, DisplayFormat.settings);
      TextView button = simpleHolder.textView;
      button.setText(formula);
      CopyClickListener listener = new CopyClickListener(this, simpleHolder);
      button.setOnClickListener(listener);
    }
  }
}
