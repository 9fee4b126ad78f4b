package app.dao

import app.CacheOwner
import app.model.Impression
import java.util.concurrent.Callable

/**
 * One write of the impression cache, picked by [kind]: 8 inserts [argument] (an Impression) and
 * returns its new row id.
 */
class DaoCallable(
    private val dao: CacheOwner,
    private val kind: Int,
    private val argument: Any?,
) : Callable<Any?> {

    override fun call(): Any? = when (kind) {
        8 -> dao.orderWriter.write(argument as Impression)
        else -> throw IllegalArgumentException("Unknown cache write $kind")
    }
}
