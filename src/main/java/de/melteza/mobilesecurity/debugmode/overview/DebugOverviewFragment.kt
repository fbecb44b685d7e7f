/*
 * Hosts the debug screens as tabs of a ViewPager. Once the view exists, setupTabs rebuilds the
 * list of DebugPage entries, hands it to ViewPagerAdapter and attaches a TabLayoutMediator. The
 * mediator's callback labels each tab by looking up the same list by position. Because pages is
 * shared by the adapter and mediateTabs, it has to be filled before attach. The business page
 * appears only when FlavorDebugFragment.shouldShow() is true, and that shifts the positions of the
 * tabs after it.
 */
package de.melteza.mobilesecurity.debugmode.overview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import de.melteza.mobilesecurity.databinding.FragmentDebugOverviewBinding
import de.melteza.mobilesecurity.debugmode.FlavorDebugFragment
import de.melteza.mobilesecurity.debugmode.antitheft.AntiTheftDebugFragment
import de.melteza.mobilesecurity.debugmode.appcontrol.AppControlDebugFragment
import de.melteza.mobilesecurity.debugmode.view.DebugModeFragment
import de.melteza.mobilesecuritybusiness.R
import de.melteza.webprotection.debug.WebProtectionDebugFragment

class DebugOverviewFragment : Fragment() {

    private var binding: FragmentDebugOverviewBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(): DebugOverviewFragment {
            return DebugOverviewFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Indexed by tab position. It is a fragment field that outlives view recreation, which is why
     * setupTabs empties it first.
     */
    private val pages = ArrayList<DebugPage>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentDebugOverviewBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has stored the binding, so setupTabs finds a non-null binding
        // here.
        setupTabs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    private fun setupTabs() {
        // onViewCreated runs again each time the view is recreated, and without this clear every
        // run would append a second set of pages.
        pages.clear()

        val mainFragment = DebugModeFragment.newInstance()
        val mainIcon = R.drawable.ic_onboarding_virus_scan
        pages.add(DebugPage("Main App", mainFragment, mainIcon))

        // With the flavor page shown there are five pages: Main 0, business 1, Anti Theft 2, App
        // Control 3, Web Protection 4. Without it there are four, and App Control sits at position
        // 2.
        if (FlavorDebugFragment.shouldShow()) {
            val businessFragment = FlavorDebugFragment.newInstance()
            val businessIcon = R.drawable.ic_advanced_logging
            pages.add(DebugPage("business", businessFragment, businessIcon))
        }

        val antiTheftFragment = AntiTheftDebugFragment.newInstance()
        val antiTheftIcon = R.drawable.ic_onboarding_antitheft
        pages.add(DebugPage("Anti Theft", antiTheftFragment, antiTheftIcon))

        val appControlFragment = AppControlDebugFragment.newInstance()
        val appControlIcon = R.drawable.ic_onboarding_app_control
        pages.add(DebugPage("App Control", appControlFragment, appControlIcon))

        val webFragment = WebProtectionDebugFragment.newInstance(false)
        val webIcon = R.drawable.ic_onboarding_web_protection
        pages.add(DebugPage("Web Protection", webFragment, webIcon))

        // If the binding were null, the pages would still be built but no adapter or tabs would be
        // attached.
        binding?.let { binding ->
            binding.viewPager.adapter = ViewPagerAdapter(this, pages)
            TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
                mediateTabs(tab, position)
            }.attach()
        }
    }

    /**
     * requireContext throws if the fragment is detached when the mediator calls back. Pages
     * without an icon get a text-only tab.
     */
    private fun mediateTabs(tab: TabLayout.Tab, position: Int) {
        val page = pages[position]
        tab.text = page.name
        page.icon?.let {
            tab.icon = ContextCompat.getDrawable(requireContext(), it)
        }
    }
}
