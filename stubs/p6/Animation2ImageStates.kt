// Minified coil-compose image painter states (package p6): the served AsyncImagePainter.State and its kinds.
package p6

typealias g_2 = coil.compose.AsyncImagePainter.State

typealias e_2 = coil.compose.AsyncImagePainter.State.Loading

typealias f_2 = coil.compose.AsyncImagePainter.State.Success

typealias d_2 = coil.compose.AsyncImagePainter.State.Error
