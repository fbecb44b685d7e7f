/*
 * Shows the advanced-support preference screen, which has a switch for file logging and an entry
 * that encrypts and shares the log. Flipping the switch builds a new configuration with
 * LogConfigurator around the plain log file from AdvancedLogOptions and installs it in LogManager.
 * Tapping the send entry does something only when logging is enabled or a debug package is
 * installed. In that case it asks the presenter to encrypt the log and, only on success, to open
 * the share chooser. The presenter reports failures back through showExportErrorDialog, which this
 * fragment implements as the contract's View.
 */
package de.melteza.mobilesecurity.information.advancedlogging.view

import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreferenceCompat

import com.google.android.material.snackbar.Snackbar

import de.melteza.mobile.buildconfig.DefaultBuildVersionAccessor
import de.melteza.mobile.debug.DebugPackage
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobile.modularlog.core.LogManager
import de.melteza.mobile.packagemanager.AndroidPackageManager
import de.melteza.mobilesecurity.information.InformationPreferences
import de.melteza.mobilesecurity.information.advancedlogging.AdvancedLogOptions
import de.melteza.mobilesecurity.log.LogConfigurator
import de.melteza.mobilesecuritybusiness.R

/**
 * Preference screen for advanced logging and sending the support log.
 */
class SubInformationAdvancedSupportFragment : PreferenceFragmentCompat(), SubInformationAdvancedSupportContract.View {

    /**
     * Null until onCreatePreferences runs, and it stays null if the preference XML has no entry
     * with the logging key; in that case the switch setup is skipped.
     */
    private var advancedLoggingSwitchPreference: SwitchPreferenceCompat? = null
    /**
     * Read both for the switch's initial checked state and for the send-log check.
     */
    private var informationPreferences: InformationPreferences? = null

    /**
     * Built when the fragment is constructed, with this fragment as its view, so it can call back
     * into showExportErrorDialog.
     */
    private val presenter = SubInformationAdvancedSupportPresenter(this)

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        // Must be assigned before the two init calls below, because both of them read it.
        informationPreferences = InformationPreferences(requireContext())
        addPreferencesFromResource(R.xml.information_advanced_support)
        initAdvancedLogging()
        initSendLogPreference()
    }
    /**
     * Initializes the advanced logging setting.
     */
    private fun initAdvancedLogging() {
        advancedLoggingSwitchPreference = findPreference(getString(R.string.information_key_advanced_logging))
        initSwitchPreference()
    }

    private fun initSwitchPreference() {
        advancedLoggingSwitchPreference?.let { switchPreference ->
            switchPreference.summary = summaryText
            // The checked state comes from the stored logging flag, not from the preference's own
            // persisted value.
            informationPreferences?.isLoggingEnabled()?.let { isChecked -> switchPreference.isChecked = isChecked }

            switchPreference.setOnPreferenceChangeListener { _, newValue ->
                val enable = newValue as Boolean
                enableLogging(enable)
                // Returning true accepts the change, so the switch shows and keeps the new value.
                true
            }

        }
    }
    /**
     * The placeholder resource is used as a regular expression, and each match in the description
     * is replaced by the app name.
     */
    private val summaryText: String
        get() = StringBuilder(getString(R.string.information_advanced_logging_description))
                .replace(Regex(getString(R.string._app_name_placeholder)), getString(R.string._app_name)).toString()

    /**
     * Deactivate or activate debug logging
     *
     * @param enabled - the state of the logging
     */
    private fun enableLogging(enabled: Boolean) {
        val context = requireContext()
        // Enabling and disabling pass the same plain log file; only the enabled flag differs.
        val logConfiguration = LogConfigurator.createLogConfiguration(enabled, AdvancedLogOptions.getLogFile(context))
        LogManager.setConfig(logConfiguration)
    }

    /**
     * Initializes the send log setting.
     */
    private fun initSendLogPreference() {
        try {
            findPreference<Preference>(getString(R.string.information_key_send_log))?.let { preference ->
                preference.setOnPreferenceClickListener {

                    // A missing context makes the debug-package check count as false.
                    val isDebug = context?.let { context ->
                        val packageManager = context.packageManager
                        val buildVersionAccessor = DefaultBuildVersionAccessor()
                        val androidPackageManager = AndroidPackageManager(packageManager, buildVersionAccessor)
                        DebugPackage(androidPackageManager).isInstalled
                    } ?: false;

                    // A null preferences object counts as logging disabled.
                    val isLogging = informationPreferences?.isLoggingEnabled() == true
                    if(isLogging || isDebug){
                        // Sharing starts only after encryption succeeds; on failure the presenter
                        // has already shown the error dialog.
                        if (presenter.encryptLog(requireContext())) {
                            presenter.startSendLogIntent(requireContext())
                        }
                    }
                    else{
                        // When neither condition holds, no file is touched and the user is told to
                        // enable advanced logging first.
                        Snackbar.make(requireView(),R.string.activate_advanced_logging_before_export, Snackbar.LENGTH_LONG).show()
                    }
                    // Returning true marks the click as handled.
                    true
                }
            }
        } catch (e: ClassCastException) {
            Log.error(Flow.CORE, SubInformationAdvancedSupportFragment::class.java, "The parent activity must implement the fragment interactor interface", e)
        }
    }

    /**
     * Called by the presenter when encrypting or sending fails; the OK button only closes the
     * dialog.
     */
    override fun showExportErrorDialog() {
        AlertDialog.Builder(requireActivity()).setPositiveButton(R.string._ok) { dialog, _ -> dialog.dismiss() }
                .setTitle(R.string.information_dialog_error_title_send_log)
                .setMessage(R.string.information_dialog_error_message_send_log)
                .show()
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment
         *
         * @return A new instance of fragment SubInformationAdvancedSupportFragment.
         */
        @JvmStatic
        fun newInstance(): Fragment {
            return SubInformationAdvancedSupportFragment()
        }
    }
}
