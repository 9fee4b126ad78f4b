package app.payment

import android.content.Context
import android.net.Uri

/**
 * Client of the share-link service: builds the links the app hands out (e.g. referral vouchers).
 * One instance per process; take it with [getInstance] while holding the class lock.
 */
class PaymentClient private constructor(val context: Context) {

    /** Builds a link on the share domain; [configure] adds the path and parameters. */
    fun buildLink(configure: (Uri.Builder) -> Unit): Uri {
        val builder = Uri.Builder().scheme("https").authority(LINK_DOMAIN)
        configure(builder)
        return builder.build()
    }

    companion object {
        const val LINK_DOMAIN = "share.app.example"

        private var instance: PaymentClient? = null

        @JvmStatic
        fun getInstance(context: Context): PaymentClient =
            instance ?: PaymentClient(context.applicationContext ?: context).also { instance = it }
    }
}
