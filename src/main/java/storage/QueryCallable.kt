package storage

import app.BioDataDao
import java.util.concurrent.Callable
import y4.k0_2

/**
 * Room's generated reads, by [kind], run by CoroutinesRoom with [query] bound. 4: the stored
 * secret of a card (the first column of the first row), or null when none is stored.
 */
class QueryCallable(private val dao: Any, private val kind: Int, private val query: k0_2) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        4 -> {
            val cursor = (dao as BioDataDao).database.query(query, null)
            try {
                if (cursor.moveToFirst()) cursor.getString(0) else null
            } finally {
                cursor.close()
                query.b()
            }
        }
        else -> throw UnsupportedOperationException("QueryCallable kind $kind")
    }
}
