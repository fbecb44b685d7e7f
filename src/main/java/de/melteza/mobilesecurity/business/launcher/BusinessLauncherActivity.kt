/*
 * Decides the app's first screen at launch and then hands off to it. onCreate migrates
 * preferences, fills the version, privacy and debug views, and places a splash fragment. It then
 * asks LauncherInteractor for a destination, based on the stored account state, the first-start
 * flag, the intent's deep link and, only for unregistered accounts, managed restrictions. Fragment
 * destinations replace the splash in the same container, while activity destinations start a fresh
 * task and remove this one. onNewIntent reruns that decision with the new intent. The activity
 * also hosts permission requests, keeping the callback PermissionRequester hands back so that
 * handleActivityResult can notify it.
 */
package de.melteza.mobilesecurity.business.launcher

import android.content.Context
import android.content.Intent
import android.content.RestrictionsManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import dagger.android.support.DaggerAppCompatActivity
import de.melteza.mobile.debug.DebugPackage
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.PreferencesMigrator
import de.melteza.mobile.encryptedpreferences.SecurePreferenceMigration
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.restrictions.RestrictionRegistrationFragment
import de.melteza.mobilesecurity.business.restrictions.RestrictionsInteractor
import de.melteza.mobilesecurity.customlogin.CustomIntentUriInterpreter
import de.melteza.mobilesecurity.customlogin.view.CustomLoginFragment
import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity
import de.melteza.mobilesecurity.databinding.ActivityLauncherBusinessBinding
import de.melteza.mobilesecurity.debugmode.view.DebugModeActivity
import de.melteza.mobilesecurity.flavor.FlavorDecider
import de.melteza.mobilesecurity.launcher.onboarding.OnboardingActivity
import de.melteza.mobilesecurity.navigation.FragmentInteractor
import de.melteza.mobilesecurity.permission.IPermissionRequesterActivity
import de.melteza.mobilesecurity.permission.PermissionCallback
import de.melteza.mobilesecurity.permission.PermissionChecker
import de.melteza.mobilesecurity.permission.PermissionRequester
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions
import de.melteza.mobilesecuritybusiness.R
import javax.inject.Inject

