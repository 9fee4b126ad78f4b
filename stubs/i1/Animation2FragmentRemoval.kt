// Stand-in for a merged one-argument lambda (i1.m0_2(kind, fragmentManager)): kind 11 removes the fragment a
// FragmentContainerView holds from the manager, now, unless the manager is gone or has saved its state.
package i1

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager

class m0_2(@JvmField val kind: Int, @JvmField val fragmentManager: FragmentManager?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val container = p1 as FragmentContainerView
        val manager = fragmentManager ?: return Unit
        val fragment = manager.findFragmentById(container.id)
        if (fragment != null && !manager.isStateSaved) {
            manager.beginTransaction().remove(fragment).commitNow()
        }
        return Unit
    }
}
