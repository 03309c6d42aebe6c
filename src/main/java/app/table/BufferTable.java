/*
 * Reads short values from a ByteBuffer at offset plus a location, giving 0 for any location at or
 * past length.
 */
package app.table;

import com.google.android.gms.internal.ads.h80;

import java.nio.ByteBuffer;

public class BufferTable {
    public ByteBuffer buffer;
    public int length;
    public int origin;
    public int offset;
    
    public BufferTable() {
        // Creates the shared static instance on the first construction only.
        if (h80.o == null) {
            h80.o = new h80();
        }
    }
    
    public final int getShortAt(int location) {
        if (location >= this.length) {
            return 0;
        }
        return buffer.getShort(offset + location);
    }
}
