/*
 * Runs the first-run setup screen for the app control lock. It collects a PIN and its
 * confirmation, a security question and answer, a recovery email, two system permissions and an
 * optional biometrics opt-in. Every input listener ends in updateConfirmButtonState, which hands
 * all current values to the presenter's onFormValueChange. The presenter answers through the
 * AppControlSetupView callbacks, such as onFormValid, pinMatching and
 * updateOverdrawPermissionSwitchState. Permission requests go out through two activity result
 * launchers, and each result makes the presenter read the permission state again. The view binding
 * exists only between onCreateView and onDestroyView, so every view access is null-safe.
 */
package de.melteza.settings.view

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_WEAK
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE
import androidx.biometric.BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import de.melteza.AppControlPreferences
import de.melteza.afterTextChanged
import de.melteza.appcontrol.R
import de.melteza.appcontrol.databinding.FragmentSetupAppcontrolBinding
import de.melteza.biometrics.BiometricsDialog
import de.melteza.hideError
import de.melteza.lockdetection.AppControlUsageStatisticsHandler
import de.melteza.lockdetection.ProtectionHandler
import de.melteza.lockdetection.UsageStatisticsPermissionChecker
import de.melteza.mobile.buildconfig.DefaultPackageNameAccessor
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.settings.interactor.AppControlSetupInteractor
import de.melteza.showError

/**
 * A Fragment containing views necessary for the appcontrol set up flow.
 */
class AppControlSetUpFragment : Fragment(), AppControlSetupView {

    /**
     * True from the moment the user turns biometrics on by hand until onBiometricsEnabled reports
     * the outcome. It is passed to onFormValueChange, so the presenter can take a pending dialog
     * into account.
     */
    private var biometricsDialogInProgress = false
    /**
     * Set in onAttach from the attaching context. onDestroy and the navigation helpers rely on it
     * being set by then.
     */
    private lateinit var appControlActivityHandler: AppControlActivityHandler

    /**
     * Rebuilt by setupPresenter in onCreate and on each configuration change. Every call goes
     * through ?., so a call made before onCreate is silently skipped.
     */
    private var appControlSetUpPresenter: IAppControlSetUpPresenter? = null
    private var appControlPreferences: AppControlPreferences? = null

    /**
     * Non-null only while the view exists; onDestroyView clears it so the fragment holds no
     * reference to a destroyed view hierarchy.
     */
    private var viewBinding: FragmentSetupAppcontrolBinding? = null

    /**
     * These lazy helpers are built on first use, which must come after attach because
     * requireActivity and requireContext throw on a detached fragment.
     */
    private val lockScreenHandler by lazy { ProtectionHandler() }
    private val usageStatisticsHandler by lazy {
        AppControlUsageStatisticsHandler(
            requireActivity(),
            DefaultPackageNameAccessor(requireContext())
        )
    }
    /**
     * This checker is the one handed to requestUsageStatisticPermission; the presenter gets its
     * own separate instance in setupPresenter.
     */
    private val usageStatisticsPermissionChecker by lazy {
        UsageStatisticsPermissionChecker(
            requireContext()
        )
    }

