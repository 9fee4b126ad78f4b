// coil's ImageLoader under its minified name.
package imageloader

typealias ImageLoader = coil.ImageLoader
