package de.melteza.mobilesecurity.navigation.view

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment

import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView

import dagger.android.support.DaggerAppCompatActivity

import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.navigation.NavigationItem
import de.melteza.mobilesecurity.navigation.NavigationParameters
import de.melteza.mobilesecurity.navigation.ToolbarItem
import de.melteza.mobilesecurity.permission.IPermissionRequesterActivity
import de.melteza.mobilesecurity.permission.PermissionCallback
import de.melteza.mobilesecurity.permission.PermissionChecker
import de.melteza.mobilesecurity.permission.PermissionRequester
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions
import de.melteza.mobilesecuritybusiness.R

import javax.inject.Inject

/**
 * Base of the app's screens: a toolbar, a navigation drawer with the entries of
 * NavigationParameters (in their order, so index 0 is the dashboard) and one fragment panel.
 * Subclasses name their toolbar title and may add toolbar items before super.onCreateOptionsMenu.
 */
abstract class NavigationActivity : DaggerAppCompatActivity(), IPermissionRequesterActivity {

    /** Set by the Dagger component through NavigationActivity_MembersInjector. */
    @Inject
    lateinit var securePreferences: SecurePreferences

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var toolbar: MaterialToolbar
    private lateinit var drawerToggle: ActionBarDrawerToggle
    private val toolbarItems = mutableListOf<ToolbarItem>()
    private var navigationItems = listOf<NavigationItem>()
    private var headerView: TextView? = null
    private var permissionCallback: PermissionCallback? = null

    private val permissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onPermissionRequestResult(it) }

    @StringRes
    protected abstract fun getNavToolbarTitle(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation)
        drawerLayout = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        drawerToggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        initNavigationMenu()
        initNavigationHeader()
        setNavToolbarTitle(getNavToolbarTitle())
    }

    private fun initNavigationMenu() {
        val menu = navigationView.menu
        menu.clear()
        navigationItems = NavigationParameters(this).menuItems.values.toList()
        navigationItems.forEachIndexed { index, item ->
            menu.add(item.groupId, index, index, item.title).setIcon(item.icon).isCheckable = true
        }
        navigationView.setNavigationItemSelectedListener { menuItem ->
            drawerLayout.closeDrawer(GravityCompat.START)
            val target = navigationItems[menuItem.itemId].activity
            // The entry of the current screen only closes the drawer.
            if (target != javaClass) {
                startActivity(Intent(this, target))
            }
            true
        }
    }

    /**
     * Puts a header above the drawer entries (once) and fills it.
     */
    protected fun initNavigationHeader() {
        if (headerView == null) {
            headerView = TextView(this).also {
                val padding = (16 * resources.displayMetrics.density).toInt()
                it.setPadding(padding, padding, padding, padding)
                navigationView.addHeaderView(it)
            }
        }
        updateNavigationHeaderInformation()
    }

    /**
     * Shows the app name and the current account state in the drawer header.
     */
    protected fun updateNavigationHeaderInformation() {
        headerView?.text = getString(R.string._app_name) + "\n" +
            getString(securePreferences.getAccountState().resourceName)
    }

    open fun setNavToolbarTitle(@StringRes titleId: Int) {
        setNavToolbarTitle(getString(titleId))
    }

    fun setNavToolbarTitle(title: CharSequence) {
        toolbar.title = title
    }

    protected fun setToolbarIcon(@DrawableRes icon: Int, @StringRes description: Int) {
        toolbar.setLogo(icon)
        toolbar.setLogoDescription(description)
    }

    /**
     * Marks the drawer entry at this index (the order of NavigationParameters) as the current one.
     */
    protected fun setNavigationItemChecked(index: Int) {
        val menu = navigationView.menu
        if (index in 0 until menu.size()) {
            menu.getItem(index).isChecked = true
        }
    }

    /**
     * Shows the fragment in the panel, on the back stack if asked, with the up arrow instead of
     * the drawer toggle if backNavigation is set.
     */
    protected fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, backNavigation: Boolean) {
        setBackNavigation(backNavigation)
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentPanel, fragment)
            if (addToBackStack) {
                addToBackStack(fragment.javaClass.simpleName)
            }
        }.commit()
    }

    /**
     * Adds the first fragment of the screen, never on the back stack.
     */
    protected fun addFragment(fragment: Fragment, backNavigation: Boolean) {
        setBackNavigation(backNavigation)
        supportFragmentManager.beginTransaction().add(R.id.fragmentPanel, fragment).commit()
    }

    /**
     * With back navigation the toolbar shows the up arrow, which goes through the back
     * dispatcher, and the drawer is locked; without it the drawer toggle is back.
     */
    protected fun setBackNavigation(backNavigation: Boolean) {
        drawerToggle.isDrawerIndicatorEnabled = !backNavigation
        supportActionBar?.setDisplayHomeAsUpEnabled(backNavigation)
        if (backNavigation) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerToggle.setToolbarNavigationClickListener { onBackPressedDispatcher.onBackPressed() }
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
        }
        drawerToggle.syncState()
    }

    /**
     * Brings the drawer toggle back, after the screen went back to its first fragment.
     */
    protected fun syncToggle() {
        setBackNavigation(false)
    }

    /**
     * An item with the title of an earlier one replaces it, since onCreateOptionsMenu may run
     * again.
     */
    protected fun addToolbarItem(toolbarItem: ToolbarItem) {
        toolbarItems.removeAll { it.title == toolbarItem.title }
        toolbarItems.add(toolbarItem)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.clear()
        toolbarItems.forEachIndexed { index, item ->
            menu.add(Menu.NONE, index, index, item.title).apply {
                setIcon(item.icon)
                setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
            }
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true
        }
        val toolbarItem = toolbarItems.getOrNull(item.itemId)
        if (item.itemId != android.R.id.home && toolbarItem != null) {
            toolbarItem.onClick()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    protected fun startPermissionRequest(featurePermissions: FeaturePermissions, callback: PermissionCallback) {
        PermissionRequester().requestPermissions(
            featurePermissions,
            applicationContext,
            this,
            callback
        ) { permissionCallback = it }
    }

    override fun launchPermissionRequestActivity(request: Intent) {
        permissionRequestLauncher.launch(request)
    }

    private fun onPermissionRequestResult(activityResult: ActivityResult) {
        // Same reading as the business dashboard: the request code travels in the result's extras.
        val requestCode = activityResult.data?.extras?.getInt("REQUEST_CODE") ?: -1
        val isGranted = PermissionChecker().isPermissionGrantedOnActivityResult(requestCode, activityResult.resultCode)
        permissionCallback?.onPermissionsResult(applicationContext, isGranted, requestCode)
    }
}
