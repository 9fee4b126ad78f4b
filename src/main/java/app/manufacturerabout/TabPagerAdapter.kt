package app.manufacturerabout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** Pager adapter over a list of pages the activity fills in tab order. */
class TabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val fragments: MutableList<Fragment> = ArrayList()

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
