package app.browse.map;

import com.app.tgtg.model.remote.item.response.ItemType;

// Ordinal lookup table for switches over ItemType.
public abstract class ItemTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to ItemType's constant count, and unlisted constants keep 0.
        int[] mapping = new int[ItemType.values().length];
        // A missing constant is skipped rather than failing class initialization.
        try {
            mapping[ItemType.MANUFACTURER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ItemType.FLASH_SALES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
