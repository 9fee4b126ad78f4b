/*
 * Lookup tables that turn enum ordinals into case numbers 1, 2, 3 and so on for switches over
 * ItemState, StatusType and DisplayMode. Any ordinal that is not listed stays 0.
 */
package app.ui2;

import com.app.tgtg.model.remote.item.response.ItemState;

import companion.StatusTypeCompanion;

import model.DisplayMode;
import model.StatusType;

public abstract class ItemStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // The array is sized by values(), so every ItemState ordinal is a valid index. Reading
        // ordinal() keeps each case right if constants are reordered, and each NoSuchFieldError
        // catch lets loading continue if a constant is missing at runtime.
        int[] itemStateMapping = new int[ItemState.values().length];
        try {
            itemStateMapping[ItemState.SOLD_OUT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            itemStateMapping[ItemState.SALES_ENDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            itemStateMapping[ItemState.INACTIVE_TODAY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            itemStateMapping[ItemState.AVAILABLE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            itemStateMapping[ItemState.FEW_LEFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = itemStateMapping;
        // The companion is read so the enum class is initialized before each fixed ordinal is mapped.
        int[] statusTypeMapping = new int[StatusType.values().length];
        // The ordinals here are fixed: 2 maps to case 1, 4 to case 2 and 3 to case 3. StatusType
        // therefore needs at least five constants, or the write throws
        // ArrayIndexOutOfBoundsException, which these catches do not handle.
        try {
            StatusTypeCompanion companion = StatusType.companion;
            statusTypeMapping[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            StatusTypeCompanion companion = StatusType.companion;
            statusTypeMapping[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            StatusTypeCompanion companion = StatusType.companion;
            statusTypeMapping[3] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = statusTypeMapping;
        int[] displayModeMapping = new int[DisplayMode.values().length];
        try {
            com.google.android.gms.internal.measurement.m0_2 companion = DisplayMode.companion;
            // DisplayMode ordinals 0 and 1 map to cases 1 and 2, so the enum needs at least two
            // constants.
            displayModeMapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            com.google.android.gms.internal.measurement.m0_2 companion = DisplayMode.companion;
            displayModeMapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = displayModeMapping;
    }
}
