package app.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File

/**
 * Gives DataStoreFactory the file of one preferences store; kind picks the store: 2 auth tokens,
 * 3 analytics session, 4 analytics, 5 tracking consent.
 */
class DataStoreFileProducer(private val context: Context, private val kind: Int) : () -> File {

    override fun invoke(): File = when (kind) {
        2 -> context.preferencesDataStoreFile("auth")
        3 -> context.preferencesDataStoreFile("session")
        4 -> context.preferencesDataStoreFile("analytics")
        5 -> context.preferencesDataStoreFile("tracking")
        else -> throw IllegalArgumentException("Unknown data store kind: $kind")
    }
}
