// Stand-in for the Facebook SDK's minified settings access as its feature switches read it: config() is the
// application id, context() the application context (both from the SDK's FacebookSdk stand-in).
package config

import android.content.Context
import com.facebook.FacebookSdk

object PaymentSheetConfig {
    @JvmStatic
    fun config(): String? = FacebookSdk.getApplicationId()

    @JvmStatic
    fun context(): Context = FacebookSdk.getApplicationContext()
}
