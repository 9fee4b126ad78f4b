// Compose foundation's PagerState under its minified name f0.PagerState, as the rating questions' coroutines read it
// from Java: currentPageState is the state of the page shown (the questionnaire's own page index).
package f0

import androidx.compose.runtime.State

class PagerState(@JvmField val currentPageState: State<Int>)
