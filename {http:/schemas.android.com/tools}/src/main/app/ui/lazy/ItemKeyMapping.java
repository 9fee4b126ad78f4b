package app.ui.lazy;

/**
 * Two-way mapping between item index and key.
 */
public interface ItemKeyMapping {

    Object getKey(int index);

    int getIndex(Object key);

}
