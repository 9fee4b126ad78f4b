// Stand-in for the minified measurement event state, cloned before a handler may change it.
package com.google.android.gms.internal.measurement

open class c_2() : Cloneable {
    /** An event of [name] at [timestamp] with its [params]. */
    constructor(name: String?, timestamp: Long, params: Any?) : this() {
        this.name = name
        this.timestamp = timestamp
        this.params = params
    }

    @JvmField
    var name: String? = null

    @JvmField
    var timestamp: Long = 0L

    @JvmField
    var params: Any? = null

    public override fun clone(): Any = super.clone()
}
