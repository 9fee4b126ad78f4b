package helpers

import android.content.Intent

/** The extra [key] when it holds a [clazz] (Parcelable or Serializable); null when absent or of another type. */
fun <T> Intent.getExtraCompat(key: String, clazz: Class<T>): T? {
    @Suppress("DEPRECATION")
    val value = extras?.get(key)
    return if (clazz.isInstance(value)) clazz.cast(value) else null
}
