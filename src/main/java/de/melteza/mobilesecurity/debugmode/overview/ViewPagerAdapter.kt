package de.melteza.mobilesecurity.debugmode.overview

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Serves the debug pages to the overview's ViewPager2; position i is pages[i].
 */
class ViewPagerAdapter(
    fragment: Fragment,
    private val pages: List<DebugPage>,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = pages[position].fragment
}
