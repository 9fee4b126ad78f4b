package app.itemdetails;

import itemlist.ListItemMarker;

/**
 * Marker type with no members beyond those of ListItemMarker.
 */
public interface ComponentMarker extends ListItemMarker {
}
