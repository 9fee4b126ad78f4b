// Stand-in for the minified androidx.compose.foundation.lazy.LazyItemScope (d0.p_2): the scope a lazy-list item's
// content runs in; the app's merged lambdas only pass it on.
package d0

interface p_2
