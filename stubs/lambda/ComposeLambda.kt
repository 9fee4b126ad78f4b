// Compose's ComposableLambda under the minified name the app's Java lambda holders declare: it hands every
// call on to the runtime's own lambda.
package lambda

import androidx.compose.runtime.internal.ComposableLambda

class ComposeLambda(lambda: ComposableLambda) : ComposableLambda by lambda
