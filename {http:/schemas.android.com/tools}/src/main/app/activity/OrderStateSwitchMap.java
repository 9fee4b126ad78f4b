package app.activity;

import com.app.tgtg.model.remote.order.OrderState;

/**
 * Maps OrderState ordinals to switch labels 1 to 12. An ordinal that is not mapped stays 0, and so
 * matches no labelled case.
 */
public abstract class OrderStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from the enum at runtime, so extra constants only leave extra zero entries.
        int[] mapping = new int[OrderState.values().length];
        // Each assignment has its own try. A constant missing from the runtime enum raises
        // NoSuchFieldError for that entry only, and the rest stay mapped.
        try {
            mapping[OrderState.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OrderState.COLLECTION_OFFERED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OrderState.COLLECTION_DELEGATED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OrderState.SHIPPED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OrderState.DELIVERED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OrderState.REDEEMED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OrderState.REFUNDED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OrderState.AUTO_REFUNDED.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OrderState.REFUNDED_OR_CANCELLED.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OrderState.CANCELLED.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OrderState.UNREDEEMED.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[OrderState.NOT_COLLECTED.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
