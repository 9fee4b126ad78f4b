// Compose's ComposableLambda under the minified name app.ui.compose.ComposeLambdaHolder declares its shared lambda
// with: it hands every call on to the runtime's own lambda.
package composition

import androidx.compose.runtime.internal.ComposableLambda

class ComposeLambda(lambda: ComposableLambda) : ComposableLambda by lambda
