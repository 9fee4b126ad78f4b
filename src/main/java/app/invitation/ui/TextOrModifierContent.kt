/*
 * One function object with two constructors. The first stores a number and a text and renders them
 * with ViewExtensions.renderText; the second stores a Modifier and a number and renders them with
 * ModifierWidgets.renderModifier. mode records which constructor ran and decides how payload is
 * cast.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.invitation.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import app.util.ViewExtensions
import widgets.ModifierWidgets

class TextOrModifierContent : Lambda<Unit>, Function2<Composer, Int, Unit> {

    val mode: Int
    val value: Int
    val payload: Any
    val flags: Int

    constructor(value: Int, text: String, flags: Int) : super(2) {
        this.mode = 0
        this.value = value
        this.payload = text
        this.flags = flags
    }

    constructor(modifier: Modifier, value: Int, flags: Int) : super(2) {
        this.mode = 1
        this.payload = modifier
        this.value = value
        this.flags = flags
    }

    /**
     * Mode 0 forces bit 0 on flags and passes value first; any other mode forces bit 0 on value
     * instead and passes flags as the last argument. The changed argument is not read.
     */
    fun render(composer: Composer, changed: Int) {
        when (mode) {
            0 -> ViewExtensions.renderText(
                value,
                payload as String,
                composer,
                updateChangedFlags(flags or 1),
            )
            else -> ModifierWidgets.renderModifier(
                payload as Modifier,
                composer,
                updateChangedFlags(value or 1),
                flags,
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (mode) {
            0 -> render(composer, changed)
            else -> render(composer, changed)
        }
    }
}
