/*
 * Base for reading a FlatBuffers table from a ByteBuffer: init locates the table and its vtable,
 * then getFieldOffset maps vtable slots to offsets within the table.
 */
package app.flatbuffers.table;

import java.nio.ByteBuffer;

import buffers.SizeCompanion;

public abstract class FlatTable {
    public ByteBuffer buffer;
    public int tableOffset;
    public int vtableOffset;
    public int vtableLength;

    public FlatTable() {
        if (SizeCompanion.instance == null) {
            SizeCompanion.instance = new SizeCompanion();
        }
    }

    public final void init(int offset, ByteBuffer buffer) {
        this.buffer = buffer;
        if (buffer != null) {
            this.tableOffset = offset;
            int smin = this.buffer.getInt(offset);
            // The vtable sits at the table start minus the signed int stored there: for a table at
            // 100 holding 12, the vtable is at 88.
            this.vtableOffset = offset - smin;
            int alignmentMask = this.buffer.getShort(vtableOffset);
            this.vtableLength = alignmentMask;
        } else {
            this.tableOffset = 0;
            this.vtableOffset = 0;
            this.vtableLength = 0;
        }
    }

    public final int getFieldOffset(int field) {
        // A slot at or past the vtable's length has no entry, so 0 is returned, which is also the
        // value the vtable stores for an absent field.
        return (field < this.vtableLength) ? (int) this.buffer.getShort(this.vtableOffset + field) : 0;
    }
}
