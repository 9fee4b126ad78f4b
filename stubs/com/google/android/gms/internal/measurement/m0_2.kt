// Stand-in for a minified class under a Play services package that the app's generated graph takes as
// a module: it holds no state.
package com.google.android.gms.internal.measurement

class m0_2
