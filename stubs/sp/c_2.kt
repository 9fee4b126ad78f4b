// Stand-in for the minified timber.log.Timber (sp.c_2): static field a is the Forest, whose minified members hand
// on to Timber (a = d, e = e, j = w).
package sp

import timber.log.Timber

class c_2 {
    class Forest {
        fun a(message: String?) = Timber.d(message)

        fun e(t: Throwable?) = Timber.e(t)

        fun j(message: String?) = Timber.w(message)
    }

    companion object {
        @JvmField
        val a = Forest()
    }
}
