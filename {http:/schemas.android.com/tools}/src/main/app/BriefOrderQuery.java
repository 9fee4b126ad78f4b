package app;

import com.app.tgtg.gateway.local.LocalDatabase;

public final class BriefOrderQuery extends androidx.room.SharedSQLiteStatement {
    public final int queryKind;

    public BriefOrderQuery(LocalDatabase localDatabase, int kind) {
        super(localDatabase);
        this.queryKind = kind;
    }

    /**
     * kind 0 deletes by invitationId, 1 sets orderState by orderId, and any other value deletes
     * every row.
     */
    @Override
    public final String createQuery() {
        int kind = this.queryKind;
        if (kind == 0) {
            return "DELETE FROM brieforder WHERE invitationId = ?";
        }
        return kind != 1 ? "DELETE FROM brieforder" : "UPDATE brieforder SET orderState = ? WHERE orderId = ?";
    }
}
