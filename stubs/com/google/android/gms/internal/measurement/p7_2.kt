// Stand-in for the minified measurement wrapper that hands an event bundle to handlers.
package com.google.android.gms.internal.measurement

class p7_2(val event: Any?)
