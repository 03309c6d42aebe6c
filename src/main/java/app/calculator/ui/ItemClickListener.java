/*
 * Callback for a click on a list item, receiving the clicked view and its RecyclerView holder.
 */
package app.calculator.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemClickListener {
  public void onItemClick(View view, RecyclerView.ViewHolder viewHolder);
}
