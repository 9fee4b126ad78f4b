// Stand-in for the minified androidx.compose.foundation.lazy.LazyItemScopeImpl (c0.c_2): the scope of one lazy-list
// item, which the app's merged lambdas only receive.
package c0

class c_2 : d0.p_2
