package app.order.repository

import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * What the order repository keeps on the device besides the orders table: the invitation code the
 * user accepted last. Written off the main thread, on [dispatcher].
 */
class OrderLocalDataSource(context: Context) {
    private val preferences = context.getSharedPreferences("order_local_data", Context.MODE_PRIVATE)

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    fun setCurrentInvitationCode(code: String) {
        preferences.edit().putString("currentInvitationCode", code).commit()
    }
}
