package app.calculator.ui;

/**
 * The history list side of a history provider.
 */
public interface HistoryPage {
}
