// Stand-in for the minified androidx.fragment.app.BackStackRecord: a transaction on a fragment manager
// (j(fragment) = remove, f() = commitNowAllowingStateLoss).
package androidx.fragment.app

class a_2(fragmentManager: FragmentManager) {
    private val transaction: FragmentTransaction = fragmentManager.beginTransaction()

    fun j(fragment: Fragment): a_2 {
        transaction.remove(fragment)
        return this
    }

    fun f() {
        transaction.commitNowAllowingStateLoss()
    }
}
