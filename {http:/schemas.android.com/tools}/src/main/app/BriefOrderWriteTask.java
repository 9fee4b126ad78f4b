package app;

import com.app.tgtg.model.remote.brief.BriefOrder;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class BriefOrderWriteTask implements Callable {
    public final int kind;
    public final BriefOrder order;
    public final BriefOrderDao dao;

    public BriefOrderWriteTask(BriefOrderDao briefOrderDao, BriefOrder briefOrder, int kind) {
        this.kind = kind;
        this.dao = briefOrderDao;
        this.order = briefOrder;
    }

    /**
     * kind 0 goes through updateWriter and any other kind through saveWriter; each write sits
     * between database.c() and database.k().
     */
    public final Unit runWrite() {
        int kind = this.kind;
        BriefOrder briefOrder = this.order;
        BriefOrderDao briefOrderDao = this.dao;
        if (kind != 0) {
            briefOrderDao.database.beginTransaction();
            try {
                briefOrderDao.saveWriter.save(briefOrder);
                // p() is reached only when the write returns normally; k() is in finally, so it
                // runs even when the write throws.
                briefOrderDao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                briefOrderDao.database.endTransaction();
            }
        }
        briefOrderDao.database.beginTransaction();
        try {
            briefOrderDao.updateWriter.write(briefOrder);
            briefOrderDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            briefOrderDao.database.endTransaction();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return runWrite();
    }
}
