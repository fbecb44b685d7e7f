/*
 * Shows the installed apps as a list that the user can filter by permission group and select in
 * bulk to add to or remove from protection. The fragment works as the view for
 * AppControlPresenterImpl. It asks the presenter for data, and the presenter hands results back
 * through the AppItemListView callbacks, such as compareAppsWithProtectedApps, showApps and
 * updateProtectionBadgeVisibility. Filter chips add groups to permissionList and filter
 * appItemList into the adapter. The full list stays untouched. Multi-selection runs through an
 * ActionMode. Removing protection needs a PIN or a biometric check in a dialog before the
 * presenter calls back unprotectApps.
 */
package de.melteza.protection.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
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
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import de.melteza.AppControlPreferences
import de.melteza.appcontrol.R
import de.melteza.appcontrol.databinding.FragmentAppcontrolBinding
import de.melteza.biometrics.BiometricsDialog
import de.melteza.hide
import de.melteza.lockdetection.AppControlUsageStatisticsHandler
import de.melteza.lockdetection.ProtectionHandler
import de.melteza.lockdetection.UsageStatisticsPermissionChecker
import de.melteza.mobile.buildconfig.DefaultPackageNameAccessor
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.packagemanager.AndroidPackageManager
import de.melteza.packagemanager.AppItem
import de.melteza.packagemanager.PackageInteractor
import de.melteza.packagemanager.PermissionGroup
import de.melteza.protection.database.b2c.AppControlDataBase
import de.melteza.protection.database.b2c.entities.ProtectedApp
import de.melteza.settings.view.AppControlActivityHandler
import de.melteza.show
import de.melteza.view.detailview.AppDetailFragment
import kotlinx.coroutines.Dispatchers

/**
 * Acts as the presenter's view, receives row selections from the adapter, and serves as the
 * callback for the contextual action mode that protects or unprotects the selected apps.
 */
