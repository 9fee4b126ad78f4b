// The map adapter under the minified name map/cluster/ClusterController.kt takes: the Google map's adapter, whose map
// the cluster manager draws on.
package mapview

typealias MapAdapter = com.app.tgtg.map.google.GoogleMapAdapter
