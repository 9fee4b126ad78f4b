// Minified kotlin.Function (mn.e_2): any function value, as a merged lambda keeps its content before casting it.
package mn

typealias e_2 = kotlin.Function<*>
