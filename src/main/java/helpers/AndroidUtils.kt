package helpers

import android.os.Bundle

/** Android helpers of the view models. */
object AndroidUtils {

    /** A bundle holding the given key/value pairs. */
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
