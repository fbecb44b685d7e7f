package de.melteza.mobilesecurity.debugmode.overview

import android.os.Bundle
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

    override fun createFragment(position: Int): Fragment {
        val template = pages[position].fragment
        return template.javaClass.getDeclaredConstructor().newInstance().apply {
            arguments = template.arguments?.let { Bundle(it) }
        }
    }
}
