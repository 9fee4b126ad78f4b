// Stand-in for the minified measurement event state, cloned before a handler may change it.
package com.google.android.gms.internal.measurement

open class c_2 : Cloneable {
    public override fun clone(): Any = super.clone()
}
