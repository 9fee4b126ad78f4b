package model;

import companion.StatusTypeCompanion;

/**
 * An item's status that app.ui2.ItemStateSwitchMap's second table indexes by ordinal. The first
 * commit names none of its constants, only their slots, so none are written.
 */
public enum StatusType {
    ;

    public static final StatusTypeCompanion companion = new StatusTypeCompanion();
}
