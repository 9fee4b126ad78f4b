// Compose's Saver builder under the minified name app/ui3/ListScrollState calls: save and restore functions in
// their compiled form (the save function takes the saver scope and the value).
package saving

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

object SaverFactory {
    @JvmStatic
    fun create(save: (Any?, Any?) -> Any?, restore: (Any?) -> Any?): Saver<Any?, Any> =
        Saver<Any?, Any>({ value: Any? -> save(this as SaverScope, value) }, { saved: Any -> restore(saved) })
}
