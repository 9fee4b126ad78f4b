// Stand-in for Compose UI's internal modifierMaterializerOf under the name the app's compiled lambdas call
// (app.invitation.ui.OrderStatusCard), in the compiled form they invoke (updater, composer, changed): hands on to
// a_2.o, which sets the node's modifier materialized in the composer in hand.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:JvmName("OrderStatusMaterializer")

package androidx.compose.ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

internal fun modifierMaterializerOf(modifier: Modifier): SkippableUpdater<ComposeUiNode>.(Composer, Int) -> Unit = a_2.o(modifier)
