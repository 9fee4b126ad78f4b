// The map adapter under the minified name ClusterScrollListener casts the map page's adapter to: the Google map's.
package maps

typealias DefaultMapAdapter = com.app.tgtg.map.google.GoogleMapAdapter
