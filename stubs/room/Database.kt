// Room's RoomDatabase under its minified name (package room).
package room

typealias Database = androidx.room.RoomDatabase
