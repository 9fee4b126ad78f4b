// The name (callback.CallbackReference) of a reference to a function that a composable is handed: kotlin's
// FunctionReference.
package callback

typealias CallbackReference = kotlin.jvm.internal.FunctionReference
