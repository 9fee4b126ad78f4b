// The minified name ClusterScrollListener gives its host (the map page or the flash-sales row): a Hilt-injected
// component's holder, which the tree names components.MapHost.
package common

typealias MapHost = components.MapHost
