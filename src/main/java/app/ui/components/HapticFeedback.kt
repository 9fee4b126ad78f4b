package app.ui.components

/**
 * A haptic effect (TaskRunner kind 6): [onTrigger] runs each time it fires, and a [pattern], when set, vibrates.
 */
class HapticFeedback(val pattern: Pattern?, val onTrigger: (() -> Unit)?) {

    /** [pulses] vibrations at [frequency] a second (1..100) and [intensity] percent (1..100). */
    class Pattern(val pulses: Int, val frequency: Int, val intensity: Int)
}
