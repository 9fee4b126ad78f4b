// Stand-in for the Compose runtime's internal invalidApplier under the name the app's compiled lambdas call
// (app.invitation.ui.OrderStatusCard): hands on to composehelpers.ComposeFunctions.invalidApplier, which throws as
// Compose does when a layout node is emitted outside a UI composition.
@file:JvmName("OrderStatusApplier")

package androidx.compose.runtime

fun invalidApplier(): Unit = composehelpers.ComposeFunctions.invalidApplier()
