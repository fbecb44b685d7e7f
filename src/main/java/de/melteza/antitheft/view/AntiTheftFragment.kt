/*
 * Drives the anti-theft settings screen. It connects the device to an action center by activation
 * code or scanned QR code, and shows switches for remote locate, alarm, lock and wipe, headphone
 * and SIM card protection, low-battery locate, and the lock screen card. The host must call
 * setActionCenterHandler before the view is created, because onCreateView builds the presenter
 * from the handler's header and base URL. Switch and button listeners pass user input to the
 * presenter, which answers through the AntiTheftView callbacks. On every resume, and whenever the
 * connection preference changes, handleFeatureSwitchesUpdate syncs the switches with lock screen,
 * device admin and connection state.
 */
package de.melteza.antitheft.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanIntentResult
import com.journeyapps.barcodescanner.ScanOptions
import de.melteza.antitheft.R
import de.melteza.antitheft.actioncenter.repository.connection.ActionCenterRepository
import de.melteza.antitheft.databinding.CardViewLockScreenBinding
import de.melteza.antitheft.databinding.CardViewMsecBinding
import de.melteza.antitheft.databinding.CardViewTheftLocationBinding
import de.melteza.antitheft.databinding.CardViewTheftPreventionBinding
import de.melteza.antitheft.databinding.FragmentAntitheftBinding
import de.melteza.antitheft.databinding.LayoutFeaturesMobileSecurityCenterBinding
import de.melteza.antitheft.databinding.LayoutLoginMobileSecurityCenterBinding
import de.melteza.antitheft.history.repository.db.AntiTheftDataBase
import de.melteza.antitheft.history.view.ActionCenterHistoryFragment
import de.melteza.antitheft.lockscreen.LockScreen
import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.antitheft.lockscreen.view.LockScreenCardView
import de.melteza.antitheft.permissions.PermissionHandler
import de.melteza.antitheft.permissions.PermissionType
import de.melteza.antitheft.permissions.RequestPermissionTypeContract
import de.melteza.antitheft.permissions.view.PermissionDisclosureFragment
import de.melteza.antitheft.permissions.view.dialog.PermissionDeniedPermanentlyDialog
import de.melteza.antitheft.permissions.view.dialog.PermissionRationalDialog
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.antitheft.theftprevention.simcardprotection.SimCardHandler
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

/**
 * Serves as the presenter's view and also listens to anti-theft preference changes, so it can
 * rebuild the card when the action center connection flag changes.
 */
class AntiTheftFragment : Fragment(), AntiTheftView, OnSharedPreferenceChangeListener {

    /**
     * Assigned in setupPresenter during onCreateView. Any presenter call before that throws an
     * uninitialized-property exception.
     */
    internal lateinit var presenter: IAntiTheftFragmentPresenter
    /**
     * Must be set through setActionCenterHandler before onCreateView. It supplies the header, base
     * URL, machine name and common settings used for the action center.
     */
    private lateinit var handler: ActionCenterHandler

    /**
     * The bindings live only between onCreateView and onDestroyView, where they are nulled. Every
     * access goes through safe calls, so work that arrives after the view is gone does nothing.
     */
    private var mobileSecurityCenterBinding: CardViewMsecBinding? = null
    private var msecLoginViewBinding: LayoutLoginMobileSecurityCenterBinding? = null
    private var msecFeatureViewBinding: LayoutFeaturesMobileSecurityCenterBinding? = null
    private var theftLocationViewBinding: CardViewTheftLocationBinding? = null
    private var theftPreventionViewBinding: CardViewTheftPreventionBinding? = null
    private var lockScreenViewBinding: CardViewLockScreenBinding? = null
    /**
     * Built once in onViewCreated because it needs the root view. It is shown when location
     * permission is found to be revoked and dismissed in onDestroy.
     */
    private var locationPermissionSnackbar: Snackbar? = null
    private val deviceAdminHandler = DeviceAdminHandler()
    private var navigationCallback: INavigationCallback? = null
    /**
     * These are lazy so that requireContext is only called after the fragment is attached. The
     * first use of each comes from setupPresenter in onCreateView.
     */
    private val antiTheftDataBase: AntiTheftDataBase by lazy {
        AntiTheftDataBase.getInstance(requireContext())
    }
    private val antiTheftPreferences: AntiTheftPreferences by lazy {
        AntiTheftPreferences(requireContext())
    }
    private val securePreferences by lazy {
        SecurePreferences.getInstance(requireContext())
    }
    private val permissionHandler: PermissionHandler by lazy {
        PermissionHandler()
    }

    /**
     * Read from the arguments in onCreate. It controls the guide link on the login view and is
     * also passed to the disclosure fragment.
     */
    private var showMsecGuideLink: Boolean = false
    /**
     * Holds one launcher per PermissionType value, so the !! lookups below always find an entry.
     * The launchers are registered in onCreate because fragments must register activity result
     * launchers before they are created.
     */
    private lateinit var permissionLauncher: Map<PermissionType, ActivityResultLauncher<PermissionType>>

    /**
     * Registered in a field initializer to meet the same registration deadline. Scan results
     * arrive in handleQrScannerResult.
     */
    private val qrScannerLauncher: ActivityResultLauncher<ScanOptions> = registerForActivityResult(
        ScanContract(), ::handleQrScannerResult
    )

