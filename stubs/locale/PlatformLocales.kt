// Stand-in for androidx.compose.ui.text.intl.LocaleList.Companion.current: the platform's current locales.
package locale

import android.os.Build
import android.os.LocaleList
import text.Locales
import java.util.Locale

object PlatformLocales {
    val current: Locales
        get() = if (Build.VERSION.SDK_INT >= 24) {
            val list = LocaleList.getDefault()
            Locales((0 until list.size()).map { list[it] })
        } else {
            Locales(listOf(Locale.getDefault()))
        }
}
