package app.ralravik

/**
 * A click callback of the clickable badge and label rows, tagged with the index of the place that built it
 * (11 and 12 are the rows of `app/badges2/ComposedClickable`): each tag runs [block] once and hands back its result.
 */
class IndexedLambdaDispatcher(val index: Int, val block: () -> Any?) : () -> Any? {
    override fun invoke(): Any? = block()
}
