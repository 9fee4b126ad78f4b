package app.holder

import room.Database

/** Inserts rows through [database] for [owner]; [kind] picks the statement. */
class InsertionAdapter(val owner: Any?, val database: Database?, val kind: Int)
