package app.callbacks2

/** The Room database a work-spec read runs its transaction on. */
typealias OrderDatabase = androidx.room.RoomDatabase
