// Room's entity insertion adapter under its minified name (package room).
package room

typealias EntityInserter = androidx.room.EntityInsertionAdapter<Any?>
