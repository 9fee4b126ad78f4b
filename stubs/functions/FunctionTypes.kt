// The decompiled code's names for Kotlin's function interfaces of three and four arguments
// (kotlin.jvm.functions.Function3 and Function4), as the merged Compose lambdas implement and cast to them.
package functions

typealias Function3 = kotlin.Function3<Any?, Any?, Any?, Any?>
typealias Function4 = kotlin.Function4<Any?, Any?, Any?, Any?, Any?>
