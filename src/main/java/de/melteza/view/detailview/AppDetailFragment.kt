/*
 * Shows one installed app's icon, name, package, install and update dates, version and its granted
 * and not-granted permission groups, with buttons to lock or unlock the app, open its system
 * settings and uninstall it. onViewCreated reads the fragment arguments and asks
 * AppDetailPresenter to load the details, and the presenter answers through the AppDetailView
 * callbacks (showAppDetails, showPermissions, appUnlockConfirmed, showInvalidPinError and the
 * delete-listener choices). Once shown, the package name in the package text view is the value the
 * click handlers read back. The host activity must implement AppControlActivityHandler. The
 * presenter is built in onCreate because onViewCreated and onResume call it.
 */
package de.melteza.view.detailview

import android.app.AppOpsManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText

import de.melteza.AppControlPreferences
import de.melteza.appcontrol.R
import de.melteza.appcontrol.databinding.FragmentDetailviewBinding
import de.melteza.biometrics.BiometricsDialog
import de.melteza.hide
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.packagemanager.AndroidPackageManager
import de.melteza.packagemanager.AppDetailInteractor
import de.melteza.packagemanager.AppDetails
import de.melteza.packagemanager.PackageInteractor
import de.melteza.packagemanager.PermissionGroup
import de.melteza.protection.database.b2c.AppControlDataBase
import de.melteza.protection.view.AppControlFragment
import de.melteza.settings.view.AppControlActivityHandler
import de.melteza.show
import de.melteza.view.detailview.permissiongroup.DividerItemDecorator
import de.melteza.view.detailview.permissiongroup.PermissionGroupItemAdapter

class AppDetailFragment : Fragment(), AppDetailView {

    /**
     * Each of these lazy helpers calls requireContext on first use, so it must first be touched
     * while the fragment is attached.
     */
    private val androidPackageManager by lazy { AndroidPackageManager(requireContext().packageManager) }
    private val devicePolicyManager by lazy { requireContext().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager }
    private val packageInteractor by lazy { PackageInteractor(androidPackageManager = androidPackageManager, context = requireContext()) }
    private val appOpsManager by lazy { requireContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager }
    internal val appDetailInteractor by lazy { AppDetailInteractor(androidPackageManager, devicePolicyManager, appOpsManager) }
    internal val appControlDataBase by lazy { AppControlDataBase.getInstance(requireContext()) }
    private val appControlPreferences by lazy { AppControlPreferences(requireContext()) }
    private val securePreferences by lazy { SecurePreferences.getInstance(requireContext()) }

    /**
     * Set only from the "packageName" argument; while it is null, refreshAppDetailView loads no
     * permissions.
     */
    private var packageNameOfAppToShow: String? = null
    /**
     * Whether the shown app is locked; it starts from the "isProtected" argument and is flipped by
     * the lock click and by appUnlockConfirmed.
     */
    private var isProtected = false
    /**
     * Row index of this app in the list fragment, passed back so that list can update the
     * protection badge of the right row.
     */
    private var itemPosition = 0
    private var biometricsDialog: BiometricsDialog? = null

    /**
     * Looked up by tag in the parent fragment manager on first use and then cached; if no fragment
     * has that tag it stays null and badge updates are skipped.
     */
    private val appControlFragment: AppControlFragment? by lazy {
        parentFragmentManager.findFragmentByTag("AppControlFragment") as? AppControlFragment
    }

    internal lateinit var appDetailPresenter: AppDetailPresenter
    private lateinit var appControlActivityHandler: AppControlActivityHandler

