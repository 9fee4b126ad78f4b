package views

import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import viewlookup.ViewLookup

/**
 * Helpers of the hand-written view bindings: child lookup, text appearance and the fragment's
 * navigation controller.
 */
/** The child of [root] with [id], or null; the hand-written bindings check each required view. */
fun findChildViewById(root: View, id: Int): View? = root.findViewById(id)

object ViewBindings {

    @JvmStatic
    fun <T : View> findChildViewById(root: View, id: Int): T? = ViewLookup.findChildViewById(root, id)

    @JvmStatic
    fun setTextAppearance(view: TextView, @StyleRes style: Int) = TextViewCompat.setTextAppearance(view, style)

    @JvmStatic
    fun setTextStyle(view: TextView, @StyleRes style: Int) = setTextAppearance(view, style)

    @JvmStatic
    fun applyTextAppearance(view: TextView, @StyleRes style: Int) = setTextAppearance(view, style)

    @JvmStatic
    fun applyTextStyle(view: TextView, @StyleRes style: Int) = setTextAppearance(view, style)

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>) = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** A copy of [items] as a list (a Java caller's toList). */
    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
