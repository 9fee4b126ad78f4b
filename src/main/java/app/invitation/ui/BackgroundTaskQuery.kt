package app.invitation.ui

/** Room's pooled query, as the background reads take and release it. */
typealias SqlQuery = androidx.room.RoomSQLiteQuery
