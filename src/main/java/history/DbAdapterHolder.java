package history;

/**
 * Holds the database adapter shared by the history store.
 */
public final class DbAdapterHolder {
    public final Object adapter;

    public DbAdapterHolder(Object adapter) {
        this.adapter = adapter;
    }
}
