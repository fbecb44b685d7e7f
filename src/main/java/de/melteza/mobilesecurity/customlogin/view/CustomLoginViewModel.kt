/*
 * Backs a login form: the onboarding id and device name are two-way LiveData fields, and two
 * MediatorLiveData objects derive the button's enabled state and label from them and from the
 * progress circle's visibility. startLogin shows the progress circle, registers the client on the
 * IO dispatcher, and reports the outcome through a fresh LiveData, hiding the circle again on both
 * success and failure.
 */
package de.melteza.mobilesecurity.customlogin.view

import android.app.Application
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.android.HasAndroidInjector

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.business.launcher.LauncherFragmentType
import de.melteza.mobilesecurity.customlogin.CustomLoginInteractor
import de.melteza.mobilesecurity.customlogin.LoginValidator
import de.melteza.mobilesecurity.customlogin.view.model.LoginResult
import de.melteza.mobilesecuritybusiness.R

import java.net.UnknownHostException
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry

class CustomLoginViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Set only by the init block when the application implements HasAndroidInjector; otherwise
     * reading any of these lateinit fields throws.
     */
    @Inject
    lateinit var customLoginInteractor: CustomLoginInteractor
    @Inject
    lateinit var corePreferences: CorePreferences
    @Inject
    lateinit var loginValidator: LoginValidator

    val deviceName = MutableLiveData<String>("")
    val onboardingId = MutableLiveData<String>("")
    /**
     * Cursor position for the id field, moved past an inserted hyphen by checkOnboardingId.
     */
    val editTextSelection = MutableLiveData(0)
    val buttonEnabled: MediatorLiveData<Boolean>
    val progressCircleVisible = MutableLiveData<Int>(View.GONE)
    val connectButtonText: MediatorLiveData<String>

    init {
        // The label is blank while the progress circle is VISIBLE and shows the login text in
        // every other state, including null.
        connectButtonText = object : MediatorLiveData<String>() {
            init {
                addSource(progressCircleVisible) { visible ->
                    value =
                        if (visible == null || visible != View.VISIBLE) {
                            getApplication<Application>().getString(
                                R.string.custom_login_button_text
                            )
                        } else {
                            ""
                        }
                }
            }

        }
        (application as? HasAndroidInjector)?.let {
            // Runs before buttonEnabled is built, because its sources call validateForm, which
            // reads the injected loginValidator.
            it.androidInjector().inject(this)
        }
        // Re-validates whenever the id, the name or the progress visibility changes, once this
        // mediator is observed.
        buttonEnabled =

            object : MediatorLiveData<Boolean>() {
                init {
                    addSource(onboardingId) {
                        value =
                            validateForm()
                    }
                    addSource(deviceName) { value = validateForm() }
                    addSource(progressCircleVisible) { value = validateForm() }
                }
            }
    }

    /**
     * When the validator asks for a hyphen, it is appended and the cursor placed after it: "ABCD"
     * (length 4) becomes "ABCD-" with selection 5.
     */
    fun checkOnboardingId(text: CharSequence) {
        try {
            val result = loginValidator.setHyphenInEditText(text)
            if (result) {
                onboardingId.postValue("$text-")
                editTextSelection.postValue(text.length + 1)
            }
        } catch (e: Exception) {
            Log.debug(
                Flow.MDM,
                CustomLoginViewModel::class.java,
                "Could not set selection cause selection needs to be under android:text in the EditText",
                e
            )
        }
    }

    fun getFragmentToShow(): LauncherFragmentType {
        return customLoginInteractor.getFragmentToShow(corePreferences)
    }

    fun validateForm(): Boolean {
        // A null value turns into the text "null" through Kotlin's nullable toString, not into an
        // empty string.
        val onboardingId: String = onboardingId.value.toString()
        val deviceName: String = deviceName.value.toString()
        // View.VISIBLE is 0, so this is true only while the progress circle is shown; it is passed
        // as the language argument.
        val viewVisible = progressCircleVisible.value != null && progressCircleVisible.value == 0
        return loginValidator.validateAllDataIsSet(
            onboardingId = onboardingId,
            deviceName = deviceName,
            language = viewVisible
        )
    }

    /**
     * Each call returns a new LiveData; posting VISIBLE blanks the button label and re-runs
     * validation.
     */
    fun startLogin(firebasePushToken: String): LiveData<LoginResult> {
        progressCircleVisible.postValue(View.VISIBLE)
        val liveData = MutableLiveData<LoginResult>()
        viewModelScope.launch(Dispatchers.IO) {
            // The id is sent in upper case; retry(3) re-collects the flow after a failure, so it
            // makes up to four attempts in total.
            customLoginInteractor.registerClient(
                deviceAlias = deviceName.value.toString(),
                onboardingId = onboardingId.value.toString().uppercase(),
                firebasePushToken = firebasePushToken,
                language = false
            )
                .retry(3)
                .catch {
                    Log.error(
                        Flow.MDM,
                        this::class.java,
                        "Error occurred during login process: ${it.message}",
                        it
                    )
                    // Only an UnknownHostException maps to CONNECTION_TIMEOUT; every other error
                    // becomes SERVER_ERROR.
                    val loginResult = if (it is UnknownHostException) {
                        CustomLoginInteractor.LoginResultServerError.CONNECTION_TIMEOUT
                    } else {
                        CustomLoginInteractor.LoginResultServerError.SERVER_ERROR
                    }
                    progressCircleVisible.postValue(View.GONE)
                    liveData.postValue(LoginResult(false, loginResult))
                }.collect {
                    // The account is marked registered only for a successful result, and each
                    // emitted result is posted even when it is a failure.
                    if (it.loginSuccess) {
                        customLoginInteractor.setAccountStateToRegistered()
                    }
                    progressCircleVisible.postValue(View.GONE)
                    liveData.postValue(it)
                }
        }
        return liveData
    }
}
