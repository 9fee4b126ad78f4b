package app.ui.lazy;

/**
 * Gives the first visible index, visible count and viewport size.
 */
public interface LazyListMeasureResult {
    int firstVisibleIndex();

    int visibleItemCount();

    boolean canScrollBackward();

    void remeasure();

    int viewportSize();
}
