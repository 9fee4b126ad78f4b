/*
 * Updates a BriefOrder through the brief-order DAO, wrapped in a Room transaction on that DAO's
 * database.
 */
package app.quarario.coroutines

import androidx.room.withTransaction
import com.app.tgtg.activities.orderview.quarario.QuaraRioOrderViewModel
import com.app.tgtg.model.remote.brief.BriefOrder
import app.updateBriefOrder

internal suspend fun QuaraRioOrderViewModel.runOrderBriefUpdate(order: BriefOrder) {
    daoBriefOrder.database.withTransaction {
        daoBriefOrder.updateBriefOrder(order)
    }
}
