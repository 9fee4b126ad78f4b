package map.cluster

import com.app.tgtg.map.GeoPoint

/** A point the map clusters: where it is, the title and snippet of its marker, and its marker's z-index. */
class ClusterItem(
    val position: GeoPoint,
    val title: String?,
    val snippet: String?,
    val zIndex: Float?,
)
