/*
 * Shows a debug screen where a typed URL can either be sent for a phishing check or opened in a
 * browser. A check disables the input and its button, builds a UrlRepository with
 * ServerRegion.EUROP and the debug flag from the arguments, and hands it to the presenter. The
 * result returns through onPhishingCheckResponse, which re-enables the controls and shows the text
 * in a snackbar. The binding exists only between onCreateView and onDestroyView, while the
 * presenter and interactor live as long as the fragment.
 */
package de.melteza.webprotection.debug

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

import de.melteza.antiphishing.ServerRegion
import de.melteza.antiphishing.UrlRepository
import de.melteza.webprotection.databinding.FragmentDebugWebProtectionBinding

/**
 * This represents a simple debug mode for profiling the Web Protection compatibility.
 */
internal class WebProtectionDebugFragment: Fragment(), WebProtectionDebugContract.View {
    /**
     * The binding is nulled in onDestroyView so the fragment does not keep the view tree. Every
     * access uses ?. because a result can arrive after that point.
     */
    private var binding: FragmentDebugWebProtectionBinding? = null
    private val interactor: WebProtectionDebugContract.Interactor = WebProtectionDebugModeInteractor()
    private val presenter: WebProtectionDebugContract.Presenter = WebProtectionDebugPresenter(this, interactor)


    companion object {
        fun newInstance(isDebug: Boolean): WebProtectionDebugFragment {
            return WebProtectionDebugFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("key_WebProtectionDebugFragment_is_debug", isDebug)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDebugWebProtectionBinding.inflate(inflater, container, false)

        binding?.btnSendPhishingCheck?.setOnClickListener { clickSendPhishingCheck() }
        // The URL text is read when the button is clicked, not when the listener is set.
        binding?.btnOpenBrowser?.setOnClickListener { onClickOpenBrowser(binding?.etWebProtectionUrl?.text.toString()) }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun clickSendPhishingCheck() {
        // The controls stay disabled until onPhishingCheckResponse turns them back on, so no
        // second check can start from this screen before a result arrives.
        binding?.etWebProtectionUrl?.isEnabled = false
        binding?.btnSendPhishingCheck?.isEnabled = false

        val urlToCheck = binding?.etWebProtectionUrl?.text?.toString() ?: ""

        // The debug flag defaults to false when the fragment has no arguments; the last argument
        // is always false here.
        val urlRepository = UrlRepository.getInstance(requireActivity().cacheDir, ServerRegion.EUROP,
            arguments?.getBoolean("key_WebProtectionDebugFragment_is_debug") ?: false, false)
        presenter.sendPhishingCheck(urlRepository, urlToCheck)
    }

    private fun onClickOpenBrowser(urlToOpen: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(urlToOpen)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app can open this URL; nothing to open.
        }
    }

    override fun onPhishingCheckResponse(result: String?) {
        // runOnUiThread moves the UI update to the main thread, whatever thread delivers the
        // result. If the fragment is detached, activity is null and the result is dropped.
        activity?.runOnUiThread {
            binding?.etWebProtectionUrl?.isEnabled = true
            binding?.btnSendPhishingCheck?.isEnabled = true

            // If the view is already gone, no snackbar is shown. The enable calls above are then
            // no-ops on a null binding.
            val rootView = view ?: return@runOnUiThread
            val snackbar = Snackbar.make(rootView, result ?: "Result was null or empty", Snackbar.LENGTH_LONG)
            val messageView = snackbar.view.findViewById<AppCompatTextView>(com.google.android.material.R.id.snackbar_text)
            // The interactor's text has six lines, a duration plus five verdicts, so the
            // snackbar's line limit is raised to show all of them.
            messageView.maxLines = 6
            snackbar.show()
        }
    }
}
