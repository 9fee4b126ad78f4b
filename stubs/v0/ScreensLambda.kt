// Stand-in for the minified Compose runtime type v0.c_2 (ComposableLambdaImpl) that ak.b_2.z returns: Compose's own
// composable lambda, handed on to.
package v0

import androidx.compose.runtime.internal.ComposableLambda

class c_2(private val lambda: ComposableLambda) : ComposableLambda by lambda
