/*
 * Combines ItemListBase and ItemClickListener into one type with no members of its own.
 */
package favorites;

import itemlist.ItemClickListener;
import itemlist.ItemListBase;

public interface ComponentProvider extends ItemListBase, ItemClickListener { }
