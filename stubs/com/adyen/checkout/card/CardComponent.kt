// Stand-in for the Adyen Checkout SDK's card component (com.adyen.checkout:card), which the build cannot have: it checks what the shopper typed (Luhn number, an expiry not past, a 3 or 4 digit code, a postal code where asked) and hands each new state to its observers. Nothing is encrypted here.
package com.adyen.checkout.card

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.adyen.checkout.components.GenericComponentState
import com.adyen.checkout.components.model.payments.request.CardPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentComponentData
import java.time.YearMonth

class CardComponentState(data: PaymentComponentData, isInputValid: Boolean, isReady: Boolean) :
    GenericComponentState(data, isInputValid, isReady)

/** What the card form holds: [expiryDate] as MM/YY. */
data class CardInputData(
    val cardNumber: String = "",
    val expiryDate: String = "",
    val securityCode: String = "",
    val postalCode: String = "",
    val storePaymentMethod: Boolean = false,
)

class CardComponent(val requiresPostalCode: Boolean, private val today: () -> YearMonth = { YearMonth.now() }) {
    private val states = MutableLiveData<CardComponentState>()

    val state: CardComponentState? get() = states.value

    fun observe(owner: LifecycleOwner, observer: Observer<CardComponentState>) = states.observe(owner, observer)

    fun inputDataChanged(input: CardInputData) {
        val number = input.cardNumber.filter { !it.isWhitespace() }
        val expiry = Regex("(\\d{2})/(\\d{2})").matchEntire(input.expiryDate.trim())
        val month = expiry?.groupValues?.get(1)?.toInt()
        val year = expiry?.groupValues?.get(2)?.toInt()?.plus(2000)
        val expiryValid = month != null && year != null && month in 1..12 && !YearMonth.of(year, month).isBefore(today())
        val valid = isValidNumber(number) && expiryValid && input.securityCode.matches(Regex("\\d{3,4}")) &&
            (!requiresPostalCode || input.postalCode.matches(Regex("\\d{5}")))
        val card = CardPaymentMethod().apply {
            cardNumber = number
            expiryMonth = month?.toString()?.padStart(2, '0')
            expiryYear = year?.toString()
            securityCode = input.securityCode
            postalCode = input.postalCode.takeIf { requiresPostalCode }
            storeDetails = input.storePaymentMethod
        }
        states.value = CardComponentState(PaymentComponentData(card), valid, true)
    }

    companion object {
        /** 12 to 19 digits passing the Luhn check. */
        fun isValidNumber(number: String): Boolean {
            if (number.length !in 12..19 || !number.all { it.isDigit() }) return false
            val sum = number.reversed().mapIndexed { i, c ->
                val d = c - '0'
                if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
            }.sum()
            return sum % 10 == 0
        }
    }
}
