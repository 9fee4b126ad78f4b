package bundles

import android.os.Build
import android.os.Bundle
import com.app.tgtg.model.remote.order.response.PaymentProvider

/** Typed reads of a fragment's arguments on API 33 and later. */
object BundleReader {
    /** The payment provider under "providerType", or null when none or another type is there. */
    fun readProviderType(arguments: Bundle): Any? =
        if (Build.VERSION.SDK_INT >= 33) arguments.getSerializable("providerType", PaymentProvider::class.java)
        else arguments.getSerializable("providerType") as? PaymentProvider
}
