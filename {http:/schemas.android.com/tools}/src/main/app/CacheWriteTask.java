package app;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CacheWriteTask implements Callable {
    public final int kind;
    public final List items;
    public final CacheOwner owner;

    public CacheWriteTask(CacheOwner cacheOwner, List list, int kind) {
        this.kind = kind;
        this.owner = cacheOwner;
        this.items = list;
    }

    /**
     * kind 0 sends the whole list to orderWriter.writeAll and any other kind to
     * savedWriter.saveAll, in one c()/k() bracket per call.
     */
    public final Unit runWrite() {
        int kind = this.kind;
        List list = this.items;
        CacheOwner cacheOwner = this.owner;
        if (kind != 0) {
            cacheOwner.database.beginTransaction();
            try {
                cacheOwner.savedWriter.saveAll(list);
                // Runs only after saveAll returns; k() in finally runs even when it throws.
                cacheOwner.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                cacheOwner.database.endTransaction();
            }
        }
        cacheOwner.database.beginTransaction();
        try {
            cacheOwner.orderWriter.writeAll(list);
            cacheOwner.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            cacheOwner.database.endTransaction();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return runWrite();
    }
}
