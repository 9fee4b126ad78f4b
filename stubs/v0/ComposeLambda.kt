// Stand-in for the minified Compose runtime type v0.ComposeLambda (a ComposableLambda) that the rating's Java lambda
// holders (app.rating.callbacks.ComposableLambdas) are typed with: Compose's own composable lambda, handed on to.
package v0

import androidx.compose.runtime.internal.ComposableLambda

class ComposeLambda(private val lambda: ComposableLambda) : ComposableLambda by lambda
