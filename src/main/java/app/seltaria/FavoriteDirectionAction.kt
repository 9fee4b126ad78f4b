/*
 * Combines a no-argument callback and a CardAction reporter into one zero-argument function. Which
 * constructor is used decides both the order of the two calls and which CardAction gets reported.
 */
package app.seltaria

import app.seltaria.tracking.CardAction

class FavoriteDirectionAction private constructor(
    private val switching: Int,
    private val result: (CardAction) -> Unit,
    private val id: () -> Unit,
) : () -> Unit {
    /**
     * The two constructors differ only in parameter order. Passing id first selects mode 0, and
     * passing result first selects mode 1.
     */
    constructor(id: () -> Unit, result: (CardAction) -> Unit) : this(0, result, id)

    constructor(result: (CardAction) -> Unit, id: () -> Unit) : this(1, result, id)

    fun dispatch() {
        // In mode 0, id runs before Favorite is reported. Any other value reports Direction first
        // and then runs id.
        when (switching) {
            0 -> {
                id()
                result(CardAction.Favorite)
            }
            else -> {
                result(CardAction.Direction)
                id()
            }
        }
    }

    override fun invoke() {
        dispatch()
    }
}
