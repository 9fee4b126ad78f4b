// Stand-in for a minified Compose UI object handed to a DisposableEffect: a is the work run when it is disposed.
package androidx.compose.ui.platform

open class h1_2(@JvmField val a: () -> Unit = {})
