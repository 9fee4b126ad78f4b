package app.contactus

import androidx.lifecycle.j0_2
import app.navigation3.SingleEventLiveData

@Suppress("unused")
class ContactUsFactory(private val index: Int) : Function0<Any> {
    companion object {
        val factory0 = ContactUsFactory(0)
        val factory1 = ContactUsFactory(1)
        val factory2 = ContactUsFactory(2)
        val factory3 = ContactUsFactory(3)
        val factory4 = ContactUsFactory(4)
        val factory5 = ContactUsFactory(5)
        val factory6 = ContactUsFactory(6)
        val factory7 = ContactUsFactory(7)
        val factory8 = ContactUsFactory(8)
        val factory9 = ContactUsFactory(9)
        val factory10 = ContactUsFactory(10)
        val factory11 = ContactUsFactory(11)
        val factory12 = ContactUsFactory(12)
        val factory13 = ContactUsFactory(13)
        val factory14 = ContactUsFactory(14)
        val factory15 = ContactUsFactory(15)
        val factory16 = ContactUsFactory(16)
        val factory17 = ContactUsFactory(17)
        val factory18 = ContactUsFactory(18)
        val factory19 = ContactUsFactory(19)
        val factory20 = ContactUsFactory(20)
        val factory21 = ContactUsFactory(21)
        val factory22 = ContactUsFactory(22)
        val factory23 = ContactUsFactory(23)
        val factory24 = ContactUsFactory(24)
        val factory25 = ContactUsFactory(25)
        val factory26 = ContactUsFactory(26)
        val factory27 = ContactUsFactory(27)
        val factory28 = ContactUsFactory(28)
        val factory29 = ContactUsFactory(29)
    }

    /**
     * Indices 10–15, 17, 18, 20 and 24–28 build a j0_2; 0–5, 19 and 21–23 build a
     * SingleEventLiveData. Indices 6–9, 16, 29 and any other value return Unit. Every call builds
     * a new object.
     */
    override fun invoke(): Any {
        return when (this.index) {
            10 -> createViewModel()
            11 -> createViewModel()
            12 -> createViewModel()
            13 -> createViewModel()
            14 -> createViewModel()
            15 -> createViewModel()
            17 -> createViewModel()
            18 -> createViewModel()
            20 -> createViewModel()
            24 -> createViewModel()
            25 -> createViewModel()
            26 -> createViewModel()
            27 -> createViewModel()
            28 -> createViewModel()
            0 -> createDependency()
            1 -> createDependency()
            2 -> createDependency()
            3 -> createDependency()
            4 -> createDependency()
            5 -> createDependency()
            19 -> createDependency()
            21 -> createDependency()
            22 -> createDependency()
            23 -> createDependency()
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> Unit
            16 -> Unit
            else -> Unit
        }
    }

    fun createViewModel(): j0_2<*> {
        return when (this.index) {
            // Only index 18 passes 0 to the constructor; every other index uses the no-argument
            // form.
            18 -> j0_2<Any>(0)
            else -> j0_2<Any>()
        }
    }

    /**
     * Returns a new instance on each call, so callers never share one.
     */
    fun createDependency(): SingleEventLiveData<*> {
        return SingleEventLiveData<Any>()
    }
}
