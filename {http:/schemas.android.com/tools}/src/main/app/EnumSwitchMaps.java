package app;

import com.app.tgtg.model.remote.brief.BriefOrderChangeState;
import com.app.tgtg.model.remote.order.OrderType;

// Ordinal lookup tables for switches over the order enums.
public abstract class EnumSwitchMaps {
    /**
     * Indexed by BriefOrderChangeState ordinal and sized from values(), so it covers every
     * constant; slots not assigned below keep 0, and the stored 1 to 8 are case numbers rather
     * than ordinals.
     */
    public static final int[] $SwitchMap$com$app$tgtg$model$remote$brief$BriefOrderChangeState = new int[BriefOrderChangeState.values().length];
    public static final int[] $SwitchMap$com$app$tgtg$model$remote$order$OrderType;

    static {
        // Each assignment has its own try, so if one constant no longer exists, the
        // NoSuchFieldError skips only that entry and the rest still load.
        try {
            $SwitchMap$com$app$tgtg$model$remote$brief$BriefOrderChangeState[BriefOrderChangeState.NO_CHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$app$tgtg$model$remote$brief$BriefOrderChangeState[BriefOrderChangeState.TIME_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$app$tgtg$model$remote$brief$BriefOrderChangeState[BriefOrderChangeState.CANCELLED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$app$tgtg$model$remote$brief$BriefOrderChangeState[BriefOrderChangeState.DELEGATE_ACCEPTED.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$app$tgtg$model$remote$brief$BriefOrderChangeState[BriefOrderChangeState.DELEGATED_RETURNED.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$app$tgtg$model$remote$brief$BriefOrderChangeState[BriefOrderChangeState.DELEGATED_CANCELLED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$app$tgtg$model$remote$brief$BriefOrderChangeState[BriefOrderChangeState.DELEGATED_TIME_RETURNED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$app$tgtg$model$remote$brief$BriefOrderChangeState[BriefOrderChangeState.DELEGATED_FULFILLED.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        // Assigned inside the static block and sized from OrderType.values(); same rule as above,
        // with case numbers 1 to 5.
        $SwitchMap$com$app$tgtg$model$remote$order$OrderType = new int[OrderType.values().length];
        try {
            $SwitchMap$com$app$tgtg$model$remote$order$OrderType[OrderType.MAGICBAG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$app$tgtg$model$remote$order$OrderType[OrderType.MANUFACTURER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$app$tgtg$model$remote$order$OrderType[OrderType.CHARITY.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$app$tgtg$model$remote$order$OrderType[OrderType.FLASH_SALES.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$app$tgtg$model$remote$order$OrderType[OrderType.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
    }
}