    /**
     * Cleared in onDestroyView, and every access goes through ?., so presenter callbacks that
     * arrive after the view is gone change nothing.
     */
    private var viewBinding: FragmentDetailviewBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Navigation back to the list or to setup goes through this handler, so a host without it
        // fails right at attach time.
        if (context is AppControlActivityHandler) {
            appControlActivityHandler = context
        } else {
            throw ClassCastException("$context must implement AppControlActivityHandler")
        }
    }

    override fun onResume() {
        super.onResume()
        // If the app was uninstalled meanwhile, for example through the delete button, the
        // fragment returns to the list instead of refreshing.
        if (checkIfAppIsInstalled()) {
            refreshAppDetailView()
        } else {
            appControlActivityHandler.startAppControlFragment()
        }
    }

    /**
     * Only the title and the permissions are reloaded here, so permission changes made in the
     * system settings screen show up on return.
     */
    private fun refreshAppDetailView() {
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.fragment_application_detail_title)
        packageNameOfAppToShow?.let { packageName ->
            appDetailPresenter.loadPermissions(appDetailInteractor, packageName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu below is called for this fragment.
        setHasOptionsMenu(true)
        // Must run before onViewCreated, which calls appDetailPresenter right away.
        setupPresenter()
        biometricsDialog = BiometricsDialog(requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentDetailviewBinding.inflate(inflater, container, false)
        viewBinding = binding
        return binding.root
    }

    /**
     * Restores the action bar title and hides the up arrow that this screen leaves behind.
     */
    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.app_name)
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    private fun setupPresenter() {
        appDetailPresenter = AppDetailPresenterImpl(this, packageInteractor)
    }

    /**
     * Missing arguments fall back to not protected, not a system app and item position 0.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("packageName")?.let {
            packageNameOfAppToShow = it
            appDetailPresenter.loadAppDetails(appDetailInteractor, it)
        }
        arguments?.let {
            isProtected = it.getBoolean("isProtected")
        }
        val isSystemApp = arguments?.getBoolean("isSystemApp") ?: false
        itemPosition = arguments?.getInt("itemPositionKey") ?: 0
        addButtonListener(isSystemApp)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clears the items other fragments or the activity added, so this screen shows an empty
        // options menu.
        menu.clear()
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * The delete button is only made visible here for non-system apps; what it does on click is
     * set later by the presenter through useDeleteClickListener or
     * useDeleteNotPossibleClickListener.
     */
    private fun addButtonListener(isSystemApp: Boolean) {
        updateLockUnlockButtonState()
        setLockUnlockClickListener()
        setManagePermissionsClickListener()
        if (!isSystemApp) viewBinding?.let { it.buttonDelete?.show() }
    }

    /**
     * The button offers the opposite of the current state: a protected app shows unlock text with
     * the unprotected icon, and an unprotected one shows lock text with the protected icon.
     */
    private fun updateLockUnlockButtonState() {
        if (isProtected) {
            viewBinding?.buttonLockUnlockAccess?.text = this@AppDetailFragment.getString(R.string.unlock_access)
            viewBinding?.buttonLockUnlockAccess?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_app_unprotected)
        } else {
            viewBinding?.buttonLockUnlockAccess?.text = this@AppDetailFragment.getString(R.string.lock_access)
            viewBinding?.buttonLockUnlockAccess?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_app_protected)
        }
        // Locking and unlocking are possible only when the secure preferences report a REGISTERED
        // account.
        viewBinding?.buttonLockUnlockAccess?.isEnabled = securePreferences.getAccountState() == AccountState.REGISTERED
    }

    private fun setLockUnlockClickListener() {
        // Three cases: a protected app opens the unlock dialog; an unprotected app is saved as
        // protected once setup is completed; otherwise a snackbar offers to start setup.
        viewBinding?.buttonLockUnlockAccess?.setOnClickListener {
            if (isProtected) {
                //Unlock the app and remove it from the database
                showRemoveAppFromProtectionDialog(viewBinding?.textViewDetailFragmentAppItemPackage?.text.toString(),
                    viewBinding?.textViewDetailFragmentAppItemName?.text.toString())
            } else if (appControlPreferences.isSetupCompleted) {
                //Lock the app and save the app into the database
                appDetailPresenter.saveAppIntoDatabase(appDetailInteractor, appControlDataBase,
                    viewBinding?.textViewDetailFragmentAppItemPackage?.text.toString())
                // The local state and the list badge are updated right after asking the presenter
                // to save, without waiting for a result.
                isProtected = true
                appControlFragment?.updateProtectionBadgeVisibilityForItem(itemPosition, isProtected)
                updateLockUnlockButtonState()
            } else {
                //Do not lock app as long as setup is not completed
                Snackbar.make(requireView(), this@AppDetailFragment.getString(R.string.no_setup_snackbar), Snackbar.LENGTH_LONG)
                    .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.snackbar_action_color))
                    .setAction(this@AppDetailFragment.getString(R.string.snackbar_setup)) {
                        startSetupFragment()
                    }.show()
            }
        }
    }

    private fun setManagePermissionsClickListener() {
        val detailSettingsListener = View.OnClickListener {
            // Opens the system app info screen for the package shown in the package text view,
            // where the user can change its permissions.
            val detailsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", viewBinding?.textViewDetailFragmentAppItemPackage?.text.toString(), null)
            detailsIntent.data = uri
            requireActivity().startActivity(detailsIntent)
        }

        viewBinding?.buttonManagePermissions?.setOnClickListener(detailSettingsListener)
    }

    private fun startSetupFragment() {
        appControlActivityHandler.startSetupFragment()
    }

    private fun showRemoveAppFromProtectionDialog(packageName: String, appName: String) {
        // Declared before the builder so the biometrics callback can dismiss the dialog; it is
        // assigned only by builder.show at the end.
        var dialog: AlertDialog? = null
        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setTitle(getString(R.string.dialog_unprotect_app_title))
        builder.background = AppCompatResources.getDrawable(requireContext(), R.drawable.dialog_background)
        val dialogView = requireActivity().layoutInflater.inflate(R.layout.dialog_unprotect_app, viewBinding?.root, false)
        val editTextPassword = dialogView.findViewById<TextInputEditText>(R.id.edit_text_dialog_unprotect_pin)
        val textViewPasswordRecoveryMessage = dialogView.findViewById<AppCompatTextView>(R.id.text_view_password_recovery_message)
        builder.setView(dialogView)
        // The entered PIN goes to the presenter; the outcome comes back as appUnlockConfirmed or
        // showInvalidPinError.
        builder.setPositiveButton(R.string.unprotect) { _, _ ->
            appDetailPresenter.verifyPIN(appControlDataBase, appDetailInteractor, securePreferences, packageName, editTextPassword?.text.toString())
        }
        builder.setNegativeButton(R.string.cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
        val biometricsButton = dialogView.findViewById<AppCompatImageButton>(R.id.image_button_biometric)
        // With biometrics enabled the dialog shows the biometrics message and button; otherwise
        // the button is removed and only the PIN path remains.
        if (appControlPreferences.isBiometricsEnabled) {
            textViewPasswordRecoveryMessage.text = getText(R.string.unprotect_dialog_message_biometrics)
            biometricsButton.visibility = View.VISIBLE
            biometricsButton.setOnClickListener { view ->
                biometricsDialog?.showDialog(object : BiometricPrompt.AuthenticationCallback() {
                    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                        super.onAuthenticationError(errorCode, errString)
                        // ERROR_NEGATIVE_BUTTON is the user pressing the prompt's cancel button,
                        // so that case shows no error snackbar.
                        if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            Snackbar.make(view, errString, Snackbar.LENGTH_LONG).show()
                        }
                    }

                    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        //Biometrics are valid - removing app protection
                        appDetailPresenter.onBiometricsUnlock(appControlDataBase, appDetailInteractor, packageName)
                        dialog?.dismiss()
                    }

                }, getString(R.string.lockscreen_channel_name),
                    appName, getString(R.string.btn_password_recovery_cancel))
            }
        } else {
            biometricsButton.visibility = View.GONE
        }
        // show returns the dialog, which is stored so a later successful biometric check can close
        // it.
        dialog = builder.show()
    }

    private fun checkIfAppIsInstalled(): Boolean {
        // Uses the package name currently displayed, so the check depends on showAppDetails having
        // filled that view.
        val packageName = viewBinding?.textViewDetailFragmentAppItemPackage?.text.toString()
        return appDetailPresenter.isAppInstalled(packageName)
    }

    /**
     * Presenter callback that fills the header views from the loaded AppDetails.
     */
    override fun showAppDetails(appDetails: AppDetails) {
        viewBinding?.let {
            it.imageViewAppIcon?.setImageDrawable(appDetails.appIcon)
        }
        viewBinding?.textViewDetailFragmentAppItemName?.text = appDetails.appName
        viewBinding?.textViewDetailFragmentAppItemPackage?.text = appDetails.packageName
        viewBinding?.textViewInstallationDate?.text = appDetails.installationDate
        viewBinding?.textViewLastUpdate?.text = appDetails.lastUpdate
        viewBinding?.textViewVersion?.text = appDetails.versionName
    }

    /**
     * Presenter callback after a successful PIN or biometric unlock; it mirrors the lock branch of
     * the click listener with isProtected set to false.
     */
    override fun appUnlockConfirmed() {
        isProtected = false
        appControlFragment?.updateProtectionBadgeVisibilityForItem(itemPosition, isProtected)
        updateLockUnlockButtonState()
    }

    override fun showInvalidPinError() {
        // The snackbar is posted on the main looper and shown 300 ms later; requireView throws if
        // the view has been destroyed by then.
        Handler(Looper.getMainLooper()).postDelayed({
            Snackbar.make(requireView(), requireContext().resources.getString(R.string.unprotect_dialog_pin_error_message), Snackbar.LENGTH_LONG).show()
        }, 300)
    }

    /**
     * Example: granted empty and not-granted holding two groups hides the granted section and
     * shows the not-granted list with two rows; if both are empty, the whole permissions section
     * is hidden.
     */
    override fun showPermissions(grantedPermissionGroups: Set<PermissionGroup>, notGrantedPermissionGroups: Set<PermissionGroup>) {
        if (grantedPermissionGroups.isEmpty() && notGrantedPermissionGroups.isEmpty()) {
            viewBinding?.permissionsSection?.hide()
        } else {
            if (grantedPermissionGroups.isEmpty()) {
                viewBinding?.grantedPermissionSection?.hide()
            } else {
                viewBinding?.grantedPermissionSection?.show()
                viewBinding?.recyclerViewGrantedPermissions?.let {
                    applyLayoutDefaults(it, requireContext())
                }
                // A new adapter is created on each call, so every reload from onResume rebuilds
                // the lists from the given sets.
                viewBinding?.recyclerViewGrantedPermissions?.adapter = PermissionGroupItemAdapter(grantedPermissionGroups, true, requireContext())
                viewBinding?.recyclerViewGrantedPermissions?.let {
                    decorateRecyclerView(it, true)
                }
            }
            if (notGrantedPermissionGroups.isEmpty()) {
                viewBinding?.notGrantedPermissionSection?.hide()
            } else {
                viewBinding?.notGrantedPermissionSection?.show()
                viewBinding?.recyclerViewNotGrantedPermissions?.let {
                    applyLayoutDefaults(it, requireContext())
                }
                viewBinding?.recyclerViewNotGrantedPermissions?.adapter = PermissionGroupItemAdapter(notGrantedPermissionGroups, false, requireContext())
                viewBinding?.recyclerViewNotGrantedPermissions?.let {
                    decorateRecyclerView(it, false)
                }
            }
        }
    }

    /**
     * Divider for one permission list; the not-granted list gets the divider tinted with the
     * not-granted color.
     */
    private fun decorateRecyclerView(view: RecyclerView, isGranted: Boolean) {
        val drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.divider)
        drawable?.let {
            if (!isGranted) {
                it.setTint(ContextCompat.getColor(requireContext(), R.color.detail_app_permission_not_granted))
            }
            // showPermissions runs again on every resume, so older DividerItemDecorator instances
            // are removed first to keep dividers from stacking. The loop walks from the last index
            // down so removals do not shift the indices still to check.
            for (i in view.itemDecorationCount - 1 downTo 0) {
                if (view.getItemDecorationAt(i) is DividerItemDecorator) view.removeItemDecorationAt(i)
            }
            view.addItemDecoration(DividerItemDecorator(it))
        }
    }

    /**
     * Chosen by the presenter when the app can be removed; the click passes a package: URI built
     * from the displayed package name to the presenter's deleteApp.
     */
    override fun useDeleteClickListener() {
        viewBinding?.buttonDelete?.setOnClickListener {
            val packageName = viewBinding?.textViewDetailFragmentAppItemPackage?.text.toString()
            val packageUri = Uri.fromParts("package", packageName, null)
            val activity = requireActivity()
            appDetailPresenter.deleteApp(activity, packageUri)
        }
    }

    /**
     * Chosen by the presenter when deletion is not possible; the snackbar action sends the user to
     * the device admin settings.
     */
    override fun useDeleteNotPossibleClickListener() {
        viewBinding?.buttonDelete?.setOnClickListener {
            Snackbar.make(requireView(), this@AppDetailFragment.getString(R.string.delete_not_possible_snackbar_text), Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.snackbar_action_color))
                .setAction(this@AppDetailFragment.getString(R.string.delete_not_possible_snackbar_action)) {
                    navigateToDeviceAdminSettings()
                }.show()
        }
    }

    /**
     * Presenter callback that leaves this screen for the app list.
     */
    override fun redirectToAppControlFragment() {
        appControlActivityHandler.startAppControlFragment()
    }

    /**
     * Falls back in three steps: the DeviceAdminSettings component of com.android.settings, then
     * the security settings, then the main settings. Any exception from a step is logged and the
     * next step is tried. An exception from the last step is not caught here.
     */
    private fun navigateToDeviceAdminSettings() {
        try {
            // Attempt to open the device admin settings directly (may not work on all devices)
            val intent = Intent().apply {
                component = ComponentName("com.android.settings", "com.android.settings.DeviceAdminSettings")
            }
            startActivity(intent)
        } catch (e: Exception) {
            Log.debug(Flow.APP_CONTROL, AppDetailFragment::class.java, "Could not open device admin settings directly.", e)

            try {
                // Fallback to the security settings
                val fallbackIntent = Intent(Settings.ACTION_SECURITY_SETTINGS)
                startActivity(fallbackIntent)
            } catch (e: Exception) {
                Log.debug(Flow.APP_CONTROL, AppDetailFragment::class.java, "Could not open security settings for managing device admin.", e)
                // Directly navigate to the main settings if everything fails
                val mainSettingsIntent = Intent(Settings.ACTION_SETTINGS)
                startActivity(mainSettingsIntent)
            }
        }
    }

    /**
     * Called before each adapter is set, giving each list a vertical LinearLayoutManager and a
     * fixed size.
     */
    private fun applyLayoutDefaults(view: RecyclerView, context: Context) {
        view.setHasFixedSize(true)
        view.layoutManager = LinearLayoutManager(context)
    }

    companion object {
        private val FRAGMENT_TAG = AppDetailFragment::class.simpleName
        /**
         * Returns a fragment with no arguments; the packageName, isProtected, isSystemApp and
         * itemPositionKey values that onViewCreated reads must be set on it separately.
         */
        fun newInstance(): AppDetailFragment {
            return AppDetailFragment()
        }
    }
}
