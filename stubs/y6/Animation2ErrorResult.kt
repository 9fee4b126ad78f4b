// Minified coil ErrorResult (y6.e_2): the served one.
package y6

typealias e_2 = coil.request.ErrorResult
