package app.actions

import text.TextLayout

/** Callback that ignores the text layout it receives. */
object NoOpConsumer : (TextLayout) -> Unit {
    /**
     * Returns without reading the layout, so invoking it has no effect.
     */
    override fun invoke(layout: TextLayout) {return Unit}
}
