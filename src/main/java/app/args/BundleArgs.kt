package app.args

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

/** Reads arguments the same way on every API level. */
object BundleArgs {
    /** The parcelable under [key] if it is a [clazz], else null. */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String, clazz: Class<T>): T? =
        if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable(key, clazz)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(key)?.let { if (clazz.isInstance(it)) clazz.cast(it) else null }
        }
}
