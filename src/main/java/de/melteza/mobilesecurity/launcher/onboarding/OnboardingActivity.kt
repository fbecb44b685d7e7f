package de.melteza.mobilesecurity.launcher.onboarding

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.github.appintro.SlidePolicy
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.dashboard.view.CustomDashboardActivity
import de.melteza.mobilesecurity.launcher.onboarding.antitheft.OnboardingAntiTheftFragment
import de.melteza.mobilesecurity.launcher.onboarding.appcontrol.OnboardingAppControlFragment
import de.melteza.mobilesecurity.launcher.onboarding.batteryoptimisation.OnboardingBatteryOptimisationFragment
import de.melteza.mobilesecurity.launcher.onboarding.scan.OnboardingScanFragment
import de.melteza.mobilesecurity.launcher.onboarding.webprotection.OnboardingWebProtectionFragment
import de.melteza.mobilesecurity.navigation.FragmentInteractor
import de.melteza.mobilesecurity.permission.IPermissionRequesterActivity
import de.melteza.mobilesecurity.permission.PermissionCallback
import de.melteza.mobilesecurity.permission.PermissionChecker
import de.melteza.mobilesecurity.permission.PermissionRequester
import de.melteza.mobilesecurity.permission.featurepermissions.FeaturePermissions
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.mobilesecurity.scan.signatures.SignaturesUpdateWorker
import de.melteza.mobilesecuritybusiness.R

/**
 * First start after the login: one slide per feature, each asking for its permissions. A slide
 * that is a SlidePolicy keeps the user on it until its policy is respected. Done runs the
 * signature update and opens the dashboard.
 */
class OnboardingActivity : AppCompatActivity(), IOnboardingActivity, FragmentInteractor,
    IPermissionRequesterActivity {

    private val slides: List<() -> Fragment> = listOf(
        { OnboardingScanFragment.newInstance() },
        { OnboardingAntiTheftFragment.newInstance() },
        { OnboardingAppControlFragment.newInstance() },
        { OnboardingBatteryOptimisationFragment.newInstance() },
        { OnboardingWebProtectionFragment.newInstance() },
    )
    private var slideIndex = 0
    private val containerId = View.generateViewId()
    private lateinit var nextButton: Button
    private lateinit var presenter: OnboardingPresenter
    private var permissionCallback: PermissionCallback? = null

    private val permissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onPermissionRequestResult(it)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = OnboardingPresenter(this, ScanPreferences(this))
        val container = FrameLayout(this).apply { id = containerId }
        nextButton = Button(this).apply { setOnClickListener { onNextPressed() } }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(nextButton)
        })
        slideIndex = savedInstanceState?.getInt(KEY_SLIDE_INDEX) ?: 0
        if (savedInstanceState == null) showSlide(0) else updateNextButton()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SLIDE_INDEX, slideIndex)
    }

    private fun onNextPressed() {
        val slide = supportFragmentManager.findFragmentById(containerId)
        if (slide is SlidePolicy && !slide.isPolicyRespected()) {
            slide.onUserIllegallyRequestedNextPage()
        } else if (slideIndex == slides.lastIndex) {
            presenter.onDonePressed()
        } else {
            showSlide(slideIndex + 1)
        }
    }

    private fun showSlide(index: Int) {
        slideIndex = index
        supportFragmentManager.beginTransaction().replace(containerId, slides[index]()).commit()
        updateNextButton()
    }

    private fun updateNextButton() {
        nextButton.setText(if (slideIndex == slides.lastIndex) R.string.onboarding_done else R.string.onboarding_next)
    }

    /**
     * One signature update as soon as the onboarding is done.
     */
    fun runSignatureUpdate() {
        WorkManager.getInstance(this)
            .enqueue(OneTimeWorkRequest.Builder(SignaturesUpdateWorker::class.java).build())
    }

    /**
     * The onboarding is shown once: the first start ends here, and the dashboard takes over.
     */
    override fun finishActivity() {
        CorePreferences(this).setFirstAppStart(false)
        val dashboard = Intent(this, CustomDashboardActivity::class.java)
        dashboard.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(dashboard)
        finish()
    }

    override fun setToolbarTitle(@StringRes titleId: Int) {
        // the onboarding has no toolbar
    }

    override fun refreshActivityInformation() {
        // nothing shown besides the slides
    }

    override fun requestPermissions(featurePermissions: FeaturePermissions, callback: PermissionCallback) {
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
        val requestCode = activityResult.data?.extras?.getInt("REQUEST_CODE") ?: -1
        val isGranted = PermissionChecker().isPermissionGrantedOnActivityResult(requestCode, activityResult.resultCode)
        permissionCallback?.onPermissionsResult(applicationContext, isGranted, requestCode)
    }

    private companion object {
        const val KEY_SLIDE_INDEX = "slideIndex"
    }
}
