// Stand-in for a minified androidx.core class (c3.c_2 = ContextCompat's drawable lookup): hands on to the real ContextCompat.
package c3

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

object c_2 {
    @JvmStatic
    fun b(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)
}
