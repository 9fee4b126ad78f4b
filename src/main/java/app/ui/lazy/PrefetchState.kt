@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.ui.lazy

import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState

/** A lazy layout's prefetch state as the app hands it on: foundation's own. */
class PrefetchState(val state: LazyLayoutPrefetchState = LazyLayoutPrefetchState())
