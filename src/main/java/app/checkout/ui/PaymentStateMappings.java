/*
 * Fills two ordinal-indexed tables once at class initialisation, one for payment providers and one
 * for abort states, which switches read to pick their branch. ADYEN maps to 1 and SATISPAY to 2,
 * and any other constant keeps 0.
 */
package app.checkout.ui;

import com.app.tgtg.model.remote.order.AbortState;
import com.app.tgtg.model.remote.order.response.PaymentProvider;

// Maps enum ordinals to the branch numbers of the switches over them.
public abstract class PaymentStateMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] paymentProviders = new int[PaymentProvider.values().length];
        try {
            paymentProviders[PaymentProvider.ADYEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paymentProviders[PaymentProvider.SATISPAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = paymentProviders;
        // Same numbering as the abort table in CheckoutStateMappings.
        int[] abortStates = new int[AbortState.values().length];
        try {
            abortStates[AbortState.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            abortStates[AbortState.ALREADY_ABORTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            abortStates[AbortState.CANNOT_ABORT_PAID_ORDER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = abortStates;
    }
}
