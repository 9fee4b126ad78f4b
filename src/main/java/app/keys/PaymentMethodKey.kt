/*
 * Key whose equality requires matching type, name and mode; hashCode mixes the same three fields
 * with factor 31, counting a null name as 0.
 */
package app.keys

import app.payment.PaymentMode
import com.app.tgtg.model.remote.payment.PaymentType

class PaymentMethodKey(val type: PaymentType, val name: String?, val mode: PaymentMode) : KeyBase() {
    override fun equals(other: Any?): Boolean {
        return this === other || other is PaymentMethodKey && type == other.type && name == other.name && mode == other.mode
    }

    override fun hashCode(): Int {
        return ((type.hashCode() * 31 + (name?.hashCode() ?: 0)) * 31) + mode.hashCode()
    }
}
