// Stand-in for a minified measurement class (package com.google.android.gms.internal.measurement): it is built
// around the value a background task hands it and keeps it.
package com.google.android.gms.internal.measurement

class i6(val value: Any?)
