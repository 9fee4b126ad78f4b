// Stand-in for the minified box of kotlin.Result (package mn), which the Java continuations of
// app/order/repository wrap a finished value in.
package mn

class Result<T>(val value: Any?)
