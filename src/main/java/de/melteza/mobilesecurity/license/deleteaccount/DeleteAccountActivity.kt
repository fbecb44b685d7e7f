/*
 * Hosts the account-deletion screen in the navigation shell: it titles the toolbar, shows a new
 * DeleteAccountFragment, and closes itself when the toolbar's home button is pressed.
 */
package de.melteza.mobilesecurity.license.deleteaccount

import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import de.melteza.mobilesecurity.navigation.view.NavigationActivity
import de.melteza.mobilesecuritybusiness.R

class DeleteAccountActivity : NavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addFragment(DeleteAccountFragment.newInstance())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Home triggers a back press, pops the fragment back stack and finishes the activity,
            // returning true so the item counts as handled.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                supportFragmentManager.popBackStack()
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun addFragment(fragment: Fragment) {
        setNavToolbarTitle(getString(R.string.delete_account_title))
        replaceFragment(fragment, true, true)
    }

    override fun getNavToolbarTitle(): Int = R.string.delete_account_title
}
