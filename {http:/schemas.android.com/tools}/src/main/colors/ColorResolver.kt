package colors

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * A colour resource as an ARGB int, read with the context's theme ([ContextCompat.getColor]).
 */
object ColorResolver {

    @JvmStatic
    @ColorInt
    fun getColor(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    @JvmStatic
    @ColorInt
    fun resolveColor(context: Context, @ColorRes colorRes: Int): Int = getColor(context, colorRes)

    @JvmStatic
    @ColorInt
    fun resolve(context: Context, @ColorRes colorRes: Int): Int = getColor(context, colorRes)
}
