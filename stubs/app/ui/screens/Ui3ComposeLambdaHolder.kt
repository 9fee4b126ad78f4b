// The default context provider that a compiled rememberCoroutineScope call hands on (app/ui3's ComposeLambda):
// no elements beyond the scope's own.
package app.ui.screens

object ComposeLambdaHolder {
    @JvmField
    val default: () -> Any? = { kotlin.coroutines.EmptyCoroutineContext }
}