class AppControlFragment : Fragment(), AppItemListView, OnItemSelectedListener,
    ActionMode.Callback {

    // viewBinding setup
    private var viewBinding: FragmentAppcontrolBinding? = null

    //Dependencies
    private var biometricsDialog: BiometricsDialog? = null

    /**
     * These delegates are lazy because requireContext only works once the fragment is attached, so
     * they must first be read from onCreate or later.
     */
    private val androidPackageManager: AndroidPackageManager by lazy {
        AndroidPackageManager(requireContext().packageManager)
    }

    private val packageInteractor: PackageInteractor by lazy {
        PackageInteractor(
            context = requireContext(),
            androidPackageManager = androidPackageManager
        )
    }

    /**
     * Permission groups the user has ticked as filter chips. An app passes the filter only if it
     * has every group in this set. Because the set is empty by default, all apps pass until a chip
     * is ticked, and adding the same group twice has no effect.
     */
    private val permissionList: MutableSet<PermissionGroup> = HashSet()

    private val appControlDataBase: AppControlDataBase by lazy {
        AppControlDataBase.getInstance(requireContext())
    }

    private val appControlPreferences: AppControlPreferences by lazy {
        AppControlPreferences(requireContext())
    }

    private val securePreferences: SecurePreferences by lazy {
        SecurePreferences.getInstance(requireContext())
    }

    /**
     * Assigned in onCreate before anything else touches it; any earlier access throws.
     */
    internal lateinit var appControlPresenterImpl: AppControlPresenterImpl
    private var appListItemAdapter: AppListItemAdapter? = null
    private var container: ViewGroup? = null
    /**
     * Captured when the unprotect action is tapped and read later by unprotectApps, after the
     * action mode has already cleared the selection flags on the items.
     */
    private var selectedApps = emptyList<AppItem>()
    /**
     * The full, unfiltered app list, or null until the presenter delivers one. Positions passed to
     * the detail fragment are indices into this list.
     */
    private var appItemList: List<AppItem>? = null
    private lateinit var appControlActivityHandler: AppControlActivityHandler
    /**
     * Guards against starting a second action mode while one is open; reset in
     * onDestroyActionMode.
     */
    private var isActionMode = false
    /**
     * Passed to Snackbar.make as a duration in milliseconds instead of one of the LENGTH
     * constants.
     */
    private val snackBarShowTime = 5000
    private var showOnlySystemApps = false

    /**
     * In this callback the attached activity must implement [AppControlActivityHandler].
     * Otherwise the fragment cannot switch to other fragments and a [ClassCastException] is thrown.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keeps the host so the fragment can later switch to the detail and setup screens through
        // it.
        if (context is AppControlActivityHandler) {
            appControlActivityHandler = context
        } else {
            throw ClassCastException("$context must implement AppControlActivityHandler")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is created before super.onCreate, so it exists before any later lifecycle
        // callback uses it.
        setupPresenter()
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // The dialog is tied to the hosting activity, so it is created here rather than at field
        // initialisation.
        biometricsDialog = BiometricsDialog(requireActivity())
    }

    private fun setupPresenter() {
        appControlPresenterImpl = AppControlPresenterImpl(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without being attached, as Fragment requires. The container is kept
        // so the unprotect dialog layout can be inflated against it later.
        viewBinding = FragmentAppcontrolBinding.inflate(inflater, container, false)
        this.container = container
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.title =
            requireContext().getString(R.string.fragment_application_list_title)
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(
            false
        )
        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addFilterListener()
        // The notification and media chips are hidden by default and only made visible from API
        // 33. Their click listeners are also only registered on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            viewBinding?.chipNotifications?.visibility = View.VISIBLE
            viewBinding?.chipPhotoVideo?.visibility = View.VISIBLE
            viewBinding?.chipMusicAudio?.visibility = View.VISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // A new adapter with an empty list is installed on every resume, and the presenter then
        // reloads the installed apps into it. PREVENT_WHEN_EMPTY delays restoring the scroll
        // position until the adapter has rows.
        viewBinding?.recyclerViewAppList?.setHasFixedSize(true)
        viewBinding?.recyclerViewAppList?.layoutManager = LinearLayoutManager(activity)
        appListItemAdapter = AppListItemAdapter(ArrayList(), this).apply {
            stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        viewBinding?.recyclerViewAppList?.adapter = appListItemAdapter
        appControlPresenterImpl.getInstalledApps(
            packageInteractor = packageInteractor,
            coroutineScope = lifecycleScope,
            ioDispatcher = Dispatchers.IO,
            mainDispatcher = Dispatchers.Main
        )
        // Reapplies any filter that survived from before the pause. This works on whatever
        // appItemList holds at this moment; if nothing has been loaded yet, applyFilterList does
        // nothing.
        keepSelectedChipsIfNotEmpty()
        checkPermissionState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here turns every later viewBinding?. call into a no-op once the
        // view is gone.
        viewBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached only when the fragment itself is destroyed, not when the view
        // goes, because it was created in onCreate.
        appControlPresenterImpl.detachView()
    }

    /**
     * Builds a new set of collaborators on each call rather than reusing the lazy fields.
     */
    private fun checkPermissionState() {
        appControlPresenterImpl.checkPermissionState(
            appControlPreferences = AppControlPreferences(requireContext()),
            appControlAppIntegrationHandler = AppControlUsageStatisticsHandler(
                requireContext(),
                DefaultPackageNameAccessor(requireContext())
            ),
            usageStatisticsPermissionChecker = UsageStatisticsPermissionChecker(requireContext()),
            protectionHandler = ProtectionHandler(),
            context = requireContext(),
            securePreferences = SecurePreferences.getInstance(requireContext())
        )
    }

    private fun unSelectAllFilters() {
        viewBinding?.chipGroupChoice?.clearCheck()
    }

    /**
     * Rebuilds the summary row from scratch, adding one read-only chip per group in permissionList
     * with the group's header text. The remove button only becomes visible once at least one chip
     * has been added, so an empty permissionList leaves its visibility unchanged.
     */
    private fun showSelectedChips() {
        viewBinding?.chipSelectedFilter?.removeAllViews()
        permissionList.forEach {
            val chip = Chip(viewBinding?.chipSelectedFilter?.context)
            chip.text = context?.resources?.getString(it.headerStringResource)
            chip.isClickable = false
            chip.setChipBackgroundColorResource(R.color.material_chip_background_color)
            viewBinding?.chipSelectedFilter?.addView(chip)
            if ((viewBinding?.chipSelectedFilter?.childCount ?: 0) != 0) {
                viewBinding?.removeSelectedChips?.visibility = View.VISIBLE
                viewBinding?.removeSelectedChips?.setOnClickListener {
                    removeSelectedChips()
                }
            }
        }
    }

    /**
     * Clears the summary row, the set of groups and every checked chip, then refilters. With
     * permissionList empty, every app passes again and the full list is shown.
     */
    private fun removeSelectedChips() {
        viewBinding?.chipSelectedFilter?.removeAllViews()
        viewBinding?.removeSelectedChips?.visibility = View.INVISIBLE
        permissionList.clear()
        unSelectAllFilters()
        showOnlySystemApps = false
        applyFilterList()
    }

    /**
     * Used after a resume to switch straight to the summary row when filters are still active, so
     * the choice chips and the list stay consistent with permissionList.
     */
    private fun keepSelectedChipsIfNotEmpty(){
        if (permissionList.isNotEmpty()) {
            viewBinding?.chipGroupChoice?.hide()
            viewBinding?.chipSelectedFilter?.show()
            showSelectedChips()
            applyFilterList()
        }
    }

    /**
     * Every chip follows the same pattern: when clicked, it adds or removes its own permission
     * group and refilters the list.
     */
    private fun addFilterListener() {
        addChipStorageClickListener()
        addChipCameraClickListener()
        addChipPhoneClickListener()
        addChipLocationClickListener()
        addChipContactsClickListener()
        addChipSensorsClickListener()
        addChipSmsClickListener()
        addChipCalenderClickListener()
        addChipMicrophoneClickListener()
        addChipCallLogClickListener()
        addChipSystemAppClickListener()
        addChipNotificationsClickListener()
        addChipPhotoVideoClickListener()
        addChipMusicAudioClickListener()
    }

    private fun addChipSystemAppClickListener() {
        viewBinding?.chipSystemApp?.setOnClickListener {
            // Read inside the click listener, the chip has already toggled its state, so true
            // means the user has just ticked it. Example: ticking SMS while CAMERA is set makes
            // the set {CAMERA, SMS}.
            val isChecked = viewBinding?.chipSystemApp?.isChecked == true
            if (isChecked) {
                permissionList.add(PermissionGroup.SYSTEM_APP)
            } else {
                permissionList.remove(PermissionGroup.SYSTEM_APP)
            }
            applyFilterList()
        }
    }

    private fun addChipCallLogClickListener() {
        viewBinding?.chipCallLog?.setOnClickListener {
            val isChecked = viewBinding?.chipCallLog?.isChecked == true
            if (isChecked) {
                permissionList.add(PermissionGroup.CALL_LOG)
            } else {
                permissionList.remove(PermissionGroup.CALL_LOG)
            }
            applyFilterList()
        }
    }

    private fun addChipMicrophoneClickListener() {
        viewBinding?.chipMicrophone?.setOnClickListener {
            val isChecked = viewBinding?.chipMicrophone?.isChecked == true
            if (isChecked) {
                permissionList.add(PermissionGroup.MICROPHONE)
            } else {
                permissionList.remove(PermissionGroup.MICROPHONE)
            }
            applyFilterList()
        }
    }

    private fun addChipCalenderClickListener() {
        viewBinding?.chipCalendar?.setOnClickListener {
            val isChecked = viewBinding?.chipCalendar?.isChecked == true
            if (isChecked) {
                permissionList.add(PermissionGroup.CALENDAR)
            } else {
                permissionList.remove(PermissionGroup.CALENDAR)
            }
            applyFilterList()
        }
    }

    /**
     * Toggles between the choice chip group and the summary row of active filters. Hiding the
     * summary also empties it and hides its remove button; the filter itself stays in force.
     */
    fun updateFilterVisibility() {
        if (viewBinding?.chipGroupChoice?.visibility == View.VISIBLE) {
            viewBinding?.chipGroupChoice?.hide()
            showSelectedChips()
            viewBinding?.chipSelectedFilter?.show()
        } else {
            viewBinding?.chipGroupChoice?.show()
            viewBinding?.chipSelectedFilter?.hide()
            viewBinding?.chipSelectedFilter?.removeAllViews()
            viewBinding?.removeSelectedChips?.visibility = View.INVISIBLE
        }
    }

    private fun addChipSmsClickListener() {
        viewBinding?.chipSMS?.setOnClickListener {
            val isChecked = viewBinding?.chipSMS?.isChecked == true
            if (isChecked) {
                permissionList.add(PermissionGroup.SMS)
            } else {
                permissionList.remove(PermissionGroup.SMS)
            }
            applyFilterList()
        }
    }

    private fun addChipSensorsClickListener() {
        viewBinding?.chipSensors?.setOnClickListener {
            val isChecked = viewBinding?.chipSensors?.isChecked == true
            if (isChecked) {
                permissionList.add(PermissionGroup.SENSORS)
            } else {
                permissionList.remove(PermissionGroup.SENSORS)
            }
            applyFilterList()
        }
    }

    private fun addChipContactsClickListener() {
        viewBinding?.chipContacts?.setOnClickListener {
            val isChecked = viewBinding?.chipContacts?.isChecked == true
            if (isChecked) {
                permissionList.add(PermissionGroup.CONTACTS)
            } else {
                permissionList.remove(PermissionGroup.CONTACTS)
            }
            applyFilterList()
        }
    }

    private fun addChipLocationClickListener() {
        viewBinding?.chipLocation?.setOnClickListener {
            val isChecked = viewBinding?.chipLocation?.isChecked == true
            if (isChecked) {
                permissionList.add(PermissionGroup.LOCATION)
            } else {
                permissionList.remove(PermissionGroup.LOCATION)
            }
            applyFilterList()
        }
    }

    private fun addChipPhoneClickListener() {
        viewBinding?.chipPhoneState?.setOnClickListener {
            val isChecked = viewBinding?.chipPhoneState?.isChecked == true
            if (isChecked) {
                permissionList.add(PermissionGroup.PHONE)
            } else {
                permissionList.remove(PermissionGroup.PHONE)
            }
            applyFilterList()
        }
    }

    private fun addChipCameraClickListener() {
        viewBinding?.chipCamera?.setOnClickListener {
            val isChecked = viewBinding?.chipCamera?.isChecked == true
            if (isChecked) {
                permissionList.add(PermissionGroup.CAMERA)
            } else {
                permissionList.remove(PermissionGroup.CAMERA)
            }
            applyFilterList()
        }
    }

    private fun addChipStorageClickListener() {
        viewBinding?.chipStorage?.setOnClickListener {
            val isChecked = viewBinding?.chipStorage?.isChecked == true
            if (isChecked) {
                permissionList.add(PermissionGroup.STORAGE)
            } else {
                permissionList.remove(PermissionGroup.STORAGE)
            }
            applyFilterList()
        }
    }

    private fun addChipNotificationsClickListener() {
        // Registered only from API 33, matching the version check in onViewCreated that makes this
        // chip visible.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            viewBinding?.chipNotifications?.setOnClickListener {
                val isChecked = viewBinding?.chipNotifications?.isChecked == true
                if (isChecked) {
                    permissionList.add(PermissionGroup.NOTIFICATIONS)
                } else {
                    permissionList.remove(PermissionGroup.NOTIFICATIONS)
                }
                applyFilterList()
            }
        }
    }

    private fun addChipPhotoVideoClickListener() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            viewBinding?.chipPhotoVideo?.setOnClickListener {
                val isChecked = viewBinding?.chipPhotoVideo?.isChecked == true
                if (isChecked) {
                    permissionList.add(PermissionGroup.PHOTO_VIDEO)
                } else {
                    permissionList.remove(PermissionGroup.PHOTO_VIDEO)
                }
                applyFilterList()
            }
        }
    }

    private fun addChipMusicAudioClickListener() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            viewBinding?.chipMusicAudio?.setOnClickListener {
                val isChecked = viewBinding?.chipMusicAudio?.isChecked == true
                if (isChecked) {
                    permissionList.add(PermissionGroup.MUSIC_AUDIO)
                } else {
                    permissionList.remove(PermissionGroup.MUSIC_AUDIO)
                }
                applyFilterList()
            }
        }
    }

    /**
     * Filters the full list and sends the result to the adapter with isFilterList set to true, so
     * appItemList keeps every app. Example: with {CAMERA, LOCATION} selected, an app whose
     * permissions are only {CAMERA} is left out. With no app loaded yet, nothing happens.
     */
    override fun applyFilterList() {
        appItemList?.let { list ->
            val filterList = list.filter {
                it.permissions.containsAll(permissionList)
            }.toMutableList()
            showApps(filterList, true)
        }
    }

    override fun compareAppsWithProtectedApps(appItems: List<AppItem>) {
        // The full list is stored first, so the later protection callbacks have a list to work on.
        this.appItemList = appItems
        appControlPresenterImpl.loadProtectedAppsFromDatabase(
            packageInteractor = packageInteractor,
            appControlDataBase = appControlDataBase,
            appControlPreferences = appControlPreferences
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun updateProtectionBadgeVisibility(appItems: List<AppItem>) {
        // Replaces the full list and redraws every row, because many protection flags may have
        // changed at once.
        this.appItemList = appItems
        appListItemAdapter?.notifyDataSetChanged()
    }

    /**
     * appPosition is an index into the full list, as sent to the detail fragment. An index outside
     * that list throws, and a null list makes this a no-op. The flag is changed on the item
     * itself.
     */
    fun updateProtectionBadgeVisibilityForItem(appPosition: Int, isProtected: Boolean) {
        appItemList?.let { appItems ->
            val appItem = appItems[appPosition]
            appItem.isProtected = isProtected
            // The adapter may hold the filtered list, so it finds the row by the item itself.
            appListItemAdapter?.notifyAppChanged(appItem)
        }
    }

    override fun filterProtectedApps(list: List<ProtectedApp>?) {
        appItemList?.let {
            appControlPresenterImpl.filterProtectedApps(
                packageInteractor = packageInteractor,
                fullAppItemList = it,
                appsFromDatabase = list
            )
        }
    }

    /**
     * Only unfiltered deliveries replace the full list; filtered ones just change what the adapter
     * shows.
     */
    override fun showApps(apps: List<AppItem>, isFilterList: Boolean) {
        if(!isFilterList){
            appItemList = apps
        }
        appListItemAdapter?.updateApps(apps)
    }

    override fun unprotectApps() {
        // Uses the apps captured when the unprotect action was tapped, not the current selection
        // state.
        unProtectApps(selectedApps)
    }

    override fun showInvalidPinError() {
        // The snackbar is built 300 ms later on the main thread, so requireView is called at that
        // time rather than now.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                Snackbar.make(
                    requireView(),
                    requireContext().resources.getString(R.string.unprotect_dialog_pin_error_message),
                    Snackbar.LENGTH_LONG
                ).show()
            }, 300
        )
    }

    override fun showUnprotectAppDialog() {
        showRemoveAppsFromProtectionDialog()
    }

    override fun updateSetupNotCompleted() {
        // The flag is saved so that later protect actions see the setup as incomplete and show the
        // setup snackbar instead.
        appControlPreferences.isSetupCompleted = false
        showSetupSnackBar()
    }

    override fun onAccountInvalid() {
        showAccountStateSnackBar()
    }

    override fun setListVisibility(visibility: Int) {
        viewBinding?.recyclerViewAppList?.visibility = visibility
    }

    override fun setProgressVisibility(visibility: Int) {
        viewBinding?.appViewProgress?.visibility = visibility
    }

    /**
     * Item is shown with a fragment as detail view.
     */
    override fun onAppItemSelected(
        packageName: String,
        isProtected: Boolean,
        isSystemApp: Boolean
    ) {
        // Looks up the app by package name in the full list and sends its index to the detail
        // view. If the list is null or has no such package, -1 is sent.
        val position =
            appItemList?.findLast { appItem -> appItem.packageName == packageName }?.let { item ->
                appItemList?.indexOf(item)
            }
        val detailFragment = AppDetailFragment.newInstance()
        val bundle = Bundle()
        bundle.putString("packageName", packageName)
        bundle.putBoolean("isProtected", isProtected)
        bundle.putBoolean("isSystemApp", isSystemApp)
        bundle.putInt("itemPositionKey", position ?: -1)
        detailFragment.arguments = bundle
        // The host activity performs the fragment transaction.
        appControlActivityHandler.startAppDetailDetailFragment(detailFragment)
    }

    override fun enterActionMode() {
        if (!isActionMode) {
            // Passing this fragment as the callback routes the menu creation, item clicks and
            // teardown to the methods below.
            requireActivity().startActionMode(this)
            isActionMode = true
        }
    }

    override fun isActionModeActive(): Boolean {
        return isActionMode
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
        val inflater: MenuInflater = mode.menuInflater
        // Returning true lets the action mode start with this menu.
        inflater.inflate(R.menu.action_mode_menu_items, menu)
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode?) {
        // Runs however the mode ends, including the mode.finish calls below, and clears the
        // selection flags of the apps that pass the filter.
        if (isActionMode) {
            unSelectAllAppItems()
            isActionMode = false
        }
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_action_select_all -> {
                selectAllAppItems()
                true
            }

            R.id.menu_action_unselect_all -> {
                unSelectAllAppItems()
                true
            }

            R.id.menu_action_protect -> {
                // The setup flag is read from a fresh preferences object at the moment of the
                // click.
                if (AppControlPreferences(requireContext()).isSetupCompleted) {
                    if (appItemList != null) {
                        // The selected apps are read before mode.finish below, because finishing
                        // the mode triggers onDestroyActionMode, which clears the selection.
                        protectApps(
                            appControlPresenterImpl.getSelectedApps(
                                packageInteractor = packageInteractor,
                                appItems = appItemList!!
                            )
                        )
                    }
                } else {
                    showSetupSnackBar()
                }
                // The mode is closed whether or not anything was protected.
                mode.finish()
                true
            }

            R.id.menu_action_unprotect -> {
                appItemList?.let {
                    // Stored in the field because the actual removal only happens later, after the
                    // presenter has asked for the PIN or biometrics and called unprotectApps back.
                    selectedApps = appControlPresenterImpl.getSelectedApps(
                        packageInteractor = packageInteractor,
                        appItems = it
                    )
                    // An empty selection skips the protection check, but the mode still finishes.
                    if (selectedApps.isNotEmpty()) {
                        appControlPresenterImpl.checkSelectedAppsAreProtected(
                            packageInteractor = packageInteractor,
                            selectedApps = selectedApps
                        )
                    }
                    mode.finish()
                }
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * Returning false tells the framework the menu was not changed.
     */
    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
        return false
    }

    private fun showSetupSnackBar() {
        // The action button sends the user to the setup screen through the host activity.
        Snackbar.make(requireView(), getString(R.string.no_setup_snackbar), snackBarShowTime)
            .setActionTextColor(
                ContextCompat.getColor(requireContext(), R.color.snackbar_action_color)
            )
            .setAction(getString(R.string.snackbar_setup)) {
                startSetupFragment()
            }
            .show()
    }

    private fun showAccountStateSnackBar() {
        Snackbar.make(requireView(), getString(R.string.account_invalid_snackbar), snackBarShowTime)
            .show()
    }

    private fun showRemoveAppsFromProtectionDialog() {
        // Declared before the builder so the biometric success callback can close the dialog. It
        // is assigned only at the end by builder.show().
        var dialog: AlertDialog? = null

        // Custom Dialog
        val builder = MaterialAlertDialogBuilder(requireActivity())
        builder.setTitle(getString(R.string.dialog_unprotect_app_title))

        // dialog view setup
        builder.setBackground(
            AppCompatResources.getDrawable(
                requireContext(),
                R.drawable.dialog_background
            )
        )
        val inflater = requireActivity().layoutInflater
        // Inflating against the stored container lets the layout's root parameters resolve; the
        // view is not attached to it.
        val dialogView: View = inflater.inflate(R.layout.dialog_unprotect_app, container, false)
        builder.setView(dialogView)


        // PIN input
        val editTextDialogUnprotectPin: TextInputEditText = dialogView.findViewById(
            R.id.edit_text_dialog_unprotect_pin
        )

        // Message text, changed when biometrics are enabled
        val textViewDialogBiometricMessage: AppCompatTextView = dialogView.findViewById(
            R.id.text_view_password_recovery_message
        )

        // Positive button
        builder.setPositiveButton(R.string.unprotect) { _, _ ->
            appControlPresenterImpl.verifyPin(
                packageInteractor = packageInteractor,
                securePreferences = securePreferences,
                pin = editTextDialogUnprotectPin.text.toString()
            )
        }

        // Negative button
        builder.setNegativeButton(R.string.cancel) { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

        // Biometrics Button
        val biometricsButton: AppCompatImageButton = dialogView.findViewById(
            R.id.image_button_biometric
        )
        // Biometrics are offered only when the user has enabled them in the app preferences;
        // otherwise the button is removed from the layout.
        if (appControlPreferences.isBiometricsEnabled) {
            textViewDialogBiometricMessage.text = getText(R.string.unprotect_dialog_message_biometrics)
            biometricsButton.visibility = View.VISIBLE
            biometricsButton.setOnClickListener {
                biometricsDialog?.showDialog(
                    object : BiometricPrompt.AuthenticationCallback() {
                        override fun onAuthenticationError(
                            errorCode: Int,
                            errorMessage: CharSequence
                        ) {
                            super.onAuthenticationError(errorCode, errorMessage)
                            // Cancelling with the prompt's negative button is a user choice and
                            // shows no message. Any other error is shown in a snackbar anchored to
                            // the biometrics button, and the duration 0 is Snackbar.LENGTH_LONG.
                            if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                                Snackbar.make(it, errorMessage, 0).show()
                            }
                        }

                        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                            super.onAuthenticationSucceeded(result)
                            // After the presenter is informed of the successful unlock, the PIN
                            // dialog is closed, since no PIN entry is needed any more.
                            appControlPresenterImpl.onBiometricsUnlock(
                                packageInteractor = packageInteractor,
                                appControlPreferences = appControlPreferences
                            )
                            dialog?.dismiss()
                        }
                    },
                    getString(R.string.lockscreen_channel_name),
                    "",
                    getString(R.string.btn_password_recovery_cancel)
                )
            }
        } else {
            biometricsButton.visibility = View.GONE
        }

        // create and show the alert dialog
        dialog = builder.show()
    }

    private fun startSetupFragment() {
        appControlActivityHandler.startSetupFragment()
    }

    private fun protectApps(appItems: List<AppItem>) {
        // The apps are saved first, and then their flags are set in the full list so the rows can
        // show the protection badge.
        appControlPresenterImpl.saveAppsIntoDatabase(
            packageInteractor = packageInteractor,
            appControlDataBase = appControlDataBase,
            appsToProtect =  appItems
        )

        appItemList?.let { appItemList ->
            appControlPresenterImpl.setAppsAsProtected(
                packageInteractor = packageInteractor,
                fullAppItemList = appItemList,
                protectedApps = appItems
            )
        }
    }

    private fun unProtectApps(appItems: List<AppItem>) {
        // Mirrors protectApps: the apps are deleted from the database, and then their flags are
        // cleared in the full list.
        appControlPresenterImpl.deleteAppsFromDatabase(
            packageInteractor = packageInteractor,
            appControlDataBase = appControlDataBase,
            appsToUnProtect = appItems
        )

        appItemList?.let { appItemList ->
            appControlPresenterImpl.setAppsAsUnprotected(
                packageInteractor = packageInteractor,
                fullAppItemList = appItemList,
                unProtectedApps = appItems
            )
        }
    }

    /**
     * Only items that pass the current filter are selected. Items hidden by the filter keep their
     * state. The adapter redraws each row it shows.
     */
    private fun selectAllAppItems() {
        appItemList?.let { appItemList ->
            val filterList = appItemList.filter {
                it.permissions.containsAll(permissionList)
            }.toMutableList()

            filterList.forEach { appItem ->
                appItem.isSelected = true
                // The adapter finds the row by the item itself, since its list may be the filtered
                // one.
                appListItemAdapter?.notifyAppChanged(appItem)
            }
        }

    }

    /**
     * Uses the same filter as selectAllAppItems, so apps hidden by the current filter stay
     * selected.
     */
    private fun unSelectAllAppItems() {
        appItemList?.let { appItemList ->
            val filterList = appItemList.filter {
                it.permissions.containsAll(permissionList)
            }.toMutableList()

            filterList.forEach { appItem ->
                appItem.isSelected = false
                appListItemAdapter?.notifyAppChanged(appItem)
            }
        }
    }

    companion object {
        fun newInstance() = AppControlFragment()
    }
}
