package app.di;

import com.app.tgtg.model.remote.order.OrderType;

public abstract class OrderTypeSwitchMap {
    // maps each order type's ordinal to its switch case
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by the enum's current constants; ordinals not listed below stay 0.
        int[] mapping = new int[OrderType.values().length];
        // Each entry is guarded on its own, so a constant missing at run time leaves only its slot
        // at 0 and the rest still filled.
        try {
            mapping[OrderType.MANUFACTURER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.MAGICBAG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[OrderType.FLASH_SALES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
