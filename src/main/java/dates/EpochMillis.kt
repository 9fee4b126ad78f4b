package dates

import java.time.Instant

/** This ISO-8601 instant (as the API sends it) in epoch milliseconds; null when it doesn't parse. */
fun String.toEpochMillis(): Long? = runCatching { Instant.parse(this).toEpochMilli() }.getOrNull()
