/*
 * Groups a Room database with an OrderConverters and three writer helpers, each built on that same
 * database. CacheWriteTask runs its list writes through orderWriter or savedWriter.
 */
package app;

import com.app.tgtg.gateway.local.LocalDatabase;
import app.ui2.OrderConverters;
import holder.OrderWriter;
import holder.SaveWriter;
import holder.UpdateWriter;

public final class CacheOwner {
    /**
     * CacheWriteTask opens and ends its transactions on this reference, so every write it makes
     * through orderWriter or savedWriter falls inside them.
     */
    public final androidx.room.RoomDatabase database;
    public final UpdateWriter deleteWriter;
    public final OrderConverters converters;
    public final OrderWriter orderWriter;
    public final SaveWriter savedWriter;

    public CacheOwner(LocalDatabase localDatabase) {
        this.converters = new OrderConverters();
        this.database = localDatabase;
        this.orderWriter = new OrderWriter(this, localDatabase, 8);
        this.savedWriter = new SaveWriter(this, localDatabase, 2);
        this.deleteWriter = new UpdateWriter(this, localDatabase, 1);
    }

    /** The impressions' insert, as the background saves (BackgroundTask kinds 8 and 10) take it. */
    public final OrderWriter getInsertAdapter() {
        return this.orderWriter;
    }
}
