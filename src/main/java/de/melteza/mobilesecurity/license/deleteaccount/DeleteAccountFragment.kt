/*
 * Shows a deletion warning naming the stored account and lets the user confirm it through a
 * checkbox-gated button, which hands the request to DeleteAccountPresenter. The presenter reports
 * the outcome back through onAccountDeleted, and a dialog tells the user whether it worked. After
 * a success the app is reset: it disconnects from the action center, removes device admin rights
 * and wipes user data. This reset runs when the user taps the dialog's OK or, if that never
 * happens, when the fragment is destroyed. shouldResetAppOnClose ties these two paths together so
 * the reset runs only once.
 */
package de.melteza.mobilesecurity.license.deleteaccount

import android.app.ActivityManager
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dagger.android.support.DaggerFragment

import de.melteza.antitheft.actioncenter.push.PushNotificationHandler
import de.melteza.antitheft.lockscreen.deviceadmin.DeviceAdminHandler
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.databinding.FragmentDeleteAccountBinding
import de.melteza.mobilesecurity.featuretoggle.FeatureTogglePreferences
import de.melteza.mobilesecuritybusiness.R
import de.melteza.updatemanager.domain.service.UpdateManagerService

import javax.inject.Inject

class DeleteAccountFragment : DaggerFragment(), DeleteAccountContract.View {


    /* Core references */
    @Inject
    lateinit var featureTogglePreferences: FeatureTogglePreferences
    @Inject
    lateinit var securePreferences: SecurePreferences
    @Inject
    lateinit var updateManagerService: UpdateManagerService

    /**
     * This is not injected but created in onCreate, so it must not be used before then.
     */
    lateinit var presenter: DeleteAccountPresenter

    /* Core references */

    private var shouldResetAppOnClose = false

    /* View binding */

    private var binding: FragmentDeleteAccountBinding? = null

    /* View binding */


    companion object {

        fun newInstance() : DeleteAccountFragment = DeleteAccountFragment()

    }


    /* Lifecycle callbacks */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter is built after super.onCreate, by which point DaggerFragment has already
        // injected the fields passed to it.
        presenter = DeleteAccountPresenter(this, requireContext(), securePreferences, updateManagerService)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        /* Initialize view binding */
        binding = FragmentDeleteAccountBinding.inflate(inflater, container , false)

        binding?.textViewMessage?.text = resources.getString(R.string.delete_account_description, securePreferences.getAccountName())

        // The delete button's enabled state follows the checkbox, so deletion needs an explicit
        // confirmation first.
        binding?.checkboxAcceptDeletion?.setOnCheckedChangeListener { checkBox, isChecked ->
            binding?.btnAcceptDeletion?.isEnabled = isChecked
        }

        binding?.btnAcceptDeletion?.setOnClickListener {
            presenter.startAccountDeletion()
        }

        return binding?.root
    }

    /* Lifecycle callbacks */



    /* DeleteAccountContract.View interface callbacks */

    override fun onAccountDeleted(success: Boolean) {
        // Remembers a pending reset in case the fragment is destroyed before the dialog's OK is
        // tapped.
        shouldResetAppOnClose = success

        val message = if(success) getString(R.string.account_deletion_success) else getString(R.string.account_deletion_failed)
        val builder = AlertDialog.Builder(requireContext())
        builder
            .setTitle(R.string.delete_account_title)
            .setMessage(message)
            .setPositiveButton(R.string._ok) { dialog, _ ->
                dialog.dismiss()
                if (success) {
                    resetAccount()
                    // Clearing the flag stops onDestroy from running the reset a second time.
                    shouldResetAppOnClose = false
                }
            }

        val dialog = builder.create()
        dialog.show()
    }

    /* DeleteAccountContract.View interface callbacks */


    /* Helper methods */

    private fun resetAccount() {
        try {
            // Without an attached context, nothing is reset and nothing is logged.
            context?.let { context ->
                val antiTheftPreferences = AntiTheftPreferences(context)
                if (antiTheftPreferences.isDeviceConnectedToActionCenter()) {
                    PushNotificationHandler(context).disconnectFromAC()
                }
                val deviceAdminHandler = DeviceAdminHandler()
                deviceAdminHandler.removeDeviceAdminPermissions(context)
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

                // Wipes the app's own data, and Android also stops the app's process, so this must
                // stay the last step.
                activityManager.clearApplicationUserData()
            }
        } catch (e: Exception) {
            // A failure at any step skips the remaining steps; the error is printed and logged
            // under the AUTH flow.
            e.printStackTrace()
            Log.error(
                Flow.AUTH,
                this::class.java,
                "Could not reset the app."
            )
        }
    }

    override fun onDestroy() {
        // Covers a successful deletion whose dialog was never confirmed.
        if (shouldResetAppOnClose) {
            resetAccount()
        }
        super.onDestroy()
    }

    /* Helper methods */

}
