// Compose's vector content in compiled form: a composable of the viewport width and height, run with a composer and
// its change flags.
package functions

typealias ContentBlock = kotlin.Function4<Any?, Any?, Any?, Any?, Any?>
