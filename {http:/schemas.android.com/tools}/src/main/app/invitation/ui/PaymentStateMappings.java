package app.invitation.ui;

import com.app.tgtg.model.remote.item.response.CancellingEntity;
import com.app.tgtg.model.remote.item.response.PaymentState;
import com.app.tgtg.model.remote.order.OrderState;

/**
 * Three lookup tables indexed by enum ordinal. Listed constants get cases from 1 up, and all
 * others stay 0.
 */
public abstract class PaymentStateMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        int[] is = new int[PaymentState.values().length];
        try {
            is[PaymentState.RESERVATION_LIFTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentState.MONEY_RETURNED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentState.VOUCHER_REINSTATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[PaymentState.ZERO_COST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
        int[] is1 = new int[CancellingEntity.values().length];
        try {
            is1[CancellingEntity.CONSUMER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CancellingEntity.STORE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[CancellingEntity.ADMIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = is1;
        // Numbering differs from OrderStateMappings: CANCELLED is 1 here but 10 there, so the
        // tables are not interchangeable.
        int[] is2 = new int[OrderState.values().length];
        try {
            is2[OrderState.CANCELLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is2[OrderState.REFUNDED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is2[OrderState.AUTO_REFUNDED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = is2;
    }
}
