// The minified material3 holder e0_2 of material3's own shared composable contents, as far as
// app.ui.compose.ComposeLambdaHolder reads it: the content B, which that holder wraps under key 340856544. Nothing in
// the tree tells what B draws and nothing runs the holder's lambda, so B is a content that draws nothing
// (composer, changed), skipping when the composer may skip.
package androidx.compose.material3

object e0_2 {
    @JvmField
    val B: Function2<androidx.compose.runtime.Composer, Int, Unit> = { composer, changed ->
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
    }
}
