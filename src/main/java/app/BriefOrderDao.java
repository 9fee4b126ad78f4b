/*
 * Holds one Room database and a set of helpers built on it: two BriefOrderWriter instances, a
 * SaveWriter, three pooled BriefOrderQuery statements and an OrderConverters. It also converts the
 * two order enums to and from their names as strings. Background tasks reach the helpers through
 * the fields and the two getters. stateToString and stringToState are exact inverses over the
 * eight change states. orderTypeToString covers the five order types. Each converter throws
 * IllegalArgumentException instead of falling back to a default when it meets a value it does not
 * list.
 */
package app;

import com.app.tgtg.gateway.local.LocalDatabase;
import com.app.tgtg.model.remote.brief.BriefOrderChangeState;
import com.app.tgtg.model.remote.order.OrderType;
import app.ui2.OrderConverters;
import holder.SaveWriter;

public final class BriefOrderDao {
    /**
     * BriefOrderWriteTask begins, marks and ends its transactions on this same reference, around
     * calls to the writers.
     */
    public final androidx.room.RoomDatabase database;
    public final BriefOrderWriter deleteWriter;
    public final BriefOrderQuery deleteAllQuery;
    public final BriefOrderQuery deleteQuery;
    public final OrderConverters converters;
    public final BriefOrderWriter updateWriter;
    public final BriefOrderQuery updateStateQuery;
    public final SaveWriter saveWriter;

    public BriefOrderDao(LocalDatabase localDatabase) {
        this.converters = new OrderConverters();
        this.database = localDatabase;
        // The two BriefOrderWriter instances differ only in the trailing int, 0 and 1.
        // BriefOrderWriteTask kind 0 writes through updateWriter, and any other kind goes through
        // saveWriter.
        this.deleteWriter = new BriefOrderWriter(this, localDatabase, 0);
        this.updateWriter = new BriefOrderWriter(this, localDatabase, 1);
        this.saveWriter = new SaveWriter(this, localDatabase, 1);
        // The trailing int picks the SQL in BriefOrderQuery.createQuery: 0 deletes rows by
        // invitationId, 1 sets orderState by orderId, and 2 falls to the default that deletes
        // every row.
        this.deleteQuery = new BriefOrderQuery(localDatabase, 0);
        this.updateStateQuery = new BriefOrderQuery(localDatabase, 1);
        this.deleteAllQuery = new BriefOrderQuery(localDatabase, 2);
    }

    /** The pooled DELETE by invitation id, as the background delete (BackgroundTask kind 5) acquires it. */
    public final BriefOrderQuery getStatementPool() {
        return this.deleteQuery;
    }

    /** The brief orders' writer, as the background save of a list (BackgroundTask kind 7) takes it. */
    public final SaveWriter getInsertAdapter() {
        return this.saveWriter;
    }

    /** The change state stored under its name, as the background read (BackgroundTask kind 6) converts it. */
    public static BriefOrderChangeState changeStateFrom(BriefOrderDao dao, String str) {
        // Goes straight to stringToState, so a name it does not know throws
        // IllegalArgumentException and never yields null.
        return stringToState(dao, str);
    }

    /**
     * Returns the constant's own name, e.g. CHARITY gives "CHARITY". A null orderType throws
     * NullPointerException at the enum switch, and a constant not listed here reaches default and
     * throws.
     */
    public static String orderTypeToString(BriefOrderDao dao, OrderType orderType) {
        switch (orderType) {
            case FLASH_SALES:
                return "FLASH_SALES";
            case CHARITY:
                return "CHARITY";
            case MANUFACTURER:
                return "MANUFACTURER";
            case MAGICBAG:
                return "MAGICBAG";
            case UNKNOWN:
                return "UNKNOWN";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + orderType);
        }
    }

    /**
     * Each of the eight states maps to exactly the string that stringToState accepts, so a value
     * survives a round trip: DELEGATED_FULFILLED becomes "DELEGATED_FULFILLED" and comes back as
     * DELEGATED_FULFILLED.
     */
    public static String stateToString(BriefOrderDao dao, BriefOrderChangeState briefOrderChangeState) {
        switch (briefOrderChangeState) {
            case NO_CHANGE:
                return "NO_CHANGE";
            case TIME_CHANGED:
                return "TIME_CHANGED";
            case CANCELLED:
                return "CANCELLED";
            case DELEGATE_ACCEPTED:
                return "DELEGATE_ACCEPTED";
            case DELEGATED_RETURNED:
                return "DELEGATED_RETURNED";
            case DELEGATED_CANCELLED:
                return "DELEGATED_CANCELLED";
            case DELEGATED_TIME_RETURNED:
                return "DELEGATED_TIME_RETURNED";
            case DELEGATED_FULFILLED:
                return "DELEGATED_FULFILLED";
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + briefOrderChangeState);
        }
    }

    /**
     * The match is exact and case-sensitive, so "cancelled" or "CANCELLED " with a trailing space
     * reaches default and throws. A null str throws NullPointerException from the string switch
     * before any case is tried.
     */
    public static BriefOrderChangeState stringToState(BriefOrderDao dao, String str) {
        BriefOrderChangeState briefOrderChangeState;
        BriefOrderChangeState noChangeState;
        switch (str) {
            case "NO_CHANGE":
                noChangeState = BriefOrderChangeState.NO_CHANGE;
                return noChangeState;
            case "TIME_CHANGED":
                briefOrderChangeState = BriefOrderChangeState.TIME_CHANGED;
                return briefOrderChangeState;
            case "CANCELLED":
                briefOrderChangeState = BriefOrderChangeState.CANCELLED;
                return briefOrderChangeState;
            case "DELEGATE_ACCEPTED":
                briefOrderChangeState = BriefOrderChangeState.DELEGATE_ACCEPTED;
                return briefOrderChangeState;
            case "DELEGATED_RETURNED":
                briefOrderChangeState = BriefOrderChangeState.DELEGATED_RETURNED;
                return briefOrderChangeState;
            case "DELEGATED_CANCELLED":
                briefOrderChangeState = BriefOrderChangeState.DELEGATED_CANCELLED;
                return briefOrderChangeState;
            case "DELEGATED_TIME_RETURNED":
                briefOrderChangeState = BriefOrderChangeState.DELEGATED_TIME_RETURNED;
                return briefOrderChangeState;
            case "DELEGATED_FULFILLED":
                briefOrderChangeState = BriefOrderChangeState.DELEGATED_FULFILLED;
                return briefOrderChangeState;
            default:
                // concat puts the rejected text at the end of the message, e.g. "PAUSED" gives
                // "...unknown value: PAUSED".
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }
}
