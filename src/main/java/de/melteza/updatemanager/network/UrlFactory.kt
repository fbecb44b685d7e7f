/*
 * Supplies the update server base URL. When the staging callback reports staging, the selector's
 * staging URL is returned directly; otherwise a random server for the locale's region is resolved
 * on a one-off background thread. That lookup is waited on for at most five seconds, and a null
 * result, error or timeout all yield the same fixed host.
 */
package de.melteza.updatemanager.network

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

class UrlFactory (private val serverSelector: ServerSelector, private val locale: Locale, private val isStagingCallback: IsStagingCallback) {

    companion object {
        private val DEFAULT_TIMEOUT_UNIT = TimeUnit.MILLISECONDS
    }

    /**
     * The URL is computed and awaited on the calling thread before the callback runs, so the
     * callback gets the fallback host rather than any error.
     */
    fun queryUpdateManagerUrl(onSuccess: UrlCallback) {
        onSuccess.onSuccess(this.updateManagerUrl)
    }

    val updateManagerUrl: String?
        get() {
            if (!isStagingCallback.isStaging) {

                /*
                 * Prevent network access on the UI thread by retrieving the url in a separate thread.
                 */
                val urlTask = FutureTask {
                    // Exceptions from region lookup or DNS resolution are logged and turned into
                    // null, which the caller below replaces with the fixed host.
                    try {
                        val serverRegion = ServerRegion.forLocale(locale)
                        serverSelector.getRandomUrl(serverRegion)
                    } catch (e: Exception) {
                        Log.error(
                            Flow.UPDATE,
                            UrlFactory::class.java,
                            "Failed to get random update manager server url.",
                            e
                        )
                        null
                    }
                }
                // A fresh single-thread executor is made on every read; shutdown right after
                // submit still lets the queued task run, and the thread ends once the task is
                // done.
                val executor = Executors.newSingleThreadExecutor()
                executor.submit(urlTask)
                executor.shutdown()
                return try {
                    // On timeout the task keeps running in the background, but its result is
                    // discarded.
                    urlTask.get(5000, DEFAULT_TIMEOUT_UNIT) ?: "https://n203-0-113-10.update-cdn.example/"
                } catch (ignored: Exception) {
                    "https://n203-0-113-10.update-cdn.example/"
                }
            } else {
                return serverSelector.stagingUrl
            }
        }

    interface UrlCallback {
        fun onSuccess(url: String?)
    }

    interface IsStagingCallback {
        val isStaging: Boolean
    }
}
