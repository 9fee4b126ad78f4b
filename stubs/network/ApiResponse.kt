// Stand-in for the Facebook SDK's graph response (com.facebook.android:facebook-core), which the build cannot have:
// a failed request has an [error], a successful one its JSON body.
package network

import org.json.JSONObject

class ApiResponse(val error: Throwable?, val jsonObject: JSONObject?)

/** Told of a request's answer. */
fun interface ResponseCallback {
    fun onCompleted(response: ApiResponse)
}
