// The clustering library's minified name for a map object known by its id, as the cluster manager's marker
// listeners (support.ItemSink) take it: the stand-in Marker implements it.
package mapobjects

interface IdentityStorage {
    val id: String
}
