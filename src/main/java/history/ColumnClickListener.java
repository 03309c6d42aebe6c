/*
 * Routes taps on a column row's answer, formula, enter and copy views to the adapter's
 * ItemClickListener, passing the bound holder so its position can be read.
 */
package history;

import android.view.View;

import app.history.HistoryListAdapter;

public final class ColumnClickListener implements View.OnClickListener {

  public final HistoryAdapter adapter;
  public final HistoryListAdapter.ColumnViewHolder holder;

  public ColumnClickListener(HistoryAdapter adapter, HistoryListAdapter.ColumnViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    adapter.listener.onItemClick(view, holder);
  }
}
