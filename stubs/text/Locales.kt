// Stand-in for androidx.compose.ui.text.intl.LocaleList: an ordered list of locales.
package text

import android.os.LocaleList
import java.util.Locale

class Locales(val locales: List<Locale>) {
    fun toLocaleList(): LocaleList = LocaleList(*locales.toTypedArray())
}
