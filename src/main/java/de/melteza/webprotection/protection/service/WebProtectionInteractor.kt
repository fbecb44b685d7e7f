/*
 * Turns accessibility events into phishing checks, but only for a registered account. It pulls the
 * URLs out of each event and ignores events whose URLs were all seen since the last result. It
 * then drops temporarily whitelisted URLs and sends the rest to the URL repository. Each verdict
 * marked as phishing is reported through the callback, together with the package of the app that
 * raised the event. eventUrls is the state shared by onAccessibilityEvent and handleUrlResult: the
 * first fills it and the second clears it.
 */
package de.melteza.webprotection.protection.service

import android.view.accessibility.AccessibilityEvent
import de.melteza.antiphishing.UrlRepository
import de.melteza.antiphishing.UrlVerdicts
import de.melteza.mobile.encryptedpreferences.AccountState
import de.melteza.mobile.encryptedpreferences.SecurePreferences

class WebProtectionInteractor(
    private val urlExtractor: AccessibilityUrlExtractor,
    private val urlRepository: UrlRepository,
    private val temporaryWhitelist: TemporaryWhitelist,
    private val callback: Callback,
    private val securePreferences: SecurePreferences
) {

    private val eventUrls = mutableListOf<String>()

    fun onAccessibilityEvent(event: AccessibilityEvent?) {
        if (event != null && securePreferences.getAccountState() == AccountState.REGISTERED) {
            val urls = urlExtractor.getUrls(event)

            // An empty URL set is contained in any list, so events without URLs also stop here.
            if (eventUrls.containsAll(urls)) {
                // ignore event
            } else {
                if (!urls.isEmpty()) {
                    eventUrls.addAll(urls)

                    val filteredUrls = getFilteredUrls(urls)

                    if (filteredUrls.isEmpty()) {
                        // URLs stay in eventUrls even when all of them are whitelisted, so repeats
                        // of this event are ignored until some result clears the list.
                        return
                    }

                    val appPackage = event.packageName

                    // All extracted URLs, including those already whitelisted, are handed to the
                    // whitelist before the repository check starts.
                    temporaryWhitelist.set(urls)

                    urlRepository.checkUrls(ArrayList(filteredUrls)) {
                        it.forEach { entry ->
                            handleUrlResult(entry, appPackage)
                        }
                    }
                }
            }
        }
    }

    private fun getFilteredUrls(urls: Set<String>): Set<String> {
        val filteredUrls = mutableSetOf<String>()

        urls.forEach { url ->
            if (!temporaryWhitelist.isWhitelisted(url)) {
                filteredUrls.add(url)
            }
        }

        return filteredUrls
    }

    private fun handleUrlResult(entry: Map.Entry<String, UrlVerdicts>, appPackage: CharSequence) {
        if (entry.value.isPhishing) {
            callback.onPhishingPageFound(entry.key, appPackage.toString())
        }

        // The list is cleared after every verdict, phishing or not, so a later event with the same
        // URLs is checked again.
        eventUrls.clear()
    }

    @FunctionalInterface
    interface Callback {
        fun onPhishingPageFound(url: String, appPackage: String)
    }
}
