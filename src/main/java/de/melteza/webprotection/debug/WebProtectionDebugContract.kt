/*
 * Declares the roles of the web-protection debug screen. The presenter passes a repository and URL
 * to the interactor, which reports a result text through Callback; the presenter then forwards
 * that text to View.
 */
package de.melteza.webprotection.debug

import de.melteza.antiphishing.UrlRepository

/**
 * This specifies the contract between the view, presenter and interactor.
 */
interface WebProtectionDebugContract {

    interface View {
        fun onPhishingCheckResponse(result: String?)
    }

    interface Interactor {
        interface Callback {
            fun onPhishingChecked(result: String)
        }
        fun sendPhishingCheck(callback: Callback, urlRepository: UrlRepository, url: String)
    }

    interface Presenter {
        fun sendPhishingCheck(urlRepository: UrlRepository, url: String)
    }
}
