// The custom tabs service connection under its minified name (package customtabs): a ServiceConnection that
// keeps the application context it was bound with.
package customtabs

import android.content.Context
import android.content.ServiceConnection

abstract class TabsServiceConnection : ServiceConnection {
    var applicationContext: Context? = null
}
