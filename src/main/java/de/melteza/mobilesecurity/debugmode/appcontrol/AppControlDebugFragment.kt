/*
 * Debug screen whose single button tries to send a password-recovery email and reports the outcome
 * in a Snackbar. Each press builds its collaborators afresh: the PIN email recovery client feeds
 * an ActionCenterRepository, which goes with secure preferences into a
 * PasswordRecoveryDialogInteractor. If that interactor yields no recovery request, nothing is sent
 * and a not-set-up message is shown. The binding lives only between onCreateView and
 * onDestroyView, and showSnackbar ignores calls once the view is gone.
 */
package de.melteza.mobilesecurity.debugmode.appcontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import de.melteza.AppControlPreferences
import de.melteza.lockscreen.passwordrecovery.PasswordRecoveryDialogInteractor
import de.melteza.lockscreen.passwordrecovery.api.PINEmailRecoveryRetrofitClient
import de.melteza.lockscreen.passwordrecovery.repository.ActionCenterRepository
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.databinding.FragmentDebugAppControlBinding
import de.melteza.mobilesecuritybusiness.R

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

class AppControlDebugFragment : Fragment() {

    /**
     * Lazy, so requireContext is first called inside the click handler, when the fragment is
     * attached, rather than at construction.
     */
    private val securePreferences by lazy { SecurePreferences.getInstance(requireContext()) }

    /**
     * Non-null only while the view exists; onDestroyView sets it back to null.
     */
    private var binding: FragmentDebugAppControlBinding? = null

    companion object {

        /**
         * Attaches an empty Bundle, so arguments is non-null even though nothing reads from it
         * here.
         */
        fun newInstance(): AppControlDebugFragment {
            return AppControlDebugFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentDebugAppControlBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.btnSendRecoveryMail.setOnClickListener {
            val context = requireContext()
            val preferences = AppControlPreferences(context)
            val retrofit = PINEmailRecoveryRetrofitClient.getClient
            val actionCenterRepository = ActionCenterRepository(retrofit)
            val interactor =
                PasswordRecoveryDialogInteractor(actionCenterRepository, securePreferences, context)
            // A null request is treated as app control not being set up, which leads to the
            // message at the else branch instead of a network call.
            val recoveryRequest = interactor.getRecoveryRequest()
            if (recoveryRequest != null) {
                interactor.sendEmailRecoveryRequest(recoveryRequest) { response ->
                    if (response?.isSuccessful == true) {
                        showSnackbar(R.string.recovery_email_send)
                    } else {
                        showSnackbar(R.string.recovery_email_not_send)
                        // The failure is also logged at error level under Flow.TEST, with the
                        // response's string form, so null shows up as "null".
                        Log.error(
                            Flow.TEST,
                            javaClass,
                            "Could not send recovery email successfully: $response"
                        )
                    }
                }
            } else {
                showSnackbar(R.string.debug_app_control_not_setup)
            }
        }
        return this.binding?.root
    }

    /**
     * Does nothing once the view is gone, for example when the callback lands after
     * onDestroyView.
     */
    fun showSnackbar(@StringRes messageId: Int) {
        val rootView = view ?: return
        Snackbar.make(rootView, messageId, Snackbar.LENGTH_LONG).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
