/*
 * Connects the memory history RecyclerView to MemoryHistoryStore.INSTANCE and to the calculator
 * session. The constructor installs the adapter, a vertical linear layout and swipe-to-delete. It
 * also registers this controller as the store's listener, so store changes reach the adapter
 * through add, insert, remove and clear. onItemClick turns row clicks into copy, recall, memory
 * add or subtract, and delete actions. Each changed entry is written to the store's list first,
 * then to its dbAdapter, then to the adapter. reduceZeros strips trailing zeros from results
 * before they are stored as plain strings.
 */
package app.history;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.calculator.ui.DisplayFormat;
import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.ads2.ClipboardHelper;
import app.ads2.ItemList;
import app.format.PrecisionConfig;
import app.calculator.ui.CalcEngine;
import app.calculator.ui.CalcState;
import app.calculator.ui.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public final class MemoryHistoryController implements ItemClickListener, ItemList<MemoryEntry> {

    /**
     * Holds a Fragment despite its name; its context must be a MainActivity, because the adapter
     * constructor casts it.
     */
    public final androidx.fragment.app.Fragment activity;
    public final RecyclerView recyclerView;
    public final MemoryHistoryAdapter2 adapter;

    public MemoryHistoryController(androidx.fragment.app.Fragment activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;

        this.adapter = new MemoryHistoryAdapter2(activity.getContext(), this);
        this.recyclerView.setAdapter(adapter);
        Context context = activity.getContext();
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        new ItemTouchHelper(new SwipeDeleteCallback()).attachToRecyclerView(recyclerView);
        // Assigning this replaces any earlier listener, so only the most recently built controller
        // receives the store's notifications.
        MemoryHistoryStore.INSTANCE.listener = this;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder) {
        // The position is read at click time, so it reflects where the row sits after earlier
        // removals.
        int position = holder.getAdapterPosition();
        MemoryHistoryStore memoryHistoryStore = MemoryHistoryStore.INSTANCE;
        MemoryEntry memoryEntity = memoryHistoryStore.items.get(position);
        // Tapping the value copies its formatted text, not the raw stored string.
        if (view.getId() == R.id.memoryHistoryItem_textWrapper) {
            String rsl = DisplayFormat.formatter.e(memoryEntity.memoryText, DisplayFormat.settings);
            Intrinsics.checkNotNullExpressionValue(rsl, "getInstance().getFormatted(memoryEntity.memory)");
            ClipboardHelper.copyToClipboard(view.getContext(), rsl);
        } else if (view.getId() == R.id.memoryHistoryItem_mr) {
            CalcEngine sessionCtrl = ((MainActivity) activity.requireActivity()).navigationHelper.engine;
            // The session input gets the raw memory string, and its formatted form is then shown
            // on the display.
            sessionCtrl.state.setCurrentInput(memoryEntity.memoryText);
            String newMInp = sessionCtrl.state.currentInput;
            String rsl = DisplayFormat.formatter.e(newMInp, DisplayFormat.settings);
            sessionCtrl.display.show(rsl, 0);
        } else if (view.getId() == R.id.memoryHistoryItem_mm || view.getId() == R.id.memoryHistoryItem_mp) {
            CalcEngine sessionCtrl = ((MainActivity) activity.requireActivity()).navigationHelper.engine;
            // Only the plus and minus buttons reach this branch, so operation is "mp" for plus and
            // "mm" otherwise.
            String operation = view.getId() == R.id.memoryHistoryItem_mp ? "mp" : "mm";
            Intrinsics.checkNotNullParameter(memoryEntity, "entity");
            Intrinsics.checkNotNullParameter(sessionCtrl, "sessionCtrl");
            CalcState session = sessionCtrl.state;

            // When the session's enter state is "B", it is committed before expression.firstOperand is
            // read below.
            if (Intrinsics.areEqual("mp", operation) || Intrinsics.areEqual("mm", operation)) {
                if (Intrinsics.areEqual("B", session.currentEnter)) {
                    sessionCtrl.commit();
                }
            }

            Intrinsics.checkNotNullExpressionValue(session, "session");
            switch (operation) {
                case "mm":
                case "mp": {
                    // firstOperand must be a valid decimal string, or the BigDecimal constructor
                    // throws NumberFormatException.
                    BigDecimal rightNum = new BigDecimal(session.expression.firstOperand);
                    BigDecimal memoryBD = BigDecimal.ZERO;
                    if (Intrinsics.areEqual(operation, "mp")) {
                        // Example: a stored "5" with operand "2.50" gives 7.50, which reduceZeros
                        // below turns into "7.5".
                        memoryBD = new BigDecimal(memoryEntity.memoryText).add(rightNum);
                    } else if (Intrinsics.areEqual(operation, "mm")) {
                        // Memory minus operand: a stored "5" with operand "7" stores "-2".
                        memoryBD = new BigDecimal(memoryEntity.memoryText).subtract(rightNum);
                    }
                    BigDecimal max = PrecisionConfig.getInstance().maxValue;
                    // A result whose magnitude exceeds maxValue is replaced by maxValue with the
                    // result's sign, and its trailing zeros are also stripped.
                    if (memoryBD.abs().compareTo(max) > 0) {
                        // clamp to the largest allowed magnitude
                        String rsl;
                        if (memoryBD.signum() == 1) {
                            rsl = reduceZeros(max).toPlainString();
                            Intrinsics.checkNotNullExpressionValue(rsl, "ZeroReducer(max).toPlainString()");
                            memoryEntity.memoryText = rsl;
                        }
                        if (memoryBD.signum() == -1) {
                            rsl = reduceZeros(max.negate()).toPlainString();
                            Intrinsics.checkNotNullExpressionValue(rsl, "ZeroReducer(max.negate()).toPlainString()");
                            memoryEntity.memoryText = rsl;
                        }
                    } else {
                        String rsl2 = reduceZeros(memoryBD).toPlainString();
                        Intrinsics.checkNotNullExpressionValue(rsl2, "ZeroReducer(memoryBD).toPlainString()");
                        memoryEntity.memoryText = rsl2;
                    }
                    break;
                }
                case "mr":
                    session.setCurrentInput("");
                    session.setCurrentInput(memoryEntity.memoryText);
                    break;
                case "mc":
                    memoryEntity.memoryText = "0";
                    break;
            }

            try {
                // If any reference in these three steps is null, the NullPointerException is
                // caught and the remaining steps are skipped. insert reaches the adapter as a
                // change at position.
                memoryHistoryStore.items.set(position, memoryEntity);
                memoryHistoryStore.dbAdapter.update(memoryEntity);
                memoryHistoryStore.listener.insert(position, memoryEntity);
            } catch (NullPointerException e) {
            }
        } else if (view.getId() == R.id.memoryHistoryItem_mc) {
            try {
                // The entry is fetched before removal so the database delete gets the right
                // object. The list shrinks before the removal is announced, so getItemCount
                // already matches.
                MemoryEntry memEntity = memoryHistoryStore.items.get(position);
                memoryHistoryStore.dbAdapter.delete(memEntity);
                memoryHistoryStore.items.remove(position);
                memoryHistoryStore.listener.remove(position);
            } catch (NullPointerException e) {
            }
        }
    }

    /**
     * Lowers the scale step by step while the value stays equal, dropping trailing zeros.
     */
    private static BigDecimal reduceZeros(BigDecimal value) {
        int scale = value.scale();
        // A value with scale 0 is already an integer and is returned unchanged.
        if (scale == 0) {
            return value;
        }
        BigDecimal current = value;
        BigDecimal reduced;
        try {
            // Trace: for 3.00 the scale goes 2, 1, 0 while the value stays 3, and 3 is returned
            // once the scale would go negative. For 7.50, the step to 7 changes the value, so 7.5
            // is returned.
            reduced = value.setScale(scale - 1, RoundingMode.DOWN);
        } catch (ArithmeticException e) {
            e.printStackTrace();
            return value;
        }
        // current holds the shortest form found so far that still equals the input, and reduced
        // holds the next shorter candidate; the loop stops at the first step that changes the
        // value.
        while (current.compareTo(reduced) == 0) {
            // The scale is never taken below 0, so an input with a positive scale comes back with
            // scale 0 at the least.
            if (--scale < 0) {
                return reduced;
            }
            try {
                BigDecimal next = reduced.setScale(scale, RoundingMode.DOWN);
                current = reduced;
                reduced = next;
            } catch (ArithmeticException e) {
                e.printStackTrace();
                return reduced;
            }
        }
        return current;
    }

    @Override
    public void add(MemoryEntry item) {
        adapter.add(item);
        // The adapter reports the new entry at position 0, so scrolling to the top brings it into
        // view.
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void insert(int position, MemoryEntry item) {
        adapter.insert(position, item);
    }

    @Override
    public void remove(int position) {
        adapter.remove(position);
    }

    @Override
    public void clear() {
        adapter.clear();
    }

    /**
     * Swiping a row away deletes that memory entry from both the database and the list.
     */
    public static final class SwipeDeleteCallback extends ItemTouchHelper.Callback {
        @Override
        public void d() {
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder vh) {
            MemoryHistoryStore memoryHistoryStore = MemoryHistoryStore.INSTANCE;
            memoryHistoryStore.getClass();
            try {
                // The same sequence as the delete button: fetch the entry, delete its database
                // row, remove it from the list, then notify.
                int position = vh.getAdapterPosition();
                MemoryEntry memEntity = memoryHistoryStore.items.get(position);
                memoryHistoryStore.dbAdapter.delete(memEntity);
                memoryHistoryStore.items.remove(position);
                memoryHistoryStore.listener.remove(position);
            } catch (NullPointerException ex) {

            }
        }

    }
}
