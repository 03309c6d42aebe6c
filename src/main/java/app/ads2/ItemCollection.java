/*
 * Small collection contract for writing only: add a value, remove one by position, or clear
 * everything.
 */
package app.ads2;

public interface ItemCollection<E> {
    void add(E value);
    void remove(int index);
    void clear();
}
