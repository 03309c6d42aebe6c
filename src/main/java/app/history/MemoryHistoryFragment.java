/*
 * Shows the memory history page. onCreateView inflates a layout picked from the screen-size class
 * and the display preferences. onViewCreated connects the RecyclerView to a
 * MemoryHistoryController, wires the delete-all button and fills the small calculator display from
 * saved preferences. onResume refreshes the host's display fragment.
 */
package app.history;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.ItemList;
import app.calculator.ui.CalcFragment;

import app.calculator.ui.DisplayFormat;
import com.brinedor.dentak.DBAdapter;
import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;
import com.brinedor.views.ResizeTextView;

import java.util.ArrayList;

/**
 * 履歴ホストの「メモリ」タブに表示されるフラグメント。
 *
 * <ul>
 *   <li>画面サイズ区分と設定に応じて 4 種類のレイアウトから選択する</li>
 *   <li>{@link MemoryHistoryController} を生成し、{@link RecyclerView} と接続する</li>
 *   <li>削除ボタンを {@link MemoryHistoryFragment.DeleteClickListener} で接続する</li>
 * </ul>
 */
public class MemoryHistoryFragment extends androidx.fragment.app.Fragment {

    /** 全データ削除ボタンのクリックハンドラ。DB と内部リストの両方をクリアする。 */
    public static final class DeleteClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
                // Order: the store's list is emptied first, then every row of the memory table is
                // deleted, then the listener is cleared. A NullPointerException, as when no
                // dbAdapter or no listener is set, is swallowed and leaves the later steps undone.
                // A SQLiteException is printed and the listener is still cleared.
                MemoryHistoryStore store = MemoryHistoryStore.INSTANCE;

                try {
                    store.items = new ArrayList<MemoryEntry>();
                    DBAdapter dbAdapter = store.dbAdapter;

                    try {
                        dbAdapter.open();
                        dbAdapter.database.delete("memory", null, null);
                        dbAdapter.database.close();
                    } catch (SQLiteException sQLiteException) {
                        sQLiteException.printStackTrace();
                    }
                    ItemList<MemoryEntry> listener = store.listener;
                    listener.clear();
                } catch (NullPointerException unused) {
                }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int screenSize;
        int id;

        MainActivity activity = (MainActivity) requireActivity();
        // Uses the HistoryLayoutConfig held by the activity instead of building a new one.
        HistoryLayoutConfig layout = activity.layoutHelper;

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(layout.activity);
        Boolean isSimpleList = pref.getBoolean("is_simple_list", false);
        boolean isUseSubDisplay = pref.getBoolean("is_use_sub_display_in_calc_history", false);
        screenSize = layout.screenSize;
        // Example: class 1, 2 or 3 with sub display on and simple list off gives
        // fragment_memory_history, and otherwise fragment_memory_history_with_display. Class 6
        // gives the large landscape layout, and any other class keeps this landscape default.
        id = R.layout.fragment_memory_history_land;
        if (screenSize != 1 && screenSize != 2 && screenSize != 3)
        {
            if (screenSize == 6)
            {
                id = R.layout.fragment_memory_history_land_large;
            }
        }
        else
        {
            if (isUseSubDisplay && !isSimpleList.booleanValue())
            {
                id = R.layout.fragment_memory_history;
            }
            else
            {
                id = R.layout.fragment_memory_history_with_display;
            }
        }
        View inflate = inflater.inflate(id, container, false);

        return inflate;
    }

    @Override
    public final void onResume() {
        // Setting mCalled stands in for super.onResume(). Fragment checks this flag after onResume
        // and throws if it is not set.
        mCalled = true;

        MainActivity holder = (MainActivity) requireActivity();
        // The CalcFragment comes from the activity's historyProvider, which must be set before
        // this page resumes.
        CalcFragment historyDisplay = holder.historyProvider.getDisplayFragment();
        historyDisplay.refresh();
    }

    @Override
    public final void onViewCreated(View v, Bundle bundle) {
        String textMain;

        RecyclerView recycler = (RecyclerView) v.findViewById(R.id.memoryHistoryRecycler);
        MemoryHistoryController controller = new MemoryHistoryController(this, recycler);

        View clearButton = v.findViewById(R.id.delete_button_memory_history);
        clearButton.setOnClickListener(new DeleteClickListener());

        // If the inflated layout lacks any of the display views, the NullPointerException ends
        // this block and the remaining displays stay unset.
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(requireContext());

            Context context = requireActivity();
            View root = requireView();
            HistoryLayoutConfig layout = new HistoryLayoutConfig((MainActivity) context);
            int layoutScreenSize = layout.screenSize;
            Resources resources = context.getResources();
            float f = resources.getDimension(R.dimen.formula_text_size_land);
            float fontSize = f;
            // Size classes above 2 use half the landscape formula size: for example, 40 px becomes
            // 20 px at class 3.
            if (layoutScreenSize > 2) {
                fontSize = f / 2.0f;
            }
            ResizeTextView textView = (ResizeTextView) root.findViewById(R.id.history_mainDisplay);
            textView.setFontSize(fontSize);
            String textMainBase = pref.getString("text_main","0");
            textMain = DisplayFormat.formatter.e(textMainBase, DisplayFormat.settings);
            textView.setText(textMain);

            TextView historyOpeDisplay = (TextView) root.findViewById(R.id.history_opeDisplay);
            String opetext = pref.getString("ope_display","");
            historyOpeDisplay.setText(opetext);

            TextView historyMemDisplay = (TextView) root.findViewById(R.id.history_memoryDisplay);
            String memtext = pref.getString("memory","0");
            // A stored memory of "0" leaves the memory display blank; any other value goes through
            // DisplayFormat.formatter.f first. The defaults are "0" for text_main, empty for
            // ope_display and "0" for memory.
            if(!memtext.equals("0")) {
                textMain = DisplayFormat.formatter.f(memtext, DisplayFormat.settings);
                historyMemDisplay.setText(textMain);
            }
            else {
                memtext = "";
                historyMemDisplay.setText(memtext);
            }

        } catch (NullPointerException e) {
        }
    }

}
