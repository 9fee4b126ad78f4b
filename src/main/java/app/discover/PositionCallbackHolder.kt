/*
 * Pairs the given callback, kept as a two-argument function, with a cached position that starts at
 * -1.
 */
package app.discover

import y.SwitchLambda
import position.PositionCallback

class PositionCallbackHolder(callback: SwitchLambda) : PositionCallback {
    @JvmField
    val callback: Function2<*, *, *> = callback
    @JvmField
    var cachedPosition: Int = -1
}
