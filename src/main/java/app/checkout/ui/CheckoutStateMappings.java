/*
 * Fills five int tables once, in the static initializer, for order creation states, abort states,
 * payment method states, packaging options and line types. Each table is indexed by an enum
 * constant's ordinal and holds the case number that a switch over that enum branches on. The
 * switch therefore depends on the constant names listed here, not on declaration order. Constants
 * that are not listed keep 0, which matches no numbered case.
 */
package app.checkout.ui;

import com.app.tgtg.model.remote.item.response.PackagingOptions;
import com.app.tgtg.model.remote.order.AbortState;
import com.app.tgtg.model.remote.order.response.CreateOrderResponse;
import com.app.tgtg.model.remote.payment.LineType;
import com.app.tgtg.model.remote.payment.response.PaymentMethodsState;

// Maps enum ordinals to the branch numbers of the switches over them.
public abstract class CheckoutStateMappings {
    /**
     * Order creation table; for example, if SOLD_OUT had ordinal 7, entry 7 would hold 3 and the
     * switch would take its third case.
     */
    public static final int[] $EnumSwitchMapping$0;
    /**
     * Abort states, numbered the same way as the abort table in PaymentStateMappings.
     */
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;
    public static final int[] $EnumSwitchMapping$3;
    /**
     * Line types; UNKNOWN gets its own case number 4, so it is not handled like an unlisted
     * constant, which stays 0.
     */
    public static final int[] $EnumSwitchMapping$4;

    static {
        // Sized by values().length so every ordinal of the enum present at run time is a valid
        // index.
        int[] createOrderStates = new int[CreateOrderResponse.CreateOrderState.values().length];
        // Each store sits in its own try, so a constant missing from the enum at run time raises
        // NoSuchFieldError for that entry only; it is swallowed and leaves the slot at 0 instead
        // of failing class initialisation.
        try {
            createOrderStates[CreateOrderResponse.CreateOrderState.USER_BLOCKED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            createOrderStates[CreateOrderResponse.CreateOrderState.SALE_CLOSED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            createOrderStates[CreateOrderResponse.CreateOrderState.SOLD_OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            createOrderStates[CreateOrderResponse.CreateOrderState.OVER_USER_WINDOW_LIMIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            createOrderStates[CreateOrderResponse.CreateOrderState.INSUFFICIENT_STOCK.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = createOrderStates;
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
        int[] paymentMethodsStates = new int[PaymentMethodsState.values().length];
        try {
            paymentMethodsStates[PaymentMethodsState.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethodsStates[PaymentMethodsState.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethodsStates[PaymentMethodsState.NO_PAYMENT_METHODS_AVAILABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            paymentMethodsStates[PaymentMethodsState.USER_COUNTRY_NOT_SUPPORTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = paymentMethodsStates;
        int[] packagingOptions = new int[PackagingOptions.values().length];
        try {
            packagingOptions[PackagingOptions.MUST_BRING_PACKAGING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            packagingOptions[PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            packagingOptions[PackagingOptions.ADDITIONAL_CHARGES_MANDATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$3 = packagingOptions;
        int[] lineTypes = new int[LineType.values().length];
        try {
            lineTypes[LineType.BAG_FEE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            lineTypes[LineType.SALES_TAXES.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            lineTypes[LineType.DELIVERY_FEE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            lineTypes[LineType.UNKNOWN.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            lineTypes[LineType.SUBTOTAL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$4 = lineTypes;
    }
}
