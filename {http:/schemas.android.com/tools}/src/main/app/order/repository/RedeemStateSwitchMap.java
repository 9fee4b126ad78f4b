package app.order.repository;

import com.app.tgtg.model.remote.order.RedeemState;

// Ordinal lookup table for switches over RedeemState.
public abstract class RedeemStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Only SUCCESS maps to 1, and every other RedeemState, or a missing SUCCESS, stays 0.
        int[] mapping = new int[RedeemState.values().length];
        try {
            mapping[RedeemState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