class BusinessLauncherActivity : DaggerAppCompatActivity(), FragmentInteractor,
    IPermissionRequesterActivity {
    @Inject
    lateinit var preferencesMigrator: PreferencesMigrator

    @Inject
    lateinit var corePreferences: CorePreferences

    @Inject
    lateinit var securePreferences: SecurePreferences

    private lateinit var binding: ActivityLauncherBusinessBinding
    /**
     * Null until a permission request hands a callback over, and each later request replaces it.
     * handleActivityResult calls it with a safe call, so a result that arrives before any callback
     * is stored is dropped.
     */
    private var permissionCallback: PermissionCallback? = null

    /**
     * Registered in a property initializer, before the activity is started, as
     * registerForActivityResult requires. Registering once the lifecycle is STARTED throws
     * IllegalStateException.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(result)
        }

    private val launcherInteractor by lazy { LauncherInteractor() }
    private val restrictionsInteractor by lazy { RestrictionsInteractor() }
    private val businessIntentUriInterpreter = CustomIntentUriInterpreter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first: DaggerAppCompatActivity performs injection there, and the
        // lateinit fields used below would throw UninitializedPropertyAccessException if read
        // before it.
        super.onCreate(savedInstanceState)
        binding = ActivityLauncherBusinessBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // For the download flavor the value is 314 + 1000000 = 1000314; for any other flavor it is
        // 314.
        val lastBusinessVersionCode = if (FlavorDecider.isDownload("business")) {
            314 + 1000000
        } else {
            314
        }
        Log.debug(
            Flow.PREFERENCES,
            BusinessLauncherActivity::class.java,
            "check for migration: $lastBusinessVersionCode"
        )
        // Runs before showFragment reads securePreferences and corePreferences later in this same
        // onCreate.
        preferencesMigrator.migratePreferences(
            322,
            lastBusinessVersionCode,
            SecurePreferenceMigration.values()
        )

        setAppVersionTextView()
        setPrivacyPolicyClickListener()
        setDebugModeButtonClickListener()

        // The splash is the initial content; showFragment may replace it at once in the same
        // container, or leave it behind by finishing the task.
        val splashScreenFragment = SplashScreenFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(
            binding.businessLauncherContainerView.id,
            splashScreenFragment
        ).commit()
        showFragment()
    }

    private fun showFragment() {
        val accountState = securePreferences.getAccountState()
        // Managed restrictions are read only for unregistered accounts. Registered accounts pass
        // null, so the restriction-registration branch cannot be chosen for them.
        val restrictions = if (accountState == AccountState.UNREGISTERED) {
            val restrictionsManager =  getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
            restrictionsInteractor.readManagedRestrictions(restrictionsManager, applicationContext)
        } else {
            null
        }
        val firstAppStart = corePreferences.isFirstAppStart()
        // intent is the launch intent, or the latest one after onNewIntent has called setIntent.
        val isDeepLinkWithLogin = businessIntentUriInterpreter.isBusinessLogin(intent.data)

        // The shown interactor invokes the lambda synchronously with exactly one type, so exactly
        // one of the show methods below runs per call.
        launcherInteractor.processFragmentToShow(
            accountState,
            firstAppStart,
            isDeepLinkWithLogin,
            restrictions
        ) { launcherFragmentType ->
            when (launcherFragmentType) {
                LauncherFragmentType.LOGIN_FRAGMENT -> showLoginFragment()
                LauncherFragmentType.ONBOARDING_FRAGMENT -> showOnboardingActivity()
                LauncherFragmentType.DASHBOARD_FRAGMENT -> showDashboardActivity()
                LauncherFragmentType.LOGIN_FRAGMENT_WITH_ARGUMENTS -> showLoginFragmentWithArguments()
                // The interactor picks this type only when restrictions is non-null, so the
                // registration fragment receives real values here.
                LauncherFragmentType.RESTRICTION_REGISTRATION_FRAGMENT -> showMdmRegistrationFragment(
                    restrictions
                )
            }
        }
    }

    private fun showMdmRegistrationFragment(restrictions: MdmRestrictions?) {
        val registrationFragment = RestrictionRegistrationFragment.newInstance(restrictions)
        supportFragmentManager.beginTransaction().replace(
            binding.businessLauncherContainerView.id,
            registrationFragment
        ).commit()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent is needed so that the intent.data reads in showFragment and
        // showLoginFragmentWithArguments see the new URI instead of the original launch intent.
        setIntent(intent)
        showFragment()
    }

    /**
     * Reads the user data from the current intent's URI; a missing onboardingId becomes an empty
     * string.
     */
    private fun showLoginFragmentWithArguments() {
        val businessUserData = businessIntentUriInterpreter.getUserData(intent.data)
        val debugLoginFragment =
            CustomLoginFragment.newInstance(businessUserData.businessLoginData.onboardingId ?: "")
        supportFragmentManager.beginTransaction().replace(
            binding.businessLauncherContainerView.id,
            debugLoginFragment
        ).commit()
    }

    private fun showLoginFragment() {
        val loginFragment = CustomLoginFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(
            binding.businessLauncherContainerView.id,
            loginFragment
        ).commit()
    }

    private fun showOnboardingActivity() {
        val onboardingActivity = Intent(this, OnboardingActivity::class.java)
        // CLEAR_TASK together with NEW_TASK makes the onboarding screen the root of a fresh task.
        // finishAndRemoveTask then removes this launcher's task, so Back cannot return here.
        onboardingActivity.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(onboardingActivity)
        finishAndRemoveTask()
    }

    /**
     * Uses the same task handling as showOnboardingActivity, but is public.
     */
    fun showDashboardActivity() {
        val dashboardActivity = Intent(this, CustomDashboardActivity::class.java)
        dashboardActivity.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(dashboardActivity)
        finishAndRemoveTask()
    }

    override fun finishActivity() {
        finishAndRemoveTask()
    }

    override fun refreshActivityInformation() {
        // not needed in this activity
    }

    /**
     * Permission screens are launched through the launcher registered above, and their results
     * come back in handleActivityResult.
     */
    override fun launchPermissionRequestActivity(intent: Intent) {
        activityResultLauncher.launch(intent)
    }

    override fun requestPermissions(
        featurePermissions: FeaturePermissions,
        permissionCallback: PermissionCallback
    ) {
        // A new PermissionRequester is created for each call; its lambda stores the callback that
        // is later notified from handleActivityResult.
        val permissionRequester = PermissionRequester()
        permissionRequester.requestPermissions(
            featurePermissions,
            applicationContext,
            this,
            permissionCallback
        ) { permissionCallbackValue ->
            this.permissionCallback = permissionCallbackValue
        }
    }

    private fun handleActivityResult(result: ActivityResult) {
        val resultCode = result.resultCode
        val data = result.data
        // Null data or null extras gives -1. Extras without the key give 0, the Bundle.getInt
        // default. Neither passes shouldNotifyCallback.
        val requestCode = data?.extras?.getInt("REQUEST_CODE") ?: -1
        if (shouldNotifyCallback(requestCode)) {
            val permissionChecker = PermissionChecker()
            val permissionGranted =
                permissionChecker.isPermissionGrantedOnActivityResult(requestCode, resultCode)
            permissionCallback?.onPermissionsResult(
                applicationContext,
                permissionGranted,
                requestCode
            )
        }
    }

    override fun setToolbarTitle(@StringRes title: Int) {
        // not needed in this activity
    }

    private fun setDebugModeButtonClickListener() {
        // The button is visible only when DebugPackage reports as installed; the listener is
        // attached either way.
        binding.ivDebugMode.visibility =
            if (DebugPackage.create(this).isInstalled) View.VISIBLE else View.GONE
        binding.ivDebugMode.setOnClickListener {
            val debugModeActivity = Intent(this, DebugModeActivity::class.java)
            startActivity(debugModeActivity)
        }
    }

    private fun setPrivacyPolicyClickListener() {
        binding.textViewLoginPrivacyPolicy.setOnClickListener {
            // popBackStack is asynchronous, so the pop completes after this listener returns, not
            // before the browser intent is sent.
            supportFragmentManager.popBackStack()
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.privacy_policy_business))
                )
            )
        }
    }

    private fun setAppVersionTextView() {
        binding.textViewLoginAppVersion.text = "27.10.3.f957ee"
    }

    /**
     * Only request code 110 leads to the stored callback being notified.
     */
    private fun shouldNotifyCallback(requestCode: Int): Boolean {
        return requestCode == 110
    }
}
