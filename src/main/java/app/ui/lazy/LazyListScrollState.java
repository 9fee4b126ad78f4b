/*
 * Scroll state of a lazy list: layout info, current scroll and forward scrollability, plus
 * suspending scroll-to-item and scroll-by calls that take a continuation.
 */
package app.ui.lazy;

import kotlin.coroutines.Continuation;

import androidx.compose.foundation.lazy.LazyListLayoutInfo;

public interface LazyListScrollState {

    LazyListLayoutInfo layoutInfo();

    float currentScroll();

    boolean canScrollForward();

    Object scrollToItem(int i, Continuation completion);

    Object scrollBy(float value, Continuation completion);

}
