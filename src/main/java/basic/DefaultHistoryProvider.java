package basic;

import androidx.fragment.app.b0_2;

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
        // All three fragments are added in a single transaction.
        b0_2 fragmentManager = mainActivity.n();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.e(R.id.keyPadContainer, new KeypadFragment(), null);
        historyFragment = new HistoryFragment();
        transaction.e(R.id.nav_view, historyFragment, null);
        displayFragment = new CalcFragment();
        transaction.e(R.id.displayContainer, displayFragment, null);
        transaction.g();
    }
}
