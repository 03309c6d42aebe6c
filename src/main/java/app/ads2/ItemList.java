/*
 * Adds a positional insert to ItemCollection, where the inserted value is a MemoryEntry rather
 * than E.
 */
package app.ads2;

import app.history.MemoryEntry;

public interface ItemList<E> extends ItemCollection<E> {
    void insert(int index, MemoryEntry value);
}
