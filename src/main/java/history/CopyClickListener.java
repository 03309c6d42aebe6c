/*
 * Forwards a tap on a simple row's text to the adapter's ItemClickListener, together with the
 * holder that HistoryPresenter.onItemClick reads the adapter position from.
 */
package history;

import android.view.View;

import app.history.HistoryListAdapter;

public final class CopyClickListener implements View.OnClickListener {

  public final HistoryAdapter adapter;
  public final HistoryListAdapter.SimpleViewHolder holder;

  public CopyClickListener(HistoryAdapter adapter, HistoryListAdapter.SimpleViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public final void onClick(View view) {
    adapter.listener.onItemClick(view, holder);
  }
}
