// painterResource and stringResource in the compiled form the app's compiled lambdas call (the composer passed in, as
// app.invitation.ui.OrderStatusCard does): each runs the served one on that composer.
@file:JvmName("OrderStatusResources")

package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

@Suppress("UNCHECKED_CAST")
fun painterResource(id: Int, composer: Composer): Painter {
    val read: @Composable () -> Painter = { painterResource(id) }
    return (read as (Composer, Int) -> Painter)(composer, 0)
}

@Suppress("UNCHECKED_CAST")
fun stringResource(id: Int, composer: Composer): String {
    val read: @Composable () -> String = { stringResource(id) }
    return (read as (Composer, Int) -> String)(composer, 0)
}