    companion object {
        private const val SHOW_MSEC_GUIDE_LINK_KEY = "SHOW_MSEC_GUIDE_LINK_KEY"

        // Stores the guide flag in the arguments bundle, which the system restores when it
        // recreates the fragment; a constructor parameter would be lost then.
        fun newInstance(enableMsecGuide: Boolean) = AntiTheftFragment().apply {
            arguments = Bundle().apply {
                putBoolean(SHOW_MSEC_GUIDE_LINK_KEY, enableMsecGuide)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Navigation is optional. If the host does not implement INavigationCallback, the error is
        // only logged and startDisclosureFragment later does nothing.
        when (context) {
            is INavigationCallback -> navigationCallback = context
            else -> Log.error(Flow.ANTI_THEFT, AntiTheftFragment::class.java, "The host activity must implement the INavigationCallback")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The four cards are included layouts of the root binding. Their bindings, plus the login
        // and feature sub-views of the action center card, are kept in fields for the listeners
        // and callbacks.
        val rootViewBinding = FragmentAntitheftBinding.inflate(inflater, container, false)
        mobileSecurityCenterBinding = rootViewBinding.includeCardViewMsec
        msecFeatureViewBinding = mobileSecurityCenterBinding?.featureView
        msecLoginViewBinding = mobileSecurityCenterBinding?.connectionView
        theftLocationViewBinding = rootViewBinding.includeCardViewTheftLocation
        theftPreventionViewBinding = rootViewBinding.includeCardViewTheftPrevention
        lockScreenViewBinding = rootViewBinding.includeCardViewLockScreen

        // Must run after the bindings exist. It reads the lateinit handler, so it fails here if
        // setActionCenterHandler was never called.
        setupPresenter()
        return rootViewBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to false when the fragment was created without arguments instead of through
        // newInstance.
        showMsecGuideLink = arguments?.getBoolean(SHOW_MSEC_GUIDE_LINK_KEY) ?: false
        // Each launcher's callback captures its own permission type, so the shared result handler
        // knows which request came back.
        permissionLauncher = PermissionType.values().associateWith { permissionType ->
            this.registerForActivityResult(RequestPermissionTypeContract()) {
                handlePermissionResult(it, permissionType)
            }
        }
    }

    /**
     * An all-granted result goes straight to the presenter. Otherwise only the keys mapped to
     * false are passed on; for example, {A=true, B=false} yields [B].
     */
    private fun handlePermissionResult(result: Map<String, Boolean>, permissionType: PermissionType) {
        if (arePermissionsGranted(result)) {
            presenter.onPermissionGranted(permissionType)
        } else {
            val deniedPermissionList = result.filter { !it.value }.keys.toList()
            handlePermissionResultDenied(permissionType, deniedPermissionList)
        }
    }

    /**
     * Asks the presenter which action center view to show, wires the theft prevention switches,
     * and builds the location snackbar now that requireView works.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.checkActionCenterConnection()
        setTheftPreventionListener()
        setupLockScreenCardView()
        locationPermissionSnackbar = getLocationPermissionSnackBar()
    }

    /**
     * Runs again whenever the user comes back, for example from system settings. Permissions, lock
     * screen security and device admin state are therefore re-read on each resume instead of being
     * cached. The preference listener is also registered here.
     */
    override fun onResume() {
        super.onResume()
        antiTheftPreferences.registerListener(this)
        setupLockScreenCardView()
        setupSimCardProtection()
        presenter.checkLocationPermissionStillGiven(permissionHandler, requireContext())
        val deviceLockScreenSecure = LockScreen.isDeviceLockScreenSecure(requireContext())
        val deviceAdminGranted = deviceAdminHandler.isDeviceAdminPermissionGranted(requireContext())
        val deviceConnected = antiTheftPreferences.isDeviceConnectedToActionCenter()
        // The three values are read fresh and combined in handleFeatureSwitchesUpdate to decide
        // which switches are enabled and checked.
        handleFeatureSwitchesUpdate(deviceLockScreenSecure, deviceAdminGranted, deviceConnected)
        updateActionCenterConnectionText()
        presenter.checkPhonePermissionStillGiven(permissionHandler)
    }

    /**
     * Summarises the four remote switches in one status text: all on picks green, all off picks
     * red, and any mix picks yellow. For example, alarm and location on with lock and wipe off
     * gives yellow. A missing binding counts as off.
     */
    override fun updateActionCenterConnectionText() {
        val allowAlarmEnabled = msecFeatureViewBinding?.switchAllowAlarm?.isChecked == true
        val allowLocationEnabled = msecFeatureViewBinding?.switchAllowLocation?.isChecked == true
        val allowRemoteLockEnabled = msecFeatureViewBinding?.switchAllowRemoteLock?.isChecked == true
        val allowWipeEnabled = msecFeatureViewBinding?.switchAllowWipe?.isChecked == true
        when {
            allowAlarmEnabled && allowLocationEnabled && allowRemoteLockEnabled && allowWipeEnabled -> msecFeatureViewBinding?.textViewConnectionStatusDescription?.setText(R.string.mobile_security_center_state_green)
            !allowAlarmEnabled && !allowLocationEnabled && !allowRemoteLockEnabled && !allowWipeEnabled -> msecFeatureViewBinding?.textViewConnectionStatusDescription?.setText(R.string.mobile_security_center_state_red)
            else -> msecFeatureViewBinding?.textViewConnectionStatusDescription?.setText(R.string.mobile_security_center_state_yellow)
        }
    }

    /**
     * Because the SIM switch listener acts only while the switch is pressed, unchecking it here
     * does not start a permission request or a deactivation.
     */
    override fun onPhonePermissionRevoked() {
        theftPreventionViewBinding?.switchActivateSimCardProtection?.isChecked = false
    }

    /**
     * Hides the SIM warning and lets the presenter handle an admin-dependent feature being
     * switched off.
     */
    override fun onSimCardProtectionDeactivated() {
        theftPreventionViewBinding?.simCardAttentionWarning?.visibility = View.GONE
        presenter.onAdminFeatureDeactivated()
    }

    override fun onDeviceAdminFeaturesDeactivated() {
        lockScreenViewBinding?.switchDeviceAdmin?.isChecked = false
    }

    /**
     * The listener and presenter are detached before the bindings are cleared, so later preference
     * changes or presenter callbacks no longer reach the discarded views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        antiTheftPreferences.unregisterListener(this)
        presenter.detachView()
        mobileSecurityCenterBinding = null
        msecFeatureViewBinding = null
        msecLoginViewBinding = null
        theftLocationViewBinding = null
        theftPreventionViewBinding = null
        lockScreenViewBinding = null
    }

    private fun handleQrScannerResult(scanResult: ScanIntentResult) {
        Log.debug(Flow.ANTI_THEFT, AntiTheftFragment::class.java, "Camera found a qr code result.")
        val contents = scanResult.contents
        // Empty or missing contents, as on a cancelled scan, are only logged and nothing is shown
        // to the user.
        if (!contents.isNullOrEmpty()) {
            val uri = Uri.parse(contents)
            handleScannerRequestCode(uri)
        } else {
            Log.debug(
                Flow.ANTI_THEFT,
                AntiTheftFragment::class.java,
                "Camera found a qr code result but content was null or empty."
            )
        }
    }

    /**
     * Creates a new card helper on each call, refreshes the lock screen state from the current
     * view, and registers a callback. When admin permission is revoked, that callback clears the
     * admin-dependent switches through onAdminPermissionRevoked.
     */
    private fun setupLockScreenCardView() {
        val lockScreenCardView = LockScreenCardView()
        lockScreenCardView.updateLockScreenState(requireView())
        lockScreenCardView.addCheckListener(
            requireActivity()
        ) { onAdminPermissionRevoked() }
        // Fills the description template's placeholder with the app name stored in preferences.
        lockScreenViewBinding?.textViewLockScreenDescription?.let {
            it.text = String.format(
                getString(R.string.text_view_lock_screen_description),
                antiTheftPreferences.getAppName()
            )
        }
    }

    /**
     * Writes the handler's header and base URL into preferences first, so they are already present
     * in the preferences object handed to the repository and the presenter.
     */
    private fun setupPresenter() {
        val header: String = handler.getBase64Header()
        val baseUrl: String = handler.getBaseUrl()

        antiTheftPreferences.setHeader(header)
        antiTheftPreferences.setBaseUrl(baseUrl)

        val remoteDataSourceConnection =
            ActionCenterRepository(
                antiTheftPreferences,
                securePreferences,
                antiTheftDataBase
            )
        presenter = AntiTheftFragmentPresenter(
            view = this,
            repository = remoteDataSourceConnection,
            activity = requireActivity(),
            antiTheftPreferences = antiTheftPreferences,
            securePreferences = securePreferences,
            antiTheftDataBase = antiTheftDataBase,
            permissionHandler = permissionHandler
        )
    }

    /**
     * The headphone and low-battery listeners are attached here and again in
     * addFeatureViewClickListener. A switch keeps only one checked-change listener, so the second
     * call replaces the first rather than adding to it.
     */
    private fun setTheftPreventionListener() {
        addActivateHeadphoneProtectionListener()
        addActivateSimCardProtectionListener()
        addLowBatteryLocateListener()
    }

    /**
     * Hides the SIM protection row when the SIM state is unknown. Later visibility writes override
     * earlier ones, so the warning ends up visible only when a SIM state is known and protection
     * is stored as active.
     */
    private fun setupSimCardProtection() {
        val isSimcardProtectionActivated =
            theftPreventionViewBinding?.switchActivateSimCardProtection?.isChecked == true
        if (isSimcardProtectionActivated) {
            theftPreventionViewBinding?.simCardAttentionWarning?.visibility = View.VISIBLE
        }
        val telephonyManager: TelephonyManager =
            requireContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Any state other than SIM_STATE_UNKNOWN counts as having a SIM here.
        val hasSimCard =
            !(telephonyManager.simState == TelephonyManager.SIM_STATE_UNKNOWN)
        theftPreventionViewBinding?.viewDividerHeadphone?.visibility =
            if (hasSimCard) View.VISIBLE else View.GONE
        theftPreventionViewBinding?.switchActivateSimCardProtection?.visibility =
            if (hasSimCard) View.VISIBLE else View.GONE
        theftPreventionViewBinding?.textViewSimCardProtectionDescription?.visibility =
            if (hasSimCard) View.VISIBLE else View.GONE
        theftPreventionViewBinding?.simCardAttentionWarning?.visibility =
            if (hasSimCard) View.VISIBLE else View.GONE
        if (!antiTheftPreferences.isSimCardProtectionActivated()) {
            theftPreventionViewBinding?.simCardAttentionWarning?.visibility = View.GONE
        }
    }

    /**
     * A denied phone permission first turns SIM protection off through the presenter and then
     * shows the dialogs. Camera and location denials only get the dialogs, and any other type is
     * just logged.
     */
    private fun handlePermissionResultDenied(permissionType: PermissionType?, deniedPermissionList: List<String>) {
        when (permissionType) {
            PermissionType.PHONE_STATE_PERMISSION -> {
                presenter.handleSimCardProtectionDeactivation()
                onPermissionDenied(deniedPermissionList, permissionType)
                Log.debug(
                    Flow.PERMISSIONS,
                    AntiTheftFragment::class.java,
                    "PHONE_STATE_PERMISSION was not given."
                )
            }

            PermissionType.CAMERA_PERMISSION,
            PermissionType.LOCATION_PERMISSION_FOREGROUND_REMOTE_LOCATE,
            PermissionType.LOCATION_PERMISSION_FOREGROUND_LOW_BATTERY,
            PermissionType.LOCATION_PERMISSION_FULL_LOW_BATTERY,
            PermissionType.LOCATION_PERMISSION_FULL_REMOTE_LOCATE -> {
                onPermissionDenied(deniedPermissionList, permissionType)
            }

            else -> Log.debug(
                Flow.PERMISSIONS,
                AntiTheftFragment::class.java,
                "PermissionType: $permissionType not handled here."
            )
        }
    }

    /**
     * Needs at least one entry and no false value. {} counts as denied, {A=true, B=false} as
     * denied, and {A=true} as granted.
     */
    private fun arePermissionsGranted(result: Map<String, Boolean>): Boolean {
        return result.isNotEmpty() && result.values.contains(false).not()
    }

    /**
     * Both dialogs are built up front, and the permission handler decides which one to show for
     * the denied list.
     */
    private fun onPermissionDenied(deniedPermissionList: List<String>, permissionType: PermissionType?) {
        if (permissionType != null) {
            val rationaleDialog = getPermissionRationalDialog(permissionType)
            val dialogPermanentlyDenied = getPermissionDeniedPermanentlyDialog(permissionType)

            permissionHandler.handleOnPermissionDenied(
                requireActivity(),
                rationaleDialog,
                dialogPermanentlyDenied,
                deniedPermissionList,
                permissionType
            )
        }
    }

    private fun getPermissionDeniedPermanentlyDialog(
        permissionType: PermissionType
    ): PermissionDeniedPermanentlyDialog {
        // The dismiss callback needs the dialog itself. A nullable local is therefore captured by
        // the lambda and assigned right after construction, before the callback can run.
        var permissionDeniedPermanentlyDialog: PermissionDeniedPermanentlyDialog? = null
        val dialog = PermissionDeniedPermanentlyDialog(
            requireActivity(),
            permissionType,
            permissionHandler
        ) { permissionDeniedPermanentlyDialog?.dismiss() }
        permissionDeniedPermanentlyDialog = dialog
        return dialog
    }

    private fun getPermissionRationalDialog(
        permissionType: PermissionType
    ): PermissionRationalDialog {
        var permissionRationalDialog: PermissionRationalDialog? = null
        // Receives the launcher for the same permission type, so that asking again from the
        // rationale dialog feeds back into handlePermissionResult.
        val dialog = PermissionRationalDialog(
            permissionLauncher[permissionType]!!,
            requireContext(),
            permissionType
        ) { permissionRationalDialog?.dismiss() }
        permissionRationalDialog = dialog
        return dialog
    }

    /**
     * Low-battery locate is enabled only while connected, and checked only when it is both stored
     * active and connected. Remote lock, wipe, headphone and SIM switches need a secure lock
     * screen and device admin; without both they are disabled, unchecked, and their preferences
     * set to false. For example, a secure lock screen without admin turns all four off. Location
     * and alarm always mirror their preferences.
     */
    private fun handleFeatureSwitchesUpdate(
        deviceLockScreenSecure: Boolean,
        deviceAdminGranted: Boolean,
        deviceConnected: Boolean
    ) {
        theftLocationViewBinding?.switchActivateLowBatteryProtection?.isEnabled = deviceConnected
        msecFeatureViewBinding?.switchAllowRemoteLock?.isEnabled =
            deviceLockScreenSecure && deviceAdminGranted
        msecFeatureViewBinding?.switchAllowWipe?.isEnabled =
            deviceLockScreenSecure && deviceAdminGranted

        theftPreventionViewBinding?.switchActivateHeadphoneProtection?.isEnabled =
            deviceLockScreenSecure && deviceAdminGranted
        theftPreventionViewBinding?.switchActivateSimCardProtection?.isEnabled =
            deviceLockScreenSecure && deviceAdminGranted
        // Changing isChecked fires the location and alarm listeners once showFeatureView has
        // attached them. Those listeners have no isPressed guard, so the presenter and preferences
        // see these updates too.
        msecFeatureViewBinding?.switchAllowLocation?.isChecked =
            antiTheftPreferences.isRemoteLocationAllowed()
        msecFeatureViewBinding?.switchAllowAlarm?.isChecked =
            antiTheftPreferences.isRemoteAlarmAllowed()
        theftLocationViewBinding?.switchActivateLowBatteryProtection?.isChecked =
            antiTheftPreferences.isBatteryLocationActivated() && deviceConnected
        if (deviceLockScreenSecure && deviceAdminGranted) {
            msecFeatureViewBinding?.switchAllowRemoteLock?.isChecked =
                antiTheftPreferences.isRemoteLockAllowed()
            msecFeatureViewBinding?.switchAllowWipe?.isChecked =
                antiTheftPreferences.isRemoteWipeAllowed()
            theftPreventionViewBinding?.switchActivateHeadphoneProtection?.isChecked =
                antiTheftPreferences.isHeadphoneProtectionActivated()
            theftPreventionViewBinding?.switchActivateSimCardProtection?.isChecked =
                antiTheftPreferences.isSimCardProtectionActivated()
        } else {
            // Preferences are written first. If the listeners are attached, the unchecks below
            // then run the lock and wipe listeners, which write the same false values and call
            // onAdminFeatureDeactivated.
            antiTheftPreferences.setRemoteLockAllowed(false)
            antiTheftPreferences.setRemoteWipeAllowed(false)
            antiTheftPreferences.setSimCardProtectionActivated(false)
            antiTheftPreferences.setHeadphoneProtectionActivated(false)

            msecFeatureViewBinding?.switchAllowRemoteLock?.isChecked = false
            msecFeatureViewBinding?.switchAllowWipe?.isChecked = false
            theftPreventionViewBinding?.switchActivateHeadphoneProtection?.isChecked = false
            theftPreventionViewBinding?.switchActivateSimCardProtection?.isChecked = false
            theftPreventionViewBinding?.simCardAttentionWarning?.visibility = View.GONE
        }
    }

    /**
     * A recognized code fills the activation field, and its text watcher then re-evaluates the
     * connect button. An empty result shows the QR error snackbar instead.
     */
    private fun handleScannerRequestCode(uri: Uri?) {
        val token = getConnectionCode(uri)
        if (token.isNotEmpty()) {
            msecLoginViewBinding?.editTextActivationCode?.setText(token)
            Log.debug(Flow.MSEC, AntiTheftFragment::class.java, "token from ActionCenter received.")
        } else {
            showSnackbar(R.string.msec_qr_code_error_message)
        }
    }

    /**
     * Only URIs whose scheme and host equal the two string resources yield a code. The code is the
     * path with every slash removed; for example, path /AB12/ gives AB12. Any other URI gives an
     * empty string.
     */
    private fun getConnectionCode(uri: Uri?): String {
        val scheme: String? = uri?.scheme
        val host: String? = uri?.host
        var token = ""
        if (TextUtils.equals(scheme, getString(R.string.ac_qr_code_ident)) && TextUtils.equals(host, getString(R.string.ac_qr_code_value))) {
            token = uri?.path?.replace("/", "").toString()
        }
        return token
    }

    /**
     * Stops the progress animation first so the connect button works again. Codes 406 and 409 get
     * their own messages shown for 8000 ms, and other codes get the generic message. The code is
     * appended, as in " (406)".
     */
    override fun showErrorDialog(errorCode: Int) {
        showProgressCircle(false)
        when (errorCode) {
            406 -> {
                showSnackbar(
                    R.string.msec_error_token_invalid,
                    8000,
                    " ($errorCode)"
                )
            }

            409 -> {
                showSnackbar(
                    R.string.msec_error_token_used,
                    8000,
                    " ($errorCode)"
                )
            }

            else -> {
                showSnackbar(R.string.msec_error_message, Snackbar.LENGTH_LONG, " ($errorCode)")
            }
        }
    }

    /**
     * Sends the device name typed on the login view with the handler's common settings and machine
     * name. A missing access key is sent as an empty string.
     */
    override fun onLoginSuccess(actionCenterId: Int, actionCenterToken: String) {
        val deviceName = msecLoginViewBinding?.editTextDeviceName?.text.toString()
        val commonSettings = handler.getCommonSettings()
        commonSettings.name = deviceName
        presenter.sendCommonSettings(
            securePreferences.getAcAccessKey() ?: "",
            handler.getMachineName(),
            actionCenterToken,
            commonSettings
        )
    }

    /**
     * Swaps the login layout for the feature layout and attaches the feature and logout listeners
     * each time it is shown.
     */
    override fun showFeatureView() {
        mobileSecurityCenterBinding?.actionCenterCardView?.visibility = View.VISIBLE
        msecLoginViewBinding?.constraintLayoutLoginMsec?.visibility = View.GONE
        msecFeatureViewBinding?.constraintLayoutFeaturesMobileSecurityCenter?.visibility = View.VISIBLE
        addFeatureViewClickListener()
        logoutButtonListener()
    }

    /**
     * Recomputes every switch from the same three inputs used in onResume.
     */
    override fun resetActionCenterConnection() {
        val deviceLockScreenSecure = LockScreen.isDeviceLockScreenSecure(requireContext())
        val deviceAdminGranted =
            deviceAdminHandler.isDeviceAdminPermissionGranted(requireContext())
        val deviceConnected = antiTheftPreferences.isDeviceConnectedToActionCenter()
        handleFeatureSwitchesUpdate(deviceLockScreenSecure, deviceAdminGranted, deviceConnected)
    }

    override fun deleteActivationCode() {
        msecLoginViewBinding?.editTextActivationCode?.setText("")
    }

    private fun addFeatureViewClickListener() {
        addActionCenterEventHistoryButtonListener()
        addAllowRemoteLocationSwitchListener()
        addAllowRemoteAlarmSwitchListener()
        addAllowRemoteLockSwitchListener()
        addAllowRemoteWipeSwitchListener()
        addActivateHeadphoneProtectionListener()
        addLowBatteryLocateListener()
    }

    private fun addActivateSimCardProtectionListener() {
        // Acts only on user presses. Turning the switch on asks the presenter to request phone
        // state permission, whose result returns through handlePermissionResult. Turning it off
        // hands deactivation to the presenter.
        theftPreventionViewBinding?.switchActivateSimCardProtection?.setOnCheckedChangeListener { switch, isChecked ->
            if (switch.isPressed) {
                if (isChecked) {
                    val phonePermissionType = PermissionType.PHONE_STATE_PERMISSION
                    presenter.requestPermission(
                        permissionHandler,
                        phonePermissionType,
                        permissionLauncher[phonePermissionType]!!
                    )
                } else {
                    presenter.handleSimCardProtectionDeactivation()
                }
            }
        }
    }

    /**
     * Runs after phone state permission is granted. It checks the switch, shows the warning,
     * stores the active flag and saves the SIM serial through SimCardHandler.
     */
    override fun onPhonePermissionSuccess() {
        val simCardHandler = SimCardHandler()
        theftPreventionViewBinding?.switchActivateSimCardProtection?.isChecked = true
        theftPreventionViewBinding?.simCardAttentionWarning?.visibility = View.VISIBLE
        antiTheftPreferences.setSimCardProtectionActivated(true)
        simCardHandler.saveSimSerialNumber(requireContext(), antiTheftPreferences, securePreferences)
    }

    private fun addActionCenterEventHistoryButtonListener() {
        // Adds the history fragment to the parent fragment manager under a fixed tag, without a
        // back stack entry.
        msecFeatureViewBinding?.buttonShowHistory?.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .add(ActionCenterHistoryFragment.newInstance(), "ActionCenterHistoryFragment")
                .commit()
        }
    }

    private fun addAllowRemoteLocationSwitchListener() {
        // Has no isPressed check, so programmatic changes from handleFeatureSwitchesUpdate also
        // reach the presenter, together with the foreground remote-locate launcher.
        msecFeatureViewBinding?.switchAllowLocation?.setOnCheckedChangeListener { _, isChecked ->
            presenter.onAllowRemoteLocateClicked(
                isChecked,
                SDK_INT,
                permissionLauncher[PermissionType.LOCATION_PERMISSION_FOREGROUND_REMOTE_LOCATE]!!
            )
        }
    }

    private fun addAllowRemoteWipeSwitchListener() {
        // Also reacts to programmatic changes. Turning it off additionally notifies the presenter
        // that an admin feature was disabled, and the status text is refreshed either way.
        msecFeatureViewBinding?.switchAllowWipe?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                antiTheftPreferences.setRemoteWipeAllowed(true)
            } else {
                antiTheftPreferences.setRemoteWipeAllowed(false)
                presenter.onAdminFeatureDeactivated()
            }
            updateActionCenterConnectionText()
        }
    }

