// Stand-in for a minified date-picker class (com.google.android.material.datepicker.m_2) with the one member called.
package com.google.android.material.datepicker

class m_2 {
    fun n() {}
}
