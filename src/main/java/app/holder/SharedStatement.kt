package app.holder

import room.Database

/** A statement on [database] shared by its callers; [kind] picks the statement. */
class SharedStatement(val database: Database?, val kind: Int)
