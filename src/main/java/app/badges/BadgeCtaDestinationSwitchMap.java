/*
 * Maps each BadgeCTADestination ordinal to a case number from 1 (DISCOVER) to 5 (MAGIC_PARCEL), so
 * a switch on a destination can branch on plain ints.
 */
package app.badges;

import com.app.tgtg.model.remote.badge.BadgeCTADestination;

public abstract class BadgeCtaDestinationSwitchMap {

    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[BadgeCTADestination.values().length];
        // Each store has its own try, so a constant missing from the enum at run time is skipped
        // and its slot stays 0.
        try {
            iArr[BadgeCTADestination.DISCOVER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[BadgeCTADestination.NOTIFICATION_SETTINGS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[BadgeCTADestination.ORDER_LIST.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            iArr[BadgeCTADestination.ADD_TO_FAVORITES.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            iArr[BadgeCTADestination.MAGIC_PARCEL.ordinal()] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
