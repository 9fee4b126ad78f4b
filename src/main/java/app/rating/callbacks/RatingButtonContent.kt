/*
 * Holds RatingButton's arguments so the composable can be called again with the same values
 * through a (composer, flags) function.
 */
package app.rating.callbacks

import app.holder.f_2
import o0.i_2
import ui.RatingButton
import z0.m_2

// Re-runs RatingButton with the captured arguments when it is recomposed
class RatingButtonContent(
    val modifier: m_2,
    val enabled: Boolean,
    val isSelected: Boolean,
    val onClick: () -> Unit,
    val isLastStep: Boolean,
    val changed: Int,
    val defaults: Int
) : (i_2, Int) -> Unit {
    override fun invoke(composer: i_2, changedFlags: Int) {
        // The incoming changedFlags are ignored; the stored changed value is ORed with 1 and
        // passed through f_2.Y0.
        RatingButton(modifier, enabled, isSelected, onClick, isLastStep, composer, f_2.Y0(changed or 1), defaults)
    }
}
