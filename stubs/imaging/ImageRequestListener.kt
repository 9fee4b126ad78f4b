// Stand-in for the image loader's minified request listener (coil's ImageRequest.Listener): told when a
// request starts, succeeds, fails or is cancelled.
package imaging

interface ImageRequestListener {
    fun onStart()

    fun onSuccess()

    fun onError()

    fun onCancel()
}
