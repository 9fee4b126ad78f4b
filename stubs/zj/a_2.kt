// Guava's ListenableFuture under its minified name.
package zj

typealias a_2 = com.google.common.util.concurrent.ListenableFuture<*>
