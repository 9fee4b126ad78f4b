// The minified material3 holder e0_2 of material3's own shared composable contents, as far as the app's lambda holders
// read it: B, which app.ui.compose.ComposeLambdaHolder wraps under key 340856544; A, which app.ralravik.ComposableContent
// wraps; F to I (app.invitation.ui.ThemeLambdas), J (SingleLambdas) and K, L (SettingsLambdas). Nothing in the tree
// tells what any of them draws and nothing runs the holders' lambdas, so each is a content that draws nothing
// (composer, changed), skipping when the composer may skip.
package androidx.compose.material3

object e0_2 {
    @JvmField
    val B: Function2<androidx.compose.runtime.Composer, Int, Unit> = { composer, changed ->
        if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
    }

    @JvmField val A = B
    @JvmField val F = B
    @JvmField val G = B
    @JvmField val H = B
    @JvmField val I = B
    @JvmField val J = B
    @JvmField val K = B
    @JvmField val L = B
}
