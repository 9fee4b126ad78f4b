// Stand-in for a minified value class of the app: the margins handed to the flash-sale item screen, which draws
// with its own; [margins] is the flow of the screen's margins (none but zero until a screen publishes them).
package app.navigation

class x0_2 {
    @JvmField
    val margins = kotlinx.coroutines.flow.MutableStateFlow(app.activities.base.Margins(0, 0, null))
}
