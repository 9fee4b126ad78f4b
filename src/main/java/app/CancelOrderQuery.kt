package app

import com.app.tgtg.model.remote.order.OrderState
import java.util.concurrent.Callable

/** Sets the state of the brief order [orderId] with the DAO's update statement (BriefOrderQuery kind 1). */
class CancelOrderQuery(
    private val dao: BriefOrderDao,
    private val state: OrderState,
    private val orderId: String,
) : Callable<Unit> {
    /** The same statement, as the contact form names it (kind 0, the only kind). */
    constructor(kind: Int, dao: BriefOrderDao, state: OrderState, orderId: String) : this(dao, state, orderId)

    override fun call() {
        val statement = dao.updateStateQuery.acquire()
        statement.bindString(1, state.name)
        statement.bindString(2, orderId)
        try {
            statement.executeUpdateDelete()
        } finally {
            dao.updateStateQuery.release(statement)
        }
    }
}
