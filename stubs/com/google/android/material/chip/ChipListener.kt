// Material's Chip keeps the app's checked-change listener in a private field (minified name `j`); this reads it.
package com.google.android.material.chip

import android.widget.CompoundButton

val Chip.j: CompoundButton.OnCheckedChangeListener?
    get() = Chip::class.java.getDeclaredField("onCheckedChangeListener")
        .apply { isAccessible = true }
        .get(this) as CompoundButton.OnCheckedChangeListener?
