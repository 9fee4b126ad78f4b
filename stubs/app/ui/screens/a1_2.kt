// Stand-in for the minified androidx.compose.foundation.layout.PaddingValues (app.ui.screens.a1_2), which a lazy
// grid only hands on.
package app.ui.screens

interface a1_2
