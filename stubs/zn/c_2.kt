// Minified kotlin.jvm.functions.Function3 (zn.c_2), as the app's merged three-argument lambdas implement it: the app's
// functions.ComposedFunction.
package zn

typealias c_2 = functions.ComposedFunction
