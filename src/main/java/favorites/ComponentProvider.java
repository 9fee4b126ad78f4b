package favorites;

import itemlist.ItemListBase;

/**
 * Declares no members of its own, only ItemListBase's.
 */
public interface ComponentProvider extends ItemListBase { }
