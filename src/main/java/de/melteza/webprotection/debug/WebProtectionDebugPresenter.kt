/*
 * Connects the debug view to the interactor. A check request goes straight to the interactor with
 * an anonymous callback, and that callback's result is forwarded unchanged to the view.
 */
package de.melteza.webprotection.debug

import de.melteza.antiphishing.UrlRepository

/**
 * This represents the communication between the view and the interactor.
 */
class WebProtectionDebugPresenter(private val view: WebProtectionDebugContract.View,
                                  private val interactor: WebProtectionDebugContract.Interactor
): WebProtectionDebugContract.Presenter {

    override fun sendPhishingCheck(urlRepository: UrlRepository, url: String) {
        interactor.sendPhishingCheck(object: WebProtectionDebugContract.Interactor.Callback {
            override fun onPhishingChecked(result: String) {
                // The qualified this is needed here. Inside the anonymous object, a bare
                // onPhishingChecked would call the object's own override and recurse forever.
                this@WebProtectionDebugPresenter.onPhishingChecked(result)
            }
        }, urlRepository, url)
    }

    private fun onPhishingChecked(result: String) {
        view.onPhishingCheckResponse(result)
    }
}
