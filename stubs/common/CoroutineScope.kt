// The decompiled code's name for kotlinx.coroutines.CoroutineScope.
package common

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
