// Stand-in for the minified timber.log.Timber.Tree (sp.b_2): a Timber tree whose h(priority, message, throwable)
// receives every log call.
package sp

import timber.log.Timber

abstract class b_2 : Timber.Tree() {
    abstract fun h(priority: Int, message: String, throwable: Throwable?)

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = h(priority, message, t)
}
