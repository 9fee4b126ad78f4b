package app;

import adapters.EntityAdapter;

import com.app.tgtg.gateway.local.LocalDatabase;

import androidx.room.RoomDatabase;

import android.database.Cursor;

import y4.k0_2;

public final class BioDataDao {

    public final RoomDatabase database;
    public final EntityAdapter insertAdapter;
    public final BioDataQuery deleteById;

    /**
     * Statements are built once; deleteById uses kind 1, the DELETE by id.
     */
    public BioDataDao(LocalDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityAdapter(this, database, 7);
        new BioDataQuery(database, 0);
        this.deleteById = new BioDataQuery(database, 1);
    }

    /**
     * The stored secret of the card with this id, or null when none is stored. Blocks on the
     * database, so callers run it off the main thread.
     */
    public final String getBioMetric(String id) {
        final k0_2 _statement = k0_2.a(1, "SELECT secret FROM biodata WHERE id = ?");
        _statement.q(1, id);
        try (Cursor cursor = this.database.query(_statement, null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            _statement.b();
        }
    }


    /** The pooled DELETE by card id, as the background delete (BackgroundTask kind 3) acquires it. */
    public final BioDataQuery getStatementPool() {
        return this.deleteById;
    }

    /** Where the card store's writes run: off the main thread. */
    public final kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getIO();

    /**
     * Keeps the request's secret as the stored secret of its card, replacing one stored before (BackgroundTask
     * kind 2). Blocks on the database, so callers run it on [dispatcher].
     */
    public final void send(wd.SavedPaymentMethodRequest request) {
        this.database.assertNotSuspendingTransaction();
        new app.tasks.BackgroundTask(this, 2, request).call();
    }

    /**
     * Removes the stored secret of the card with this id (BackgroundTask kind 3). Blocks on the database.
     */
    public final void deleteCard(String id) {
        this.database.assertNotSuspendingTransaction();
        new app.tasks.BackgroundTask(this, 3, id).call();
    }
}
