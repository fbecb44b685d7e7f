package de.melteza.webprotection.protection.view

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import de.melteza.webprotection.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebProtectionFragmentTest {

    class Host : AppCompatActivity(), WebProtectionActivityHandler {
        var disclosures = 0
        override fun startAccessibilityDisclosureFragment() { disclosures++ }
    }

    @Test
    fun missingServiceOpensTheDisclosureAndTheSupportedBrowsersAreListed() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, WebProtectionFragment.newInstance(true)).commitNow()

        assertEquals(1, host.disclosures)
        assertFalse(host.findViewById<SwitchMaterial>(R.id.switch_web_protection).isChecked)
        assertEquals(4, host.findViewById<RecyclerView>(R.id.recycler_view_supported_browser).adapter?.itemCount)

        // Switching on by hand asks for the service again.
        host.findViewById<SwitchMaterial>(R.id.switch_web_protection).isChecked = true
        assertEquals(2, host.disclosures)
    }
}
