/*
 * Restart block for a vector painter's content. When run again, it calls setContent with the same
 * name, viewport, content and changed flags, with the lowest flag bit forced on.
 */
package ui.bridge

import app.holder.ComposeUtils
import functions.ContentBlock
import kotlin.jvm.internal.Lambda
import runtime.ComposerApi

class ContentLambda(
    val owner: VectorPainter,
    val name: String,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val content: ContentBlock,
    val changedIn: Int,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    override fun invoke(composer: Any?, bit: Any?): Any? {
        val composerApi = composer as ComposerApi
        (bit as Number).toInt()
        owner.setContent(name, viewportWidth, viewportHeight, content, composerApi, ComposeUtils.updateChangedFlags(changedIn or 1))
        return Unit
    }
}
