package favorites;

import com.app.tgtg.model.remote.item.response.ItemType;

public abstract class WhenMappings {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // Unlisted ordinals stay 0 and match no case. Constants missing at runtime are skipped.
        int[] mapping = new int[ItemType.values().length];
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
