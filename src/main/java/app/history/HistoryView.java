package app.history;

/**
 * A view of the saved history: its fragment, pager or store.
 */
public interface HistoryView {
}