    private fun addLowBatteryLocateListener() {
        // The isPressed guard keeps programmatic checks from handleFeatureSwitchesUpdate from
        // re-triggering the presenter and its permission flow.
        theftLocationViewBinding?.switchActivateLowBatteryProtection?.setOnCheckedChangeListener { switch, isChecked ->
            if (switch.isPressed) {
                presenter.onLocateOnLowBatteryClicked(
                    isChecked,
                    SDK_INT,
                    permissionLauncher[PermissionType.LOCATION_PERMISSION_FOREGROUND_LOW_BATTERY]!!
                )
            }
        }
    }

    private fun addAllowRemoteLockSwitchListener() {
        msecFeatureViewBinding?.switchAllowRemoteLock?.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                antiTheftPreferences.setRemoteLockAllowed(true)
            } else {
                antiTheftPreferences.setRemoteLockAllowed(false)
                presenter.onAdminFeatureDeactivated()
            }
            updateActionCenterConnectionText()
        }
    }

    /**
     * Passes admin as not granted whatever its real state, which disables the admin-dependent
     * switches and clears their preferences.
     */
    internal fun onAdminPermissionRevoked() {
        val deviceLockScreenSecure = LockScreen.isDeviceLockScreenSecure(requireContext())
        handleFeatureSwitchesUpdate(deviceLockScreenSecure, false, antiTheftPreferences.isDeviceConnectedToActionCenter())
    }

    private fun addAllowRemoteAlarmSwitchListener() {
        msecFeatureViewBinding?.switchAllowAlarm?.setOnCheckedChangeListener { _, isChecked ->
            antiTheftPreferences.setRemoteAlarmAllowed(isChecked)
            updateActionCenterConnectionText()
        }
    }

    private fun addActivateHeadphoneProtectionListener() {
        // Only user presses change the stored flag; turning it off also notifies the presenter.
        theftPreventionViewBinding?.switchActivateHeadphoneProtection?.setOnCheckedChangeListener { switch, isChecked ->
            if (switch.isPressed) {
                if (isChecked) {
                    antiTheftPreferences.setHeadphoneProtectionActivated(true)
                } else {
                    antiTheftPreferences.setHeadphoneProtectionActivated(false)
                    presenter.onAdminFeatureDeactivated()
                }
            }
        }
    }

    /**
     * Fills the device name field with Build.MODEL each time the login view is shown, then sets up
     * both links and the input listeners.
     */
    override fun showConnectionView() {
        showProgressCircle(false)
        mobileSecurityCenterBinding?.actionCenterCardView?.visibility = View.VISIBLE
        msecFeatureViewBinding?.constraintLayoutFeaturesMobileSecurityCenter?.visibility = View.GONE
        msecLoginViewBinding?.constraintLayoutLoginMsec?.visibility = View.VISIBLE
        msecLoginViewBinding?.editTextDeviceName?.setText(Build.MODEL)
        setupActionCenterConnectionLink()
        setupMsecLitcityGuideLink()
        addConnectionViewListeners()
    }

    /**
     * The span position is taken from the unformatted template. With template "See %s now" and url
     * "x.io", start is 4 and end is 8, which covers the url in "See x.io now". Tapping it opens
     * the msec_url resource, not the displayed text.
     */
    private fun setupActionCenterConnectionLink() {
        val url = getString(R.string.msec_link)
        val description = getString(R.string.msec_description)
        val text = getString(R.string.msec_description, url)
        val spannableString = SpannableString(text)
        val start = description.indexOf("%s")
        val end = start + url.length
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(Intent.ACTION_VIEW)
                        .setData(getString(R.string.msec_url).toUri())
                )
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        msecLoginViewBinding?.textViewMsecDescription?.text = spannableString
        msecLoginViewBinding?.textViewMsecDescription?.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupMsecLitcityGuideLink() {
        val placeholder = getString(R.string.msec_description_guide_placeholder)
        val linkDescription = getString(R.string.msec_description_guide_link)
        val description = getString(R.string.msec_description_guide)

        // The guide line is hidden unless the flag is set and the template contains the
        // placeholder.
        if (!showMsecGuideLink || !description.contains(placeholder)) {
            msecLoginViewBinding?.textViewMsecDescriptionGuide?.visibility = View.GONE
        } else {
            // For example, template "Read {p}." with link text "the guide" becomes "Read the
            // guide.", and the span then covers indices 5 to 14.
            val spannableDescription = description.replace(placeholder, linkDescription)
            val spannableString = SpannableString(spannableDescription)
            val start = spannableDescription.indexOf(linkDescription)
            val end = start + linkDescription.length
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        Intent(Intent.ACTION_VIEW)
                            .setData(getString(R.string.msec_login_description_guide_url).toUri())
                    )
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            msecLoginViewBinding?.textViewMsecDescriptionGuide?.text = spannableString
            msecLoginViewBinding?.textViewMsecDescriptionGuide?.movementMethod = LinkMovementMethod.getInstance()
            msecLoginViewBinding?.textViewMsecDescriptionGuide?.visibility = View.VISIBLE
        }
    }

    private fun addConnectionViewListeners() {
        initConnectionTextViewListeners()
        connectButtonListener()
        qrCodeScannerButtonListener()
    }

    private fun initConnectionTextViewListeners() {
        val deviceNameInputLayout =
            msecLoginViewBinding?.textInputLayoutDeviceNameMsec
        val deviceNameTextView =
            msecLoginViewBinding?.editTextDeviceName
        val codeInputLayout = msecLoginViewBinding?.textInputLayoutActivationCodeMsec
        val codeTextView = msecLoginViewBinding?.editTextActivationCode

        // Connect is only possible while both device name and activation code are filled in
        deviceNameTextView?.doOnTextChanged { text, _, _, _ ->
            deviceNameInputLayout?.error = null
            enableSubmitButton(!text.isNullOrEmpty() && !codeTextView?.text.isNullOrEmpty())
        }
        codeTextView?.doOnTextChanged { text, _, _, _ ->
            codeInputLayout?.error = null
            enableSubmitButton(!text.isNullOrEmpty() && !deviceNameTextView?.text.isNullOrEmpty())
        }
    }

    override fun enableSubmitButton(enable: Boolean) {
        msecLoginViewBinding?.btnConnect?.isEnabled = enable
    }

    override fun startScannerActivity() {
        // Scans QR codes only, with no beep, an empty prompt and rotation allowed; the result goes
        // to handleQrScannerResult.
        qrScannerLauncher.launch(
            ScanOptions().setPrompt("").setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                .setOrientationLocked(false).setBeepEnabled(false)
        )
    }

    /**
     * Switches off both location features in preferences and offers the app settings page through
     * the snackbar.
     */
    override fun onLocationPermissionRevoked() {
        antiTheftPreferences.setBatteryLocationActivated(false)
        antiTheftPreferences.setRemoteLocationAllowed(false)
        showLocationPermissionSnackBar()
    }

    override fun startDisclosureFragment(disclosureBindingNumber: Int) {
        val fragment = PermissionDisclosureFragment.newInstance(disclosureBindingNumber, showMsecGuideLink)
        // Does nothing when the host did not implement INavigationCallback.
        navigationCallback?.startFragment(fragment)
    }

    private fun showLocationPermissionSnackBar() {
        locationPermissionSnackbar?.show()
    }

    @SuppressLint("ShowToast")
    private fun getLocationPermissionSnackBar(): Snackbar {
        // From Android 12 (S) the message asks for precise location, and on older versions for
        // always-allowed location. The action opens this app's details page in system settings.
        val message = if (SDK_INT >= VERSION_CODES.S) {
            getString(R.string.msec_permission_for_precise_location)
        } else {
            getString(R.string.msec_permission_for_location_always)
        }
        return Snackbar.make(
            requireView(),
            message,
            8000
        ).setAction(
            getString(R.string.snackbar_location_permission)
        ) {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireActivity().packageName, null)
            )
            startActivity(intent)
        }.setMaxInlineActionWidth(1).setTextMaxLines(5)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The snackbar is not cleared in onDestroyView, so it is dismissed here if it is still
        // showing.
        if (locationPermissionSnackbar?.isShown == true) {
            locationPermissionSnackbar?.dismiss()
        }
    }

    private fun qrCodeScannerButtonListener() {
        msecLoginViewBinding?.imageViewQrCode?.setOnClickListener {
            // Starts the scanner at once when camera permission is already granted. Otherwise it
            // requests the permission, and the result flows through handlePermissionResult.
            val cameraPermissionGranted =
                permissionHandler.isCameraPermissionGranted(requireContext())
            if (cameraPermissionGranted) {
                presenter.startScanner()
            } else {
                presenter.requestPermission(
                    permissionHandler,
                    PermissionType.CAMERA_PERMISSION,
                    permissionLauncher[PermissionType.CAMERA_PERMISSION]!!
                )
            }
        }
    }

    private fun connectButtonListener() {
        // The button starts disabled until the text watchers see both fields filled, and the click
        // checks both values again. The progress shown after the connect call is turned off by
        // showErrorDialog or showConnectionView.
        msecLoginViewBinding?.btnConnect?.isEnabled = false
        msecLoginViewBinding?.btnConnect?.setOnClickListener {
            val code: String = msecLoginViewBinding?.editTextActivationCode?.text.toString()
            val deviceName = msecLoginViewBinding?.editTextDeviceName?.text.toString()
            if (code.isNotEmpty() && deviceName.isNotEmpty()) {
                securePreferences.setDeviceName(deviceName)
                presenter.connectToActionCenter(code, handler.getMachineName())
                showProgressCircle(true)
            } else {
                showSnackbar(R.string.msec_enter_connection_code)
            }
        }
    }

    private fun showProgressCircle(show: Boolean) {
        // While progress is shown, the button is disabled and its label cleared, so the animated
        // image takes its place. Hiding it restores the label.
        if (show) {
            msecLoginViewBinding?.btnConnect?.isEnabled = false
            msecLoginViewBinding?.btnConnect?.text = ""
            msecLoginViewBinding?.imageViewProgressCircle?.visibility = View.VISIBLE
            (msecLoginViewBinding?.imageViewProgressCircle?.drawable as Animatable).start()
        } else {
            msecLoginViewBinding?.btnConnect?.isEnabled = true
            msecLoginViewBinding?.btnConnect?.text = getText(R.string.msec_connect)
            msecLoginViewBinding?.imageViewProgressCircle?.visibility = View.GONE
            (msecLoginViewBinding?.imageViewProgressCircle?.drawable as Animatable).stop()
        }
    }

    private fun logoutButtonListener() {
        msecFeatureViewBinding?.buttonDisconnectActionCenter?.setOnClickListener {
            // The logout dialog receives the stored access key and token, with missing values sent
            // as empty strings.
            val logoutDialog = LogoutDialog(presenter)
            logoutDialog.showLogoutDialog(
                requireContext(),
                securePreferences.getAcAccessKey() ?: "",
                handler.getMachineName(),
                securePreferences.getAcAccessToken() ?: ""
            )
        }
    }

    /**
     * Must be called before the fragment's view is created, since setupPresenter reads this
     * handler.
     */
    fun setActionCenterHandler(handler: ActionCenterHandler) {
        this.handler = handler
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Only the connection flag updates the UI: the switches are resynced, and on disconnect
        // the login view returns with an empty activation code. Other keys are only logged.
        if (key == requireContext().getString(R.string.preference_is_device_connected)) {
            val deviceLockScreenSecure = LockScreen.isDeviceLockScreenSecure(requireContext())
            val deviceAdminGranted =
                DeviceAdminHandler().isDeviceAdminPermissionGranted(requireContext())
            val deviceConnected = antiTheftPreferences.isDeviceConnectedToActionCenter()
            handleFeatureSwitchesUpdate(deviceLockScreenSecure, deviceAdminGranted, deviceConnected)
            if (!antiTheftPreferences.isDeviceConnectedToActionCenter()) {
                showConnectionView()
                msecLoginViewBinding?.editTextActivationCode?.text?.clear()
            }
        }
        Log.debug(Flow.PREFERENCES, AntiTheftFragment::class.java, "Is Simcard protection activated: ${antiTheftPreferences.isSimCardProtectionActivated()}")
        Log.debug(Flow.PREFERENCES, AntiTheftFragment::class.java, "Is device admin activated: ${antiTheftPreferences.isDeviceAdminGranted()}")
    }

    private fun showSnackbar(
        @StringRes message: Int,
        length: Int = Snackbar.LENGTH_LONG,
        appendix: String = ""
    ) {
        // Does nothing once the view is gone, so late presenter callbacks cannot fail here.
        view?.let { Snackbar.make(it, getString(message) + appendix, length).show() }
    }
}
