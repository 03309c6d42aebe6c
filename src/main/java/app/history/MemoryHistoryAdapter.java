/*
 * Base RecyclerView adapter for the memory history list, with two row types that share
 * MemoryBaseViewHolder. One row type shows only text; the other puts a ResizeTextView beside
 * recall, add, subtract and clear buttons. Only the button rows get size handling, done by hand
 * when a row is attached to or detached from the window. Subclasses supply the item list and the
 * binding through ItemList and the RecyclerView adapter methods.
 */
package app.history;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ItemList;
import app.calculator.ui.ItemClickListener;

import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;
import com.brinedor.views.ResizeTextView;

import java.util.ArrayList;

/**
 * メモリ履歴一覧の {@link RecyclerView} アダプタ。
 *
 * <p>行のフォントサイズ {@link #fontSizePx} は画面密度から 40dp 相当の値として
 * コンストラクタで一度だけ計算する。</p>
 */
public abstract class MemoryHistoryAdapter extends RecyclerView.Adapter<MemoryHistoryAdapter.MemoryBaseViewHolder> implements ItemList<MemoryEntry> {

    /**
     * Base text size for button rows in pixels, 40 times the display density: for example, 80 px
     * at density 2.0. It is computed once from the constructor's context.
     */
    public final float fontSizePx;

    /** 2 種類の ViewHolder の基底。 */
    public abstract static class MemoryBaseViewHolder extends RecyclerView.ViewHolder {
        public MemoryBaseViewHolder(View v) {
            super(v);
        }
    }

    /** メモリ値テキストのみを表示する ViewHolder。 */
    public static final class MemoryTextViewHolder extends MemoryBaseViewHolder {

        public final TextView textView;

        public MemoryTextViewHolder(View v) {
            super(v);
            View findViewById = v.findViewById(R.id.memoryHistoryItem_text);
            TextView textView2 = (TextView) findViewById;
            textView = textView2;
        }
    }

    /** メモリ値テキスト + {@code MR} / {@code M+} / {@code M-} / {@code MC} ボタンを持つ ViewHolder。 */
    public static final class MemoryItemViewHolder extends MemoryBaseViewHolder {

        public final ResizeTextView textView;
        public final Button recallButton;
        public final Button addButton;
        public final Button subtractButton;
        public final Button clearButton;
        public final RelativeLayout wrapper;

        /**
         * Each view is looked up by id in the row view, so the row layout must contain all six
         * ids. The text view is dereferenced below, so a missing one throws.
         */
        public MemoryItemViewHolder(View v) {
            super(v);
            View findViewById = v.findViewById(R.id.memoryHistoryItem_text);
            ResizeTextView textView2 = (ResizeTextView) findViewById;
            textView = textView2;

            View findViewById2 = v.findViewById(R.id.memoryHistoryItem_mr);
            recallButton = (Button) findViewById2;

            View findViewById3 = v.findViewById(R.id.memoryHistoryItem_mp);
            addButton = (Button) findViewById3;

            View findViewById4 = v.findViewById(R.id.memoryHistoryItem_mm);
            subtractButton = (Button) findViewById4;

            View findViewById5 = v.findViewById(R.id.memoryHistoryItem_mc);
            clearButton = (Button) findViewById5;

            View findViewById6 = v.findViewById(R.id.memoryHistoryItem_textWrapper);
            wrapper = (RelativeLayout) findViewById6;

            // Automatic resizing is off for button rows. resize() is called explicitly from
            // onViewAttachedToWindow and onViewDetachedFromWindow instead.
            textView.resizable = false;
        }
    }

    /**
     * ボタン付きの行ならテキストのサイズを再計算する。
     *
     * @param holder 対象の ViewHolder
     */
    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Only holders made by this adapter arrive here, so the cast holds; text-only rows are
        // left as they are.
        MemoryBaseViewHolder vh = (MemoryBaseViewHolder) holder;

        if (vh instanceof MemoryItemViewHolder)
        {
            MemoryItemViewHolder itemViewHolder = (MemoryItemViewHolder) vh;

            itemViewHolder.textView.resize();
        }
    }

    /**
     * ボタン付きの行なら {@link #fontSizePx} を設定してテキストのサイズを再計算する。
     */
    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        MemoryBaseViewHolder vh = (MemoryBaseViewHolder) holder;
        if (vh instanceof MemoryItemViewHolder)
        {
            MemoryItemViewHolder itemViewHolder = (MemoryItemViewHolder) vh;
            // The row leaves the window with its text set back to fontSizePx and then resized.
            itemViewHolder.textView.setFontSize(fontSizePx);
            itemViewHolder.textView.resize();
        }
    }

    public MemoryHistoryAdapter(Context context, ItemClickListener listener) {
        super();

        // The context must be a MainActivity, as the cast below requires; any other Context type
        // throws ClassCastException.
        fontSizePx = context.getResources().getDisplayMetrics().density * 40;
        ArrayList entries = new ArrayList();
        HistoryLayoutConfig config = new HistoryLayoutConfig((MainActivity)context);
    }
}
