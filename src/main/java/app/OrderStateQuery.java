/*
 * Supplies the SQL for the pooled order statements by kind. Kinds 0 and 1 update state, kind 2
 * updates needsSync, kinds 3 and 4 delete one order by id. Any other kind, such as 5, deletes
 * every row.
 */
package app;

import com.app.tgtg.gateway.local.LocalDatabase;

public final class OrderStateQuery extends m.d_2 {

    public OrderStateQuery(LocalDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    public final int kind;

    @Override
    public final String createQuery() {
        switch (kind) {
            case 0:
            case 1:
                return "UPDATE orders SET state = ? WHERE orderId = ?";
            case 2:
                return "UPDATE orders SET needsSync = ? WHERE orderId = ?";
            case 3:
            case 4:
                return "DELETE FROM orders WHERE orderId = ?";
            // The fallback covers 5 and every other value, negative ones included, so an
            // unexpected kind clears the whole table.
            default:
                return "DELETE FROM orders";
        }
    }
}
