/*
 * Explains a location permission before requesting it and routes the result. The host must
 * implement INavigationCallback, which is taken in `onAttach`. `onCreate` registers the launcher,
 * and `onCreateView` reads the PermissionType from the arguments and builds the presenter and
 * preferences. The request button hands the type and launcher to the presenter, and the launcher's
 * result map is sorted by type: full grants go to the presenter, denials to dialogs. On every
 * resume, an existing location grant sets the matching preference and navigates on to
 * AntiTheftFragment.
 */
package de.melteza.antitheft.permissions.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import de.melteza.antitheft.databinding.FragmentPermissionDisclosureBinding
import de.melteza.antitheft.permissions.PermissionHandler
import de.melteza.antitheft.permissions.PermissionType
import de.melteza.antitheft.permissions.RequestPermissionTypeContract
import de.melteza.antitheft.permissions.view.dialog.PermissionDeniedPermanentlyDialog
import de.melteza.antitheft.permissions.view.dialog.PermissionRationalDialog
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.antitheft.view.AntiTheftFragment
import de.melteza.antitheft.view.INavigationCallback
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

class PermissionDisclosureFragment : Fragment(), IPermissionDisclosureContract.IPermissionDisclosureView {

    /**
     * Nulled in `onDestroyView` so the fragment does not hold a destroyed view hierarchy.
     */
    private var binding: FragmentPermissionDisclosureBinding? = null
    /**
     * Stays null when arguments are missing or unmatched; then clicks and permission results are
     * ignored.
     */
    private var permissionType: PermissionType? = null
    private lateinit var permissionDisclosurePresenterImpl: PermissionDisclosurePresenterImpl
    private lateinit var antiTheftPreferences: AntiTheftPreferences
    private var permissionLauncher: ActivityResultLauncher<PermissionType>? = null
    /**
     * Left uninitialised if the host lacks the interface; `startAntiTheftFragment` would then
     * throw.
     */
    private lateinit var navigationCallback: INavigationCallback
    private val permissionHandler: PermissionHandler by lazy { PermissionHandler() }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is INavigationCallback) {
            navigationCallback = context
        } else {
            Log.error(
                Flow.PERMISSIONS, PermissionDisclosureFragment::class.java,
                "The host activity must implement the INavigationCallback"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launcher has to be registered before the fragment starts, which `onCreate` ensures.
        // The callback reads `permissionType` only when a result arrives, after `onCreateView` has
        // set it.
        permissionLauncher = registerForActivityResult(
            RequestPermissionTypeContract()
        ) { result ->
            permissionType?.let { permissionType -> handlePermissionResult(permissionType, result) }
        }
    }

    override fun onResume() {
        super.onResume()
        Log.debug(Flow.PERMISSIONS, PermissionDisclosureFragment::class.java, "onResume()")
        // On Android 10 and later this needs background location too. For example,
        // FOREGROUND_REMOTE_LOCATE with only fine and coarse granted keeps the disclosure screen
        // shown.
        if (permissionHandler.isLocationPermissionGranted(requireContext())) {
            Log.debug(
                Flow.PERMISSIONS, PermissionDisclosureFragment::class.java,
                "Starting AntiTheft fragment. Because location permission is already granted."
            )
            when (permissionType) {
                PermissionType.LOCATION_PERMISSION_BACKGROUND_REMOTE_LOCATE,
                PermissionType.LOCATION_PERMISSION_FOREGROUND_REMOTE_LOCATE,
                PermissionType.LOCATION_PERMISSION_FULL_REMOTE_LOCATE -> {
                    antiTheftPreferences.setRemoteLocationAllowed(
                        true
                    )
                }
                PermissionType.LOCATION_PERMISSION_BACKGROUND_LOW_BATTERY,
                PermissionType.LOCATION_PERMISSION_FOREGROUND_LOW_BATTERY,
                PermissionType.LOCATION_PERMISSION_FULL_LOW_BATTERY -> {
                    antiTheftPreferences.setBatteryLocationActivated(
                        true
                    )
                }
                else -> Log.debug(
                    Flow.PERMISSIONS, PermissionDisclosureFragment::class.java,
                    "PermissionType $permissionType not handled here."
                )
            }
            // Navigation happens for every type once location is granted, including types that set
            // no preference.
            startAntiTheftFragment()
        }
    }

    private fun handlePermissionResult(permissionType: PermissionType, result: Map<String, @JvmSuppressWildcards Boolean>) {
        when (permissionType) {
            // Background types skip the rationale check, and any denial goes straight to the
            // permanently-denied dialog.
            PermissionType.LOCATION_PERMISSION_BACKGROUND_LOW_BATTERY,
            PermissionType.LOCATION_PERMISSION_BACKGROUND_REMOTE_LOCATE -> {
                handlePermissionLocationBackgroundResult(result, permissionType)
            }
            PermissionType.LOCATION_PERMISSION_FULL_LOW_BATTERY,
            PermissionType.LOCATION_PERMISSION_FOREGROUND_LOW_BATTERY,
            PermissionType.LOCATION_PERMISSION_FULL_REMOTE_LOCATE,
            PermissionType.LOCATION_PERMISSION_FOREGROUND_REMOTE_LOCATE -> {
                handlePermissionLocationResult(result, permissionType)
            }
            else -> {
                Log.debug(
                    Flow.PERMISSIONS, PermissionDisclosureFragment::class.java,
                    "PermissionType: $permissionType not handled here!"
                )
            }
        }
    }

    private fun handlePermissionLocationBackgroundResult(result: Map<String, @JvmSuppressWildcards Boolean>, permissionType: PermissionType) {
        if (areAllPermissionsGranted(result)) {
            onPermissionSuccess()
        } else {
            getPermissionDeniedPermanentlyDialog(permissionType).show()
        }
    }

    /**
     * An empty map contains no false and so counts as fully granted, which leads to the success
     * path.
     */
    private fun areAllPermissionsGranted(result: Map<String, @JvmSuppressWildcards Boolean>) =
        !result.values.contains(false)

    private fun handlePermissionLocationResult(result: Map<String, @JvmSuppressWildcards Boolean>, permissionType: PermissionType) {
        if (areAllPermissionsGranted(result)) {
            onPermissionSuccess()
        } else {
            // For example, {FINE=false, COARSE=true} gives [FINE]; the handler then looks at the
            // first entry only.
            val deniedPermissions = result.filter { !it.value }.keys.toList()
            onPermissionDenied(deniedPermissions, permissionType)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPermissionDisclosureBinding.inflate(inflater, container, false)
        // A new presenter is built with each view and detached in `onDestroyView`, so the two stay
        // paired.
        permissionDisclosurePresenterImpl = PermissionDisclosurePresenterImpl(this)
        antiTheftPreferences = AntiTheftPreferences(requireContext())
        arguments?.let {
            // `getInt` returns 0 when the key is absent, so the type then depends on what `ofInt`
            // maps 0 to. If arguments are null, the field keeps its previous value.
            permissionType = PermissionType.ofInt(it.getInt("permissionType"))
            if (permissionType == null) {
                Log.error(
                    Flow.PERMISSIONS, PermissionDisclosureFragment::class.java,
                    "PermissionType is not specified!"
                )
            }
        }
        // Runs after inflation, because the listeners are set through `binding`, which must
        // already be non-null.
        initButtonListener()
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        permissionDisclosurePresenterImpl.detachView()
        binding = null
    }

    private fun initButtonListener() {
        binding?.apply {
            btnPermissionDisclouserRequestPermission?.setOnClickListener {
                // A click does nothing while either the type or the launcher is null.
                permissionType?.let { permissionType ->
                    permissionLauncher?.let { permissionLauncher ->
                        permissionDisclosurePresenterImpl.onRequestPermission(
                            permissionHandler,
                            permissionType, permissionLauncher
                        )
                    }
                }
            }
            btnPermissionDisclouserCancel?.setOnClickListener {
                permissionDisclosurePresenterImpl.onCancel()
            }
        }
    }

    private fun onPermissionSuccess() {
        // Passes the field, which may be null, whereas the denial paths always use a non-null
        // type.
        permissionDisclosurePresenterImpl.onLocationPermissionSuccess(
            permissionHandler,
            antiTheftPreferences, permissionType
        )
    }

    private fun onPermissionDenied(deniedPermissions: List<String>, permissionType: PermissionType?) {
        // A null type shows no dialog.
        permissionType?.also {
            val permissionRationalDialog = getPermissionRationalDialog(it)
            val permissionDeniedPermanentlyDialog = getPermissionDeniedPermanentlyDialog(it)
            permissionHandler.handleOnPermissionDenied(
                requireActivity(),
                permissionRationalDialog,
                permissionDeniedPermanentlyDialog,
                deniedPermissions,
                it
            )
        }
    }

    private fun getPermissionDeniedPermanentlyDialog(permissionType: PermissionType): PermissionDeniedPermanentlyDialog {
        // The dismiss lambda has to reach the dialog it belongs to. The variable is filled in
        // `also` right after construction, before `show` is called.
        lateinit var permissionDeniedPermanentlyDialog: PermissionDeniedPermanentlyDialog
        PermissionDeniedPermanentlyDialog(
            requireActivity(),
            permissionType, permissionHandler
        ) {
            permissionDeniedPermanentlyDialog.dismiss()
        }.also { permissionDeniedPermanentlyDialog = it }
        return permissionDeniedPermanentlyDialog
    }

    /**
     * Returns null when no launcher is registered, so the rationale branch then shows nothing. The
     * dismiss lambda reads the variable filled by `also`, as in the permanently-denied builder.
     */
    private fun getPermissionRationalDialog(permissionType: PermissionType): PermissionRationalDialog? {
        var permissionRationalDialog: PermissionRationalDialog? = null
        permissionLauncher?.let {
            PermissionRationalDialog(
                it,
                requireActivity(),
                permissionType
            ) {
                permissionRationalDialog?.dismiss()
            }.also { dialog -> permissionRationalDialog = dialog }
        }
        return permissionRationalDialog
    }

    override fun startAntiTheftFragment() {
        // The guide-link flag defaults to false when arguments or the key are missing.
        navigationCallback.startFragment(
            AntiTheftFragment.newInstance(
                arguments?.getBoolean("showMsecGuideLinkKey") ?: false
            )
        )
    }

    companion object {
        fun newInstance(permissionType: Int, showMsecGuideLink: Boolean): PermissionDisclosureFragment =
            PermissionDisclosureFragment().apply {
                // These keys must match the ones read in `onCreateView` and
                // `startAntiTheftFragment`; the int is decoded by `PermissionType.ofInt`.
                arguments = Bundle().apply {
                    putInt("permissionType", permissionType)
                    putBoolean("showMsecGuideLinkKey", showMsecGuideLink)
                }
            }
    }
}
