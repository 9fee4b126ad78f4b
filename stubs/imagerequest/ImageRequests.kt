// coil's request types under their minified names (package imagerequest).
package imagerequest

typealias CachePolicy = coil.request.CachePolicy

typealias ErrorResult = coil.request.ErrorResult

typealias ImageRequest = coil.request.ImageRequest

typealias Options = coil.request.Options
