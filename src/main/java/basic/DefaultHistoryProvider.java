/*
 * Builds the main screen in one fragment transaction from the constructor and keeps the history
 * and display fragments, so getDisplayFragment, and through it HistoryProvider's default
 * getOutput, return the display fragment right after construction.
 */
package basic;

import androidx.fragment.app.FragmentManager;

import app.calculator.ui.CalcFragment;
import app.calculator.ui.KeypadFragment;
import calculator.HistoryProvider;
import history.HistoryFragment;

import com.brinedor.dentak.MainActivity;
import com.brinedor.dentak2.R;

/**
 * History provider with the plain history list: puts KeypadFragment in keyPadContainer,
 * history.HistoryFragment in nav_view and CalcFragment in displayContainer.
 */
public final class DefaultHistoryProvider implements HistoryProvider {
    public final MainActivity activity;
    public HistoryFragment historyFragment;
    public CalcFragment displayFragment;

    @Override
    public final CalcFragment getDisplayFragment() {
        return displayFragment;
    }

    public DefaultHistoryProvider(MainActivity mainActivity) {
        this.activity = mainActivity;
        FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
        // One record gathers all three replacements, so they commit together.
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(fragmentManager);
        transaction.replace(R.id.keyPadContainer, new KeypadFragment(), null);
        historyFragment = new HistoryFragment();
        transaction.replace(R.id.nav_view, historyFragment, null);
        // Set before commit, which only schedules the transaction, so the reference is usable even
        // though the fragment's view may not exist yet.
        displayFragment = new CalcFragment();
        transaction.replace(R.id.displayContainer, displayFragment, null);
        transaction.commit();
    }
}
