/*
 * Sends one URL to UrlRepository.checkUrl and measures the time until the verdict callback runs.
 * The five verdicts, destructured by position, become a six-line text with the elapsed
 * milliseconds, which is passed to the callback.
 */
package de.melteza.webprotection.debug

import de.melteza.antiphishing.UrlRepository

/**
 * This does the main work for the Web Protection Debug Mode.
 */
internal class WebProtectionDebugModeInteractor: WebProtectionDebugContract.Interactor {
    override fun sendPhishingCheck(
        callback: WebProtectionDebugContract.Interactor.Callback,
        urlRepository: UrlRepository,
        url: String
    ) {
        val startTs = System.currentTimeMillis()
        urlRepository.checkUrl(if (!url.startsWith("http")) "https://${url}" else url) { verdicts ->
            val (phishing, childSafe, malware, scam, pup) = verdicts

            val duration = (System.currentTimeMillis() - startTs).toInt()
            val result = """Duration: $duration ms
            Phishing $phishing
            Child Safe: $childSafe
            Scam: $scam
            Malware: $malware
            Pup: $pup"""
            callback.onPhishingChecked(result)
        }
    }
}
