// Stand-in for a minified Facebook SDK helper built from a context and the SDK's application id. The SDK is not in this build.
package yf

import android.content.Context

class x_2(val context: Context?, val applicationId: String?)
