package app.calculator.ui;

/**
 * Marks the history parts that the history screens bring up to date.
 */
public interface Refreshable {
}
