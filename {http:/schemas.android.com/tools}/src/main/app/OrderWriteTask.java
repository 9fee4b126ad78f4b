package app;

import com.app.tgtg.model.remote.order.Order;
import java.util.concurrent.Callable;
import kotlin.Unit;

public final class OrderWriteTask implements Callable {
    public final int kind;
    public final Order order;
    public final OrderDao owner;

    public OrderWriteTask(OrderDao orderDao, Order order, int kind) {
        this.kind = kind;
        this.owner = orderDao;
        this.order = order;
    }

    /**
     * kind 0 uses insertAdapter.write, 1 uses orderInsertAdapter.save, and any other value uses
     * orderUpdateAdapter.update.
     */
    public final Unit runWrite() {
        int kind = this.kind;
        Order order = this.order;
        OrderDao orderDao = this.owner;
        if (kind != 0) {
            if (kind != 1) {
                orderDao.database.beginTransaction();
                try {
                    orderDao.orderUpdateAdapter.update(order);
                    // Each branch opens its own c()/k() bracket; p() runs only after a normal
                    // return, and k() in finally always runs.
                    orderDao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    orderDao.database.endTransaction();
                }
            }
            orderDao.database.beginTransaction();
            try {
                orderDao.orderInsertAdapter.save(order);
                orderDao.database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                orderDao.database.endTransaction();
            }
        }
        orderDao.database.beginTransaction();
        try {
            orderDao.insertAdapter.write(order);
            orderDao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            orderDao.database.endTransaction();
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return runWrite();
    }
}
