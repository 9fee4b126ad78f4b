package app.ui.lazy;

import androidx.compose.runtime.Composer;

/**
 * Maps between index and key and renders the item at an index.
 */
public interface LazyLayoutItemProvider {

    void renderItem(int i, Object key, Composer composer, int i2);

    Object getItem(int index);

    int getIndexOf(Object key);

    Object getKey(int index);

    int getItemCount();

    /** The kind of content at index, for reusing slots between items of one kind; null when all are alike. */
    default Object getContentType(int index) {
        return null;
    }

}
