// Lifecycle's default creation extras of a view model store owner, under its minified name.
package ownerextras

import androidx.lifecycle.l_2
import androidx.lifecycle.n1_2
import androidx.lifecycle.viewmodel.CreationExtras

object OwnerExtras {
    /** An owner that gives default extras hands them on; any other gets none. */
    @JvmStatic
    fun defaultExtras(owner: n1_2): CreationExtras =
        if (owner is l_2) owner.defaultViewModelCreationExtras else CreationExtras.Empty
}
