/*
 * A single no-argument refresh callback, defined by whatever implements it.
 */
package app.history;

public interface Refreshable {
    void refresh();
}
