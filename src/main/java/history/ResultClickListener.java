/*
 * Forwards taps on a land row's text and enter button to the adapter's ItemClickListener, together
 * with the row's holder, for lookup by adapter position.
 */
package history;

import android.view.View;

import app.history.HistoryListAdapter;

public final class ResultClickListener implements View.OnClickListener {

  public final HistoryAdapter adapter;
  public final HistoryListAdapter.LandViewHolder holder;

  public ResultClickListener(HistoryAdapter adapter, HistoryListAdapter.LandViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    adapter.listener.onItemClick(view, holder);
  }
}
