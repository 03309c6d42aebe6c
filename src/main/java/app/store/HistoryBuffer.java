/*
 * A final class that declares no fields, constructors or methods.
 */
package app.store;

public final class HistoryBuffer {
}
