package app.ui.lazy;

import coroutines.Continuation;

import listinfo.ListInfo;

public interface LazyListScrollState {

    ListInfo layoutInfo();

    float currentScroll();

    boolean canScrollForward();

    /**
     * Suspending calls: each takes a Continuation and returns its result as Object.
     */
    Object scrollToItem(int i, Continuation completion);

    Object scrollBy(float value, Continuation completion);

}
