/*
 * Base RecyclerView adapter for the formula history, which also acts as the ItemCollection for
 * FormulaData entries kept in a HistoryHolder built with this adapter. The constructor picks one
 * row layout for the adapter's whole life. It chooses from the "is_simple_list" preference and the
 * screen size reported by HistoryLayoutConfig. onCreateViewHolder maps that layout to one of three
 * holder classes: two-column rows with answer, formula and two buttons; landscape rows with text
 * and an enter button; or plain text rows. Binding is left to subclasses, which must cast each
 * holder to the class that matches layoutId.
 */
package app.history;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;
import com.brinedor.views.ResizeTextView;

import app.ads2.ItemCollection;
import app.calculator.ui.FormulaData;
import app.calculator.ui.HistoryHolder;
import app.calculator.ui.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;

public abstract class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.HistoryViewHolder> implements ItemCollection<FormulaData> {

    /**
     * Built from the constructor's context and reused for every row inflation.
     */
    public final LayoutInflater inflater;
    /**
     * Fixed at construction; both the inflated layout and the holder class chosen in
     * onCreateViewHolder depend on it.
     */
    public final int layoutId;
    public final HistoryHolder<HistoryViewHolder> items;

    @Override
    public long getItemId(int i) {
        // Stable ids come from the stored entries themselves, so i must be a valid index into
        // items.items.
        return items.items.get(i).getId();
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        View view = inflater.inflate(layoutId, viewGroup, false);
        int i2 = layoutId;
        // Any layout other than the two-column or landscape one, which includes the plain list,
        // gets a SimpleViewHolder.
        if (i2 != R.layout.history_column2) {
            if (i2 == R.layout.list_land) {
                Intrinsics.checkNotNullExpressionValue(view, "v");
                return new LandViewHolder(view);
            }
            Intrinsics.checkNotNullExpressionValue(view, "v");
            return new SimpleViewHolder(view);
        }
        Intrinsics.checkNotNullExpressionValue(view, "v");
        return new ColumnViewHolder(view);
    }

    /**
     * The context must be a MainActivity, because it is cast for HistoryLayoutConfig; any other
     * Context throws ClassCastException here. The listener is only null-checked.
     */
    public HistoryListAdapter(Context context, ItemClickListener itemClickListener) {
        int iMin;
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(itemClickListener, "listener");

        this.inflater = LayoutInflater.from(context);
        this.items = new HistoryHolder<>(context, this);
        HistoryLayoutConfig config = new HistoryLayoutConfig((MainActivity) context);
        // With the preference unset, the default false lets screen size choose the layout; true
        // forces the plain list on every screen.
        Boolean isSimp = PreferenceManager.getDefaultSharedPreferences(config.activity).getBoolean("is_simple_list", false);
        Intrinsics.checkNotNullExpressionValue(isSimp,"isSimple");

        if (!isSimp) {
            int layoutType = config.screenSize;
            // layout types 1, 2 and 6 use the two-column history, 3 to 5 the landscape list
            switch (layoutType) {
                case 3:
                case 4:
                case 5:
                    iMin = R.layout.list_land;
                    break;
                case 1:
                case 2:
                case 6:
                    iMin = R.layout.history_column2;
                    break;
                default:
                    // Screen sizes outside 1 to 6, for example 0 or 7, fall back to the plain
                    // list.
                    iMin = R.layout.list;
                    break;
            }
        } else {
            iMin = R.layout.list;
        }
        layoutId = iMin;
    }

    /**
     * Common base, so the one adapter type can hand out any of the three row shapes.
     */
    public abstract static class HistoryViewHolder extends RecyclerView.ViewHolder {
        public HistoryViewHolder(View v) {
            super(v);
        }
    }

    public static final class ColumnViewHolder extends HistoryViewHolder {
        public final Button copyButton;
        public final ResizeTextView answerView;
        public final Button enterButton;
        public final TextView formulaView;

        public ColumnViewHolder(View v) {
            super(v);
            answerView = v.findViewById(R.id.column_answer);
            formulaView = v.findViewById(R.id.column_formula);
            enterButton = v.findViewById(R.id.column_enter_button);
            copyButton = v.findViewById(R.id.column_copy_button);
            // 12 dp converted to pixels by the display density, e.g. 12 × 2.0 = 24 px on a
            // density-2 screen.
            float fontSize = (v.getContext().getResources().getDisplayMetrics().density * 12.0f);
            // A layout without column_answer fails here with a NullPointerException instead of
            // later, during binding.
            Intrinsics.checkNotNull(answerView);
            answerView.setFontSize(fontSize);
        }
    }

    public static final class LandViewHolder extends HistoryViewHolder {
        public final AppCompatButton enterButton;
        public final TextView textView;

        public LandViewHolder(View v) {
            super(v);
            View findViewById = v.findViewById(R.id.text1);
            Intrinsics.checkNotNullExpressionValue(findViewById, "v.findViewById(R.id.text1)");
            textView = (TextView) findViewById;
            View findViewById2Button = v.findViewById(R.id.column_enter_button);
            Intrinsics.checkNotNullExpressionValue(findViewById2Button, "v.findViewById(Constants…TON_HISTORY_COLUMN_ENTER)");
            // The view with this id must be an AppCompatButton in the landscape layout, or the
            // cast throws.
            enterButton = (AppCompatButton) findViewById2Button;
        }
    }

    public static final class SimpleViewHolder extends HistoryViewHolder {
        public final TextView textView;

        public SimpleViewHolder(View v) {
            super(v);
            View view = v.findViewById(R.id.text1);
            Intrinsics.checkNotNullExpressionValue(view, "v.findViewById(R.id.text1)");
            textView = (TextView) view;
        }
    }
}
