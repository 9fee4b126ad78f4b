package app.tasks

import androidx.work.Data

/** WorkManager's work output read back from its stored bytes; no bytes give empty data. */
fun Data.Companion.fromBytes(bytes: ByteArray?): Data = if (bytes == null) Data.EMPTY else Data.fromByteArray(bytes)
