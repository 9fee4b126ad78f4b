/*
 * Acts as a callback that shares one ObjectRef with its creator. Kind 0 takes an Editable, ignores
 * its text and makes the TextView held in the ref invisible. Any other kind stores the argument,
 * cast to JsonElement, into the ref.
 */
package app.orderview2

import android.text.Editable
import android.view.View
import android.widget.TextView
import kotlinx.serialization.json.JsonElement as JsonNode
import kotlin.jvm.internal.Ref

class TextFieldObserver(
    private val kind: Int,
    private val ref: Ref.ObjectRef<Any>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        kind.let { index ->
            when (index) {
                0 -> {
                    p1 as Editable
                    (ref.element as TextView).visibility = View.INVISIBLE
                }
                else -> ref.element = p1 as JsonNode
            }
        }
    }
}
