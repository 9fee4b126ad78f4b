package app;

import com.app.tgtg.gateway.local.LocalDatabase;

public final class BioDataQuery extends androidx.room.SharedSQLiteStatement {
    public final int kind;

    public BioDataQuery(LocalDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kind 0 updates the secret; any other kind deletes the row by id.
        if (this.kind != 0) {
            return "DELETE FROM biodata WHERE id = ?";
        }
        return "UPDATE biodata SET secret = ? WHERE id = ?";
    }
}
