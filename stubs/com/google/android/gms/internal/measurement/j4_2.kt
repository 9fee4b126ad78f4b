// Stand-in for a minified Crashlytics holder whose d field is the crash report controller.
package com.google.android.gms.internal.measurement

class j4_2(@JvmField val d: Any?)
