package app.invitation.ui;

import com.app.tgtg.model.remote.order.OrderState;

public abstract class OrderStateMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized from values() at runtime, so constants added later fit and map to 0.
        int[] is = new int[OrderState.values().length];
        try {
            // A constant missing at runtime throws NoSuchFieldError. The catch leaves its slot 0
            // so class loading still succeeds.
            is[OrderState.ACTIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.COLLECTION_OFFERED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.COLLECTION_DELEGATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.REDEEMED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.REFUNDED_OR_CANCELLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.UNREDEEMED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.NOT_COLLECTED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.REFUNDED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            is[OrderState.AUTO_REFUNDED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            // Cases run 1 to 10 in listing order, so CANCELLED, the last, gets 10.
            is[OrderState.CANCELLED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
