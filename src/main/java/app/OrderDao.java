/*
 * Room access to the orders table. The constructor builds insert and update adapters and pooled
 * SQL statements, each chosen by a kind number. Reads build a k0_2 statement, bind its arguments
 * and pass it with a new CancellationSignal and a FragmentProviderLambda to h1_2.z. Writes go
 * through h1_2.A with an OrderWriteTask. The static helpers expose the database and converters to
 * those callables. They also map OrderType and UserAddressType to and from the strings stored in
 * the table.
 */
package app;

import adapters.EntityAdapter;

import android.os.CancellationSignal;

import app.ui2.OrderConverters;

import com.app.tgtg.gateway.local.LocalDatabase;
import com.app.tgtg.model.remote.order.Order;
import com.app.tgtg.model.remote.order.OrderType;

import app.actions.h1_2;

import nc.UserAddressType;

import kotlin.coroutines.Continuation;


import androidx.room.RoomDatabase;
import y4.k0_2;

public final class OrderDao {


    public final LocalDatabase database;

    public final EntityAdapter insertAdapter;

    public final ItemNavArgs orderInsertAdapter;

    public final ItemNavArgs orderUpdateAdapter;

    /**
     * Shared OrderConverters instance; callables reach it through convertersOf or
     * getTransactionLock, which return this same object.
     */
    public final OrderConverters transactionLock = new OrderConverters();

    public final OrderStateQuery updateOrderState;

    public final OrderStateQuery updateOrderNeedsSync;

    /** The needsSync update, under the name the debug task's flag write uses. */
    public final OrderStateQuery flagUpdateStatement;

    public final OrderStateQuery deleteOrderById;

    public final OrderStateQuery deleteOrderRecord;

    public final OrderStateQuery deleteAllOrders;

    public OrderDao(LocalDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityAdapter(this, database, 9);
        this.orderInsertAdapter = new ItemNavArgs(this, database, 0);
        this.orderUpdateAdapter = new ItemNavArgs(this, database, 1);
        this.updateOrderState = new OrderStateQuery(database, 0);
        // Kind 1 gives the same state UPDATE as kind 0 in OrderStateQuery.
        new OrderStateQuery(database, 1);
        this.updateOrderNeedsSync = new OrderStateQuery(database, 2);
        // Same instance as updateOrderNeedsSync, so both names lead to one pooled needsSync
        // statement.
        this.flagUpdateStatement = this.updateOrderNeedsSync;
        this.deleteOrderById = new OrderStateQuery(database, 3);
        this.deleteOrderRecord = new OrderStateQuery(database, 4);
        this.deleteAllOrders = new OrderStateQuery(database, 5);
    }

    // Static accessors used by the query callables
    public static RoomDatabase databaseOf(OrderDao orderDao) {
        return orderDao.database;
    }

    public static OrderConverters convertersOf(OrderDao orderDao) {
        return orderDao.transactionLock;
    }

    public static RoomDatabase getDatabase(OrderDao orderDao) {
        return orderDao.database;
    }

    public static OrderConverters getTransactionLock(OrderDao orderDao) {
        return orderDao.transactionLock;
    }