    /**
     * Result launchers must be registered before the fragment reaches the created state, which is
     * why they are initialised as fields. The result code is ignored, and the permission is
     * queried again instead.
     */
    private val overdrawPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
            handleOverDrawPermissionRequestResult()
        }

    private val usageStatsPermissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { _ ->
            handleUsageStatisticsPermissionRequest()
        }

    /**
     * Fails fast with ClassCastException when the context cannot act as AppControlActivityHandler,
     * rather than failing later at the first navigation call.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        appControlActivityHandler = if (context is AppControlActivityHandler) {
            context
        } else {
            throw ClassCastException(
                context.toString() + " must implement AppControlActivityHandler"
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onCreateOptionsMenu is called, where the menu is emptied.
        setHasOptionsMenu(true)

        setupPresenter()

        appControlPreferences = AppControlPreferences(requireContext())

        (requireActivity() as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // A new presenter replaces the old one, so anything held only by the previous presenter
        // instance is not carried over.
        setupPresenter()
    }

    private fun setupPresenter() {
        // Builds fresh preference objects on every call, separate from the appControlPreferences
        // field.
        val interactor = AppControlSetupInteractor(
            AppControlPreferences(requireContext()),
            SecurePreferences.getInstance(requireContext())
        )

        val usageStatisticsPermissionChecker = UsageStatisticsPermissionChecker(requireContext())

        appControlSetUpPresenter = AppControlSetUpPresenter(
            this,
            interactor,
            usageStatisticsPermissionChecker
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        viewBinding = FragmentSetupAppcontrolBinding.inflate(inflater, container, false)
        (requireActivity() as AppCompatActivity).supportActionBar?.title =
            requireContext().getString(R.string.fragment_setup_title)

        return viewBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are wired before the final updateConfirmButtonState, so the confirm button
        // starts in the state the presenter derives from the freshly inflated, mostly empty views.
        setSkipButtonListener()

        setEnterPINEditTextListener()
        setConfirmPINEditTextListener()
        setRecoveryEmailEditTextListener()

        // The switch state is read from the presenter before its listener exists, so this initial
        // sync cannot trigger a permission request.
        setOverDrawPermissionSwitchState()
        setOverDrawPermissionSwitchClickListener()

        setUsageStatisticPermissionSwitchState()
        setUsageStatisticPermissionSwitchClickListener()

        setupSecurityQuestionSelection()
        setupSecurityAnswerEditTextListener()

        setBiometricsSwitchClickListener()
        updateConfirmButtonState()
    }

    override fun onResume() {
        super.onResume()

        // Only a non-empty stored email is written into the field. setText fires the
        // afterTextChanged listener, which in turn validates the email and refreshes the confirm
        // button.
        appControlSetUpPresenter?.getRecoveryEmail()?.run {
            if (isNotEmpty()) {
                viewBinding?.editTextRecoveryEmail?.setText(this)
            }
        }

        // Refreshed on every resume, with the app name from preferences formatted into the
        // description string.
        viewBinding?.textViewOverdrawPermissionDescription?.text = String.format(
            getString(R.string.setup_overdraw_permission_description),
            appControlPreferences?.appName
        )

        viewBinding?.textViewUsageStatisticPermissionDescription?.text = String.format(
            getString(R.string.setup_usage_statistics_permission_description),
            appControlPreferences?.appName
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items already in the menu, so this screen shows no options.
        menu.clear()

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Lets the host activity drop its reference to this setup fragment.
        appControlActivityHandler.destroySetupFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewBinding = null
    }

    private fun setUsageStatisticPermissionSwitchClickListener() {
        // isPressed separates user taps from programmatic isChecked changes. Changes made in
        // updateUsageStatisticSwitchState also fire this listener, but then they only refresh the
        // confirm button.
        viewBinding?.switchSettingsUsageStatisticsPermission?.setOnCheckedChangeListener { button, _ ->
            if (button.isPressed) {
                appControlSetUpPresenter?.requestUsageStatisticPermission(
                    usageStatsPermissionLauncher,
                    usageStatisticsPermissionChecker
                )
            }
            updateConfirmButtonState()
        }
    }

    private fun setSkipButtonListener() {
        viewBinding?.buttonSettingsSkip?.setOnClickListener {
            // Skip passes false as the second flag, whereas the confirm path in pinMatching passes
            // true; nothing else is saved here.
            appControlSetUpPresenter?.setFirstAppControlStart(false, false)

            startAppControlFragment()
        }
    }

    private fun setOverDrawPermissionSwitchClickListener() {
        viewBinding?.switchSettingsOverdrawPermission?.setOnCheckedChangeListener { button, _ ->
            if (button.isPressed) {
                appControlSetUpPresenter?.requestOverdrawPermission(
                    requireActivity().applicationContext,
                    overdrawPermissionLauncher,
                    lockScreenHandler
                )
            }
            updateConfirmButtonState()
        }
    }

    private fun setRecoveryEmailEditTextListener() {
        viewBinding?.editTextRecoveryEmail?.afterTextChanged { text ->
            appControlSetUpPresenter?.onRecoveryEmailValueChange(text)
            updateConfirmButtonState()
        }
    }

    private fun setEnterPINEditTextListener() {

        // Example: "12" has length 2 and is outside 4..6, so the requirements error is shown.
        // "1234" clears the error, and it is compared only if the confirm field already holds
        // text.
        viewBinding?.editTextEnterPin?.afterTextChanged { text ->
            when (text.length) {
                in PIN_MIN_LENGTH..PIN_MAX_LENGTH -> {
                    // Both branches hide the error; they differ only in whether the presenter is
                    // asked to compare the PINs.
                    viewBinding?.editTextConfirmPin?.text.toString().isNotEmpty().run {
                        if (this) {
                            appControlSetUpPresenter?.comparePINs(
                                password = viewBinding?.editTextConfirmPin?.text.toString(),
                                confirmPassword = text
                            )
                            viewBinding?.textInputLayoutSettingsPin?.run {
                                hideError()
                            }
                        } else {
                            viewBinding?.textInputLayoutSettingsPin?.run {
                                hideError()
                            }
                        }
                    }
                }
                else -> {
                    viewBinding?.textInputLayoutSettingsPin?.run {
                        setError(context.getString(R.string.setup_pin_not_matching_requirements_error))
                    }
                }
            }
            updateConfirmButtonState()
        }
    }

    private fun setConfirmPINEditTextListener() {

        // Unlike the first PIN field, a length outside 4..6 shows no error here. The presenter is
        // simply not asked to compare, and its pinMatching or pinNotMatching callback does not
        // fire.
        viewBinding?.editTextConfirmPin?.afterTextChanged { text ->
            when (text.length) {
                in PIN_MIN_LENGTH..PIN_MAX_LENGTH -> {
                    appControlSetUpPresenter?.comparePINs(
                        password = viewBinding?.editTextEnterPin?.text.toString(),
                        confirmPassword = text
                    )
                }
            }
            updateConfirmButtonState()
        }
    }

    /**
     * Called from the overdraw launcher result. The presenter reports back through
     * updateOverdrawPermissionSwitchState.
     */
    fun handleOverDrawPermissionRequestResult() {
        appControlSetUpPresenter?.isOverdrawPermissionGranted(
            requireActivity(),
            lockScreenHandler
        )

        updateConfirmButtonState()
    }

    /**
     * Called from the usage-stats launcher result. The presenter reports back through
     * updateUsageStatisticSwitchState.
     */
    private fun handleUsageStatisticsPermissionRequest() {
        appControlSetUpPresenter?.isUserStatisticPermissionGranted()

        updateConfirmButtonState()
    }

    private fun setOverDrawPermissionSwitchState() {
        appControlSetUpPresenter?.isOverdrawPermissionGranted(
            requireActivity(),
            lockScreenHandler
        )
    }

    private fun setUsageStatisticPermissionSwitchState() {
        appControlSetUpPresenter?.isUserStatisticPermissionGranted()
    }

    override fun updateOverdrawPermissionSwitchState(isGranted: Boolean) {
        // Setting isChecked fires the switch's checked-change listener with isPressed false, so it
        // refreshes the form state without starting a new request.
        viewBinding?.switchSettingsOverdrawPermission?.isChecked = isGranted

        updateConfirmButtonState()
    }

    override fun updateUsageStatisticSwitchState(isGranted: Boolean) {
        viewBinding?.switchSettingsUsageStatisticsPermission?.isChecked = isGranted

        updateConfirmButtonState()
    }

    /**
     * Reached on dialog success, on dialog error, and when biometrics cannot be used at all. It
     * re-enables the switch that was disabled when the check started and clears the in-progress
     * flag.
     */
    fun onBiometricsEnabled(enabled: Boolean) {
        biometricsDialogInProgress = false

        viewBinding?.switchSettingsBiometrics?.isChecked = enabled
        viewBinding?.switchSettingsBiometrics?.isEnabled = true

        updateConfirmButtonState()
    }

    fun onBiometricsError(errorCode: Int, errString: CharSequence) {
        // Falls back to the generic activation text when the platform supplies an empty message.
        // The errorCode does not affect the text.
        val errorMessage = if (errString.isNotEmpty()) {
            errString.toString()
        } else {
            getString(R.string.setup_biometrics_activate)
        }

        Snackbar.make(requireView(), errorMessage, Snackbar.LENGTH_LONG).show()
    }

    private fun updateConfirmButtonState() {
        // Missing views fall back to false for the switches and null for the texts. The overdraw
        // switch feeds requestedPermissions and the usage-stats switch feeds updatedPermissions.
        appControlSetUpPresenter?.onFormValueChange(
            requestedPermissions = viewBinding?.switchSettingsOverdrawPermission?.isChecked
                ?: false,
            updatedPermissions = viewBinding?.switchSettingsUsageStatisticsPermission?.isChecked
                ?: false,
            pin = viewBinding?.editTextEnterPin?.text?.toString(),
            confirmPin = viewBinding?.editTextConfirmPin?.text?.toString(),
            securityQuestion = viewBinding?.filledExposedDropdown?.text?.toString(),
            securityAnswer = viewBinding?.editTextEnterSecurityAnswer?.text?.toString(),
            recoveryEmail = viewBinding?.editTextRecoveryEmail?.text?.toString(),
            biometricsDialogInProgress = biometricsDialogInProgress
        )
    }

    private fun showSecurityQuestionNotSelectedError() {
        viewBinding?.textInputLayoutSecurityQuestions?.error =
            getString(R.string.emptySecurityQuestionError)
    }

    private fun startAppControlFragment() {
        appControlActivityHandler.startAppControlFragment()
    }

    /**
     * Replaces the confirm button's click listener each time the PINs match, so the click saves
     * the PIN most recently reported as matching.
     */
    override fun pinMatching(matchedPIN: String) {
        viewBinding?.textInputLayoutSettingsConfirmPin?.run {
            hideError()
        }

        viewBinding?.buttonSettingsConfirm?.setOnClickListener {
            // Saves the PIN, the security answer, the recovery email, the first-start flags and
            // the biometrics choice in that order, and only then moves on to the next screen.
            appControlSetUpPresenter?.saveLockScreenPIN(matchedPIN)
            appControlSetUpPresenter?.saveLockScreenSecurityAnswer(viewBinding?.editTextEnterSecurityAnswer?.text.toString())
            appControlSetUpPresenter?.saveRecoveryEmail(viewBinding?.editTextRecoveryEmail?.text.toString())

            appControlSetUpPresenter?.setFirstAppControlStart(false, true)
            appControlSetUpPresenter?.saveBiometricsEnabled(
                viewBinding?.switchSettingsBiometrics?.isChecked ?: false
            )

            startAppControlFragment()
            updateConfirmButtonState()
        }
    }


    /**
     * Marks the confirmation field with the mismatch message and then recomputes the button state.
     */
    override fun pinNotMatching() {
        requireActivity().getString(R.string.setup_pin_not_matching_error).run {
            viewBinding?.textInputLayoutSettingsConfirmPin?.run {
                showError()
                this.error = getString(R.string.setup_pin_not_matching_error)
            }
        }
        updateConfirmButtonState()
    }

    override fun onEmailValid() {
        viewBinding?.textInputLayoutRecoveryEmail?.run {
            hideError()
        }
    }

    override fun onEmailInvalid() {
        viewBinding?.textInputLayoutRecoveryEmail?.error =
            getString(R.string.recovery_email_input_error)
    }

    /**
     * Button enablement is decided only by the presenter; the fragment just applies the verdict.
     */
    override fun onFormValid() {
        viewBinding?.buttonSettingsConfirm?.isEnabled = true
    }

    override fun onFormInvalid() {
        viewBinding?.buttonSettingsConfirm?.isEnabled = false
    }

    private fun setupSecurityQuestionSelection() {
        // The adapter lists the questions in the order of getSecurityQuestions. A clicked row's
        // position is therefore the index into that array.
        val securityQuestions = getSecurityQuestions(requireContext())

        val securityQuestionItemLayout = R.layout.security_question_item

        val securityQuestionsAdapter = ArrayAdapter(
            requireContext(),
            securityQuestionItemLayout,
            securityQuestions
        )

        viewBinding?.let { binding ->
            binding.filledExposedDropdown.setAdapter(securityQuestionsAdapter)
            binding.filledExposedDropdown.setDropDownBackgroundDrawable(
                AppCompatResources.getDrawable(
                    requireContext(),
                    R.drawable.dialog_background
                )
            )

            binding.apply {
                filledExposedDropdown.onItemClickListener =
                    AdapterView.OnItemClickListener { _, _, position, _ ->
                        textInputLayoutSecurityQuestions?.run {
                            hideError()
                        }

                        // Example: clicking the first row passes position 0, which matches the
                        // security_question_mothers_name entry in getSecurityQuestions.
                        appControlSetUpPresenter?.setSelectedSecurityQuestion(position)

                        updateConfirmButtonState()
                    }
            }
        }
    }

    private fun setupSecurityAnswerEditTextListener() {
        // An empty answer shows the empty-answer error, and any text turns error display off.
        // Typing an answer before choosing a question also flags the question dropdown.
        viewBinding?.editTextEnterSecurityAnswer?.afterTextChanged {
            if (viewBinding?.editTextEnterSecurityAnswer?.text.isNullOrEmpty()) {
                viewBinding?.textInputLayoutSecurityAnswer?.error =
                    getString(R.string.setup_empty_answer_error)
            } else {
                viewBinding?.textInputLayoutSecurityAnswer?.isErrorEnabled = false
            }

            updateConfirmButtonState()

            if (viewBinding?.filledExposedDropdown?.text.isNullOrEmpty()) {
                showSecurityQuestionNotSelectedError()
            }
        }
    }

    override fun showBiometricsDialog() {
        // Maps a canAuthenticate result to a message. No-hardware and hardware-unavailable get a
        // dedicated text, and every other failure, such as nothing enrolled, gets the generic
        // activation text.
        val errorToStringId = { result: Int ->
            when (result) {
                BIOMETRIC_ERROR_NO_HARDWARE, BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    getString(R.string.setup_biometrics_hw_not_available)
                }
                else -> {
                    getString(R.string.setup_biometrics_activate)
                }
            }
        }

        // Either strong or weak biometrics are accepted. The prompt is shown only when the check
        // reports BIOMETRIC_SUCCESS.
        val canAuthResult = BiometricManager.from(requireContext())
            .canAuthenticate(BIOMETRIC_STRONG or BIOMETRIC_WEAK)
        if (canAuthResult == BiometricManager.BIOMETRIC_SUCCESS) {
            val dialog = BiometricsDialog(requireActivity())
            val authCallback = object : BiometricPrompt.AuthenticationCallback() {
                // Any authentication error, including the user cancelling, turns the switch back
                // off and shows the message.
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    onBiometricsEnabled(false)
                    onBiometricsError(errorCode, errString)
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    onBiometricsEnabled(true)
                }
            }

            dialog.showDialog(
                authCallback,
                getString(R.string.lockscreen_channel_name),
                getString(R.string.app_control_setup_biometrics_subtitle),
                getString(R.string.cancel)
            )
        } else {
            // Without usable biometrics no dialog is shown. The switch is reset to off and
            // re-enabled, and a snackbar explains why.
            onBiometricsEnabled(false)
            onBiometricsError(canAuthResult, errorToStringId(canAuthResult))
        }
    }

    fun setBiometricsSwitchClickListener() {
        // Only a hand-made switch to on starts the biometrics check. Turning it off by hand, or
        // any programmatic change, just refreshes the confirm button.
        viewBinding?.switchSettingsBiometrics?.setOnCheckedChangeListener { button, isChecked ->
            if (button.isPressed) {
                if (isChecked) {
                    // The switch is disabled to block further taps until onBiometricsEnabled
                    // reports the outcome.
                    viewBinding?.switchSettingsBiometrics?.isEnabled = false
                    biometricsDialogInProgress = true
                    appControlSetUpPresenter?.onCheckBiometrics()
                }
            }

            updateConfirmButtonState()
        }
    }

    companion object {
        /**
         * Both bounds are inclusive in the length checks, so PINs of 4, 5 or 6 characters pass.
         */
        const val PIN_MIN_LENGTH = 4 //minimum allowed pin length
        const val PIN_MAX_LENGTH = 6 //maximum allowed pin length

        fun newInstance(): AppControlSetUpFragment {
            return AppControlSetUpFragment()
        }

        @JvmStatic
        fun getSecurityQuestions(context: Context): Array<String> {
            return arrayOf(
                context.resources.getString(R.string.security_question_mothers_name),
                context.resources.getString(R.string.security_question_first_pet),
                context.resources.getString(R.string.security_question_first_car),
                context.resources.getString(R.string.security_question_school),
                context.resources.getString(R.string.security_question_town_born)
            )
        }
    }
}
