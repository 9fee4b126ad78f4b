// Stand-in for Play services' minified task completion source (gi.h_2), over a CompletableFuture.
package gi

import java.util.concurrent.CompletableFuture

class h_2 : CompletableFuture<Any?>()
