/*
 * Hosts the accessibility disclosure screen. onCreate inflates the view binding, sets it as
 * content and places the disclosure fragment into the accessibility frame, then registers a
 * back-press callback so that Back closes the whole activity.
 */
package de.melteza.mobilesecurity.launcher.onboarding.webprotection

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import de.melteza.mobilesecurity.databinding.ActivityAccessibilityDisclosureBinding
import de.melteza.mobilesecuritybusiness.R

class AccessibilityDisclosureActivity : AppCompatActivity() {

    private var binding: ActivityAccessibilityDisclosureBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccessibilityDisclosureBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        showDisclosureFragment()

        // This callback is enabled from the start, so it handles Back before the fragment back
        // stack does; the added transaction is never popped into an empty frame, and the activity
        // just finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    private fun showDisclosureFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.accessibility_frame, AccessibilityDisclosureFragment.newInstance(), "Test")
            .addToBackStack(AccessibilityDisclosureFragment::class.java.simpleName)
            .commit()
    }
}
