package app.datastore.serialization

import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.PreferencesSerializer
import app.datastore.defaults.ListDefaults
import java.io.InputStream
import java.io.OutputStream
import okio.buffer
import okio.sink
import okio.source

/**
 * Reads and writes the preferences file format; an empty file reads as the store's default.
 */
class ListDefaultsSerializer(private val defaults: ListDefaults) : Serializer<Preferences> {

    override val defaultValue: Preferences
        get() = defaults.defaultValue

    override suspend fun readFrom(input: InputStream): Preferences {
        val preferences = PreferencesSerializer.readFrom(input.source().buffer())
        return if (preferences.asMap().isEmpty()) defaultValue else preferences
    }

    override suspend fun writeTo(t: Preferences, output: OutputStream) {
        val sink = output.sink().buffer()
        PreferencesSerializer.writeTo(t, sink)
        sink.flush()
    }
}
