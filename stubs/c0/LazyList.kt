// Plain stand-ins for minified androidx.compose.foundation.lazy scopes (package c0) that merged lambdas call into.
package c0

/** LazyItemScope / LazyListScope marker. */
interface v_2

/** LazyListScope: e1(count, key, contentType, itemContent) = items(count, ...). */
interface g_2 : v_2 {
    fun e1(count: Int, key: Function1<Int, Any>?, contentType: Function1<Int, Any?>, itemContent: Any)
}
