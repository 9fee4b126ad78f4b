package parcels

import android.os.Bundle

/** Reads a value of [type] from a bundle, or null when the key is missing or holds another type. */
object ParcelableReader {
    fun read(bundle: Bundle, key: String, type: Class<*>): Any? =
        @Suppress("DEPRECATION")
        bundle.get(key)?.takeIf { type.isInstance(it) }
}