    /**
     * Each OrderType maps to the string spelled like its constant, e.g. FLASH_SALES gives
     * "FLASH_SALES". A null type fails in the switch before any case is matched.
     */
    public static final String orderTypeToString(OrderDao orderDao, OrderType type) {
        String result;
        switch (type) {
            case MAGICBAG:
                result = "MAGICBAG";
                break;
            case MANUFACTURER:
                result = "MANUFACTURER";
                break;
            case CHARITY:
                result = "CHARITY";
                break;
            case FLASH_SALES:
                result = "FLASH_SALES";
                break;
            case UNKNOWN:
                result = "UNKNOWN";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
        return result;
    }

    /**
     * Matching is exact and case-sensitive: "CHARITY" gives OrderType.CHARITY, while "charity" or
     * an empty string throws IllegalArgumentException. A null value fails in the string switch.
     */
    public static final OrderType stringToOrderType(OrderDao orderDao, String value) {
        OrderType result;
        switch (value) {
            case "MANUFACTURER":
                result = OrderType.MANUFACTURER;
                break;
            case "FLASH_SALES":
                result = OrderType.FLASH_SALES;
                break;
            case "UNKNOWN":
                result = OrderType.UNKNOWN;
                break;
            case "MAGICBAG":
                result = OrderType.MAGICBAG;
                break;
            case "CHARITY":
                result = OrderType.CHARITY;
                break;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
        return result;
    }

    public static final String addressTypeToString(OrderDao orderDao, UserAddressType type) {
        String result;
        // The switch uses ordinal(), so the string depends on where each constant stands in
        // UserAddressType. Ordinal 3 gives "DELIVERY". stringToAddressType maps by name, so a
        // round trip holds only while HOME, WORK, OTHER, DELIVERY and UNKNOWN stay at ordinals 0
        // to 4.
        switch (type.ordinal()) {
            case 0:
                result = "HOME";
                break;
            case 1:
                result = "WORK";
                break;
            case 2:
                result = "OTHER";
                break;
            case 3:
                result = "DELIVERY";
                break;
            case 4:
                result = "UNKNOWN";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + type);
        }
        return result;
    }

    public static final UserAddressType stringToAddressType(OrderDao orderDao, String value) {
        UserAddressType result;
        switch (value) {
            case "HOME":
                result = UserAddressType.HOME;
                break;
            case "WORK":
                result = UserAddressType.WORK;
                break;
            case "OTHER":
                result = UserAddressType.OTHER;
                break;
            case "UNKNOWN":
                result = UserAddressType.UNKNOWN;
                break;
            case "DELIVERY":
                result = UserAddressType.DELIVERY;
                break;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
        return result;
    }

    /**
     * The write runs as OrderWriteTask kind 0 for this order, handed to h1_2.A with the database.
     * The method returns whatever that call returns for the continuation.
     */
    public final Object upsertOrder(Order order, Continuation $completion) {
        return h1_2.A(this.database,
                new OrderWriteTask(this, order, 0), $completion);
    }

    public final Object getActiveOrders(Continuation $completion) {
        // No arguments are bound, hence the count 0. The three listed states count as active, and
        // the newest purchase comes first.
        final k0_2 _statement = k0_2.a(0, "SELECT * FROM orders WHERE state == 'ACTIVE' OR state == 'COLLECTION_OFFERED' OR state == 'COLLECTION_DELEGATED' ORDER BY timeOfPurchase DESC");
        // Each call gets its own signal, so cancelling one query leaves the others running.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The lambda receives this dao and the statement. Its kind is 0 here and 3 and 4 in the
        // lookups below, one per query shape.
        final FragmentProviderLambda inputAction = new FragmentProviderLambda(this, _statement, 0);
        return h1_2.z(this.database, _cancellationSignal, inputAction, $completion);
    }

    public final Object getOrderById(String orderId, Continuation $completion) {
        // One placeholder, so one argument is declared and bound at index 1 before the query runs.
        final k0_2 _statement = k0_2.a(1, "SELECT * FROM orders WHERE orderId = ?");
        _statement.q(1, orderId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final FragmentProviderLambda inputAction = new FragmentProviderLambda(this, _statement, 3);
        return h1_2.z(this.database, _cancellationSignal, inputAction, $completion);
    }

    public final Object getOrderByInvitationId(String invitationId, Continuation $completion) {
        final k0_2 _statement = k0_2.a(1, "SELECT * FROM orders WHERE invitationId = ?");
        _statement.q(1, invitationId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        final FragmentProviderLambda inputAction = new FragmentProviderLambda(this, _statement, 4);
        return h1_2.z(this.database, _cancellationSignal, inputAction, $completion);
    }



}
