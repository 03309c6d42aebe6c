/*
 * Holds one memory history row: its database row id and the memory text.
 */
package app.history;

public final class MemoryEntry {
    public final long rowId;
    public String memoryText;

    public MemoryEntry(long rowId, String memoryText)
    {
        this.rowId = rowId;
        this.memoryText = memoryText;
    }
}
