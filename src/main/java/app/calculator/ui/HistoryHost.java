package app.calculator.ui;

import app.history.HistoryView;
import calculator.HistoryProvider;

/**
 * A history provider whose drawer holds a history page.
 */
public interface HistoryHost extends HistoryProvider {
    HistoryPage getHistoryPage();

    HistoryView getHistoryView();
}
