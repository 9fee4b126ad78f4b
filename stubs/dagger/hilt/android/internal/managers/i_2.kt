// Stand-in for a minified Hilt entry-point interface that the app's singleton component implements; it serves Hilt's FragmentGetContextFix entry point (no flag bound: Hilt's default).
package dagger.hilt.android.internal.managers

import dagger.hilt.android.flags.FragmentGetContextFix

interface i_2 : FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
}
