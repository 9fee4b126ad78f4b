// Stand-in for a minified font callback target: I(typeface) applies a typeface that finished loading.
package lk

import android.graphics.Typeface

interface g_2 {
    fun I(typeface: Typeface)
}
