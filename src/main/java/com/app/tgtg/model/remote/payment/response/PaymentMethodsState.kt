package com.app.tgtg.model.remote.payment.response

import com.app.tgtg.model.remote.payment.PaymentMethods

/** The outcome of loading the payment methods of a checkout. */
enum class PaymentMethodsState {
    SUCCESS,
    NO_PAYMENT_METHODS_AVAILABLE,
    USER_COUNTRY_NOT_SUPPORTED,
    UNKNOWN;

    companion object {
        /**
         * The state the backend named; without one, SUCCESS when methods came back, else
         * NO_PAYMENT_METHODS_AVAILABLE.
         */
        @JvmStatic
        fun from(state: String?, methods: List<PaymentMethods>): PaymentMethodsState = when {
            state != null -> values().firstOrNull { it.name == state } ?: UNKNOWN
            methods.isEmpty() -> NO_PAYMENT_METHODS_AVAILABLE
            else -> SUCCESS
        }
    }
}
