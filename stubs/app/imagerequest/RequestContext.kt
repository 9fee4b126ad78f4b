// Stand-in for the minified image loader's request options, as app/imagecache reads them: the context the
// image is loaded for.
package app.imagerequest

import android.content.Context

class RequestContext(val context: Context)
