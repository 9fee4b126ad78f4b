package app;

import adapters.EntityAdapter;

import com.app.tgtg.gateway.local.LocalDatabase;

import androidx.room.RoomDatabase;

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


}
