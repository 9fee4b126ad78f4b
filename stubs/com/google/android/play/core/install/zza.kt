// Stand-in for the in-app update library's install state (minified name); a = install status (11 = downloaded).
package com.google.android.play.core.install

class zza(@JvmField val a: Int)
