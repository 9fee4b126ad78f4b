// Stand-in for a minified measurement event handler: a(scope, arguments) runs it and gives its result.
package com.google.android.gms.internal.measurement

abstract class o_2 {
    abstract fun a(scope: Any?, arguments: List<*>): n_2
}
