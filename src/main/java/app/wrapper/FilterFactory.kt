/*
 * Supplies no-argument factories through thirty shared preset instances, types 0 to 29, whose
 * invoke picks by type what to return: a fresh MutableLiveData, StateHolder or ArrayList, Unit,
 * the ServiceRegistry instance or a new Handler. createLiveData and createStateHolder are the
 * helpers that invoke delegates to for the LiveData and StateHolder types.
 */
package app.wrapper

import android.os.Handler
import androidx.lifecycle.MutableLiveData
import app.services.ServiceRegistry
import app.StateHolder
import kotlin.jvm.internal.Lambda

/**
 * Shared no-argument factories; [type] selects what [invoke] returns.
 */
class FilterFactory(private val type: Int) : Lambda<Any>(0), Function0<Any> {

    /**
     * Each preset fixes its own type, so PROVIDER_n always runs the branch for type n; PROVIDER_29
     * matches no listed case in invoke and falls to the StateHolder default.
     */
    companion object {
        @JvmField val PROVIDER_0 = FilterFactory(0)
        @JvmField val PROVIDER_1 = FilterFactory(1)
        @JvmField val PROVIDER_2 = FilterFactory(2)
        @JvmField val PROVIDER_3 = FilterFactory(3)
        @JvmField val PROVIDER_4 = FilterFactory(4)
        @JvmField val PROVIDER_5 = FilterFactory(5)
        @JvmField val PROVIDER_6 = FilterFactory(6)
        @JvmField val PROVIDER_7 = FilterFactory(7)
        @JvmField val PROVIDER_8 = FilterFactory(8)
        @JvmField val PROVIDER_9 = FilterFactory(9)
        @JvmField val PROVIDER_10 = FilterFactory(10)
        @JvmField val PROVIDER_11 = FilterFactory(11)
        @JvmField val PROVIDER_12 = FilterFactory(12)
        @JvmField val PROVIDER_13 = FilterFactory(13)
        @JvmField val PROVIDER_14 = FilterFactory(14)
        @JvmField val PROVIDER_15 = FilterFactory(15)
        @JvmField val PROVIDER_16 = FilterFactory(16)
        @JvmField val PROVIDER_17 = FilterFactory(17)
        @JvmField val PROVIDER_18 = FilterFactory(18)
        @JvmField val PROVIDER_19 = FilterFactory(19)
        @JvmField val PROVIDER_20 = FilterFactory(20)
        @JvmField val PROVIDER_21 = FilterFactory(21)
        @JvmField val PROVIDER_22 = FilterFactory(22)
        @JvmField val PROVIDER_23 = FilterFactory(23)
        @JvmField val PROVIDER_24 = FilterFactory(24)
        @JvmField val PROVIDER_25 = FilterFactory(25)
        @JvmField val PROVIDER_26 = FilterFactory(26)
        @JvmField val PROVIDER_27 = FilterFactory(27)
        @JvmField val PROVIDER_28 = FilterFactory(28)
        @JvmField val PROVIDER_29 = FilterFactory(29)
    }

    /**
     * Every type gets a new, empty MutableLiveData with no initial value, so two calls never share
     * an instance.
     */
    fun createLiveData(): MutableLiveData<Any> {
        return when (type) {
            0, 1, 10, 11, 12, 13, 14, 18, 19, 21 -> MutableLiveData()
            else -> MutableLiveData()
        }
    }

    fun createStateHolder(): StateHolder {
        return when (type) {
            2, 26, 27, 28 -> StateHolder()
            else -> StateHolder()
        }
    }

    /**
     * Builds a new object per call for every type except 5, which returns ServiceRegistry's
     * instance, and the types that return Unit; for example, type 22 reaches createLiveData and
     * type 29 the default StateHolder.
     */
    override fun invoke(): Any {
        return when (type) {
            0, 1 -> createLiveData()
            2 -> createStateHolder()
            3, 23 -> {
                when (type) {
                    3 -> ArrayList<Any>()
                    else -> ArrayList<Any>()
                }
            }
            4, 6, 7, 8, 9, 15, 16, 17, 20, 25 -> Unit
            5 -> ServiceRegistry.getInstance()
            10, 11, 12, 13, 14, 18, 19, 21, 22 -> createLiveData()
            // The no-argument Handler binds to the calling thread's Looper, so this type must be
            // invoked on a thread that has one.
            24 -> Handler()
            26, 27, 28 -> createStateHolder()
            else -> createStateHolder()
        }
    }
}
