/*
 * Sends device-management outcome reports (wipe, lock, locate, alarm, blocked phishing site, SIM
 * card change) and client unregistration through MdmRepository, and logs what comes back. Each
 * public method collects one repository flow inside runBlocking, launched on apiCoroutineScope
 * with runBlocking's own context, so the calling thread is held until that flow finishes. Report
 * methods return nothing and retry nothing; their outcome only reaches the log. unregisterClient
 * alone reads and clears the stored MDM id in securePreferences and hands its outcome to an
 * optional callback.
 */
package de.melteza.mobilesecurity.reports

import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.mdm.MdmRepository
import de.melteza.mobilesecurity.business.mdm.actions.AndroidNetworkProvider
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Keeps no mutable state of its own: the repository supplies one flow per report kind, and
 * securePreferences holds the MDM id that unregisterClient reads and clears.
 */
class MdmApiHandler(
    val mmsRepository: MdmRepository,
    private val apiCoroutineScope: CoroutineScope,
    val securePreferences: SecurePreferences
) {
    /**
     * Blocks the calling thread until the wipe report flow completes. A failed Result is logged
     * with its exception. An exception thrown by the flow is logged by catch, which then ends the
     * flow without emitting, so the method still returns normally.
     */
    fun sendWipeReport(uuid: UUID, success: Boolean) {
        runBlocking {
            // Passing runBlocking's coroutineContext makes this coroutine a child of runBlocking
            // and runs it on that blocked thread's event loop, overriding the Job and dispatcher
            // of apiCoroutineScope.
            apiCoroutineScope.launch(coroutineContext) {
                mmsRepository.reportWipeToMdmService(uuid, success)
                    .catch { cause: Throwable ->
                        Log.error(
                            Flow.MDM,
                            MdmApiHandler::class.java,
                            "Something went wrong while sending wipe report.",
                            cause
                        )
                    }
                    .collect { result: Result<Void> ->
                        if (result.isSuccess) {
                            Log.debug(
                                Flow.MDM,
                                MdmApiHandler::class.java,
                                "Sending wipe report was successful."
                            )
                        } else {
                            // A Result that is not a success always holds an exception, so
                            // exceptionOrNull() is non-null here.
                            Log.error(
                                Flow.MDM,
                                MdmApiHandler::class.java,
                                "Something went wrong while sending wipe report.",
                                result.exceptionOrNull()!!
                            )
                        }
                    }
            }.join()
        }
    }

    /**
     * Same blocking collection and logging as sendWipeReport, applied to the lock report's Result
     * flow.
     */
    fun sendLockReport(uuid: UUID, success: Boolean) {
        runBlocking {
            apiCoroutineScope.launch(coroutineContext) {
                mmsRepository.reportLockToMdmService(uuid, success)
                    .catch { cause: Throwable ->
                        Log.error(
                            Flow.MDM,
                            MdmApiHandler::class.java,
                            "Something went wrong while sending wipe report.",
                            cause
                        )
                    }
                    .collect { result: Result<Void> ->
                        if (result.isSuccess) {
                            Log.debug(
                                Flow.MDM,
                                MdmApiHandler::class.java,
                                "Sending wipe report was successful."
                            )
                        } else {
                            Log.error(
                                Flow.MDM,
                                MdmApiHandler::class.java,
                                "Something went wrong while sending wipe report.",
                                result.exceptionOrNull()!!
                            )
                        }
                    }
            }.join()
        }
    }

    /**
     * The zero coordinates, zero radius and AndroidNetworkProvider.OTHER defaults let a caller
     * report an outcome without a position; for example, a failed locate can pass only uuid and
     * success.
     */
    fun sendLocateReport(
        uuid: UUID,
        success: Boolean,
        latitude: Double = .0,
        longitude: Double = .0,
        radius: Float = .0f,
        androidNetworkProvider: AndroidNetworkProvider = AndroidNetworkProvider.OTHER
    ) {
        runBlocking {
            apiCoroutineScope.launch(coroutineContext) {
                // All six arguments reach the repository unchanged; nothing here checks the
                // coordinate or radius ranges.
                mmsRepository.reportLocateToMdmService(
                    uuid,
                    success,
                    latitude,
                    longitude,
                    radius,
                    androidNetworkProvider
                )
                    .catch { cause: Throwable ->
                        Log.error(
                            Flow.MDM,
                            MdmApiHandler::class.java,
                            "Something went wrong while sending wipe report.",
                            cause
                        )
                    }
                    .collect { result: Result<Void> ->
                        if (result.isSuccess) {
                            Log.debug(
                                Flow.MDM,
                                MdmApiHandler::class.java,
                                "Sending wipe report was successful."
                            )
                        } else {
                            Log.error(
                                Flow.MDM,
                                MdmApiHandler::class.java,
                                "Something went wrong while sending wipe report.",
                                result.exceptionOrNull()!!
                            )
                        }
                    }
            }.join()
        }
    }

    // The launched job is not joined explicitly; onComplete is called in onCompleteScope when given.
    fun unregisterClient(onCompleteScope: CoroutineContext? = null, onComplete: ((Boolean) -> Unit)? = null) {
        // runBlocking does not return until the coroutine launched below finishes, because that
        // coroutine shares runBlocking's Job; this wait also covers any onComplete call.
        runBlocking {
            apiCoroutineScope.launch(coroutineContext) {
                // Null when no id is stored or when fromMdmToUuid yields null; either case skips
                // the repository and goes to the else branch, which reports false.
                val uuidToUnregister = securePreferences.getString(SharedPreferencesConstants.MDM_UUID, "")?.fromMdmToUuid()
                if(uuidToUnregister != null) {
                    // catch only handles exceptions from the repository flow. An exception thrown
                    // inside collect, including one from onComplete, bypasses it, fails the
                    // launched child and is rethrown by runBlocking to the caller.
                    mmsRepository.unregisterClient(uuidToUnregister)
                        .catch { cause: Throwable ->
                            Log.debug(
                                Flow.MDM,
                                MdmApiHandler::class.java,
                                "Something went wrong while trying to unregister client.",
                                cause
                            )
                            // Without an onCompleteScope, the empty context keeps the callback on
                            // the current coroutine, which is the runBlocking thread. A given
                            // context, such as a dispatcher, moves only the callback there.
                            withContext(onCompleteScope ?: EmptyCoroutineContext) {
                                onComplete?.invoke(false)
                            }
                        }
                        .collect{
                            // Every emitted Boolean is logged and forwarded to onComplete, so a
                            // flow that emitted twice would invoke the callback twice.
                            Log.debug(
                                Flow.MDM,
                                MdmApiHandler::class.java,
                                "Unregister Client: $it"
                            )
                            // Cleared on success before the callback, which may store the id of a
                            // new registration.
                            if (it) {
                                securePreferences.setString(SharedPreferencesConstants.MDM_UUID, "")
                            }
                            // Also called for false, in which case the stored id stays in place
                            // for a later attempt.
                            withContext(onCompleteScope ?: EmptyCoroutineContext) {
                                onComplete?.invoke(it)
                            }
                        }
                } else {
                    // No repository call happens in this branch, and the stored preference is left
                    // untouched.
                    Log.error(Flow.MDM, MdmApiHandler::class.java, "Could not unregister client.")
                    withContext(onCompleteScope ?: EmptyCoroutineContext) {
                        onComplete?.invoke(false)
                    }
                }
            }
        }
    }

    /**
     * Unlike the other reports, this flow emits a raw Retrofit Response, so an HTTP error status
     * arrives as a value rather than as an exception.
     */
    fun sendAlarmReport(uuid: UUID, success: Boolean) {
        runBlocking {
            apiCoroutineScope.launch(coroutineContext) {
                mmsRepository.reportAlarmToMdmService(uuid, success)
                    .catch { e ->
                        Log.error(Flow.MDM, MdmApiHandler::class.java, "Could not send alarm report", e)
                    }
                    .collect { response: Response<Void> ->
                        if (response.isSuccessful) {
                            Log.debug(Flow.MDM, MdmApiHandler::class.java, "Sending alarm report was successful.")
                        } else {
                            // isSuccessful is false for codes outside 200..299; for example, a 404
                            // logs "Alarm report returned with code: 404".
                            Log.error(
                                Flow.MDM,
                                MdmApiHandler::class.java,
                                "Alarm report returned with code: ${response.code()}"
                            )
                        }
                    }
            }.join()
        }
    }

    /**
     * The url goes to the repository exactly as given. A failed Result is logged without its
     * exception, so only the message reaches the log.
     */
    fun sendPhishingSiteBlockedReport(url: String) {
        runBlocking {
            apiCoroutineScope.launch(coroutineContext) {
                mmsRepository.reportPhishingSiteBlockedToMdmService(url)
                    .catch {
                        Log.error(
                            Flow.MDM,
                            MdmApiHandler::class.java,
                            "Something went wrong while sending wipe report.",
                            it
                        )
                    }
                    .collect {
                        if (it.isSuccess) {
                            Log.debug(
                                Flow.MDM,
                                MdmApiHandler::class.java,
                                "Sending wipe report was successful."
                            )
                        } else {
                            Log.error(
                                Flow.MDM,
                                MdmApiHandler::class.java,
                                "Something went wrong while sending wipe report."
                            )
                        }
                    }
            }.join()
        }
    }

    /**
     * Reports a SIM card change with only a position; unlike the other reports, no uuid is passed
     * from here.
     */
    fun sendSimCardChangedReport(latitude: Double, longitude: Double, radius: Float) {
        runBlocking {
            apiCoroutineScope.launch(coroutineContext) {
                mmsRepository.reportSimCardChangedToMdmService(latitude, longitude, radius)
                    .catch {
                        // The catch lambda ignores its cause, so the thrown exception does not
                        // reach the log; the flow then ends and the method returns normally.
                        Log.error(
                            Flow.MDM,
                            MdmApiHandler::class.java,
                            "Something went wrong while sending wipe report."
                        )
                    }
                    .collect {
                        if (it.isSuccess) {
                            Log.debug(
                                Flow.MDM,
                                MdmApiHandler::class.java,
                                "Sending wipe report was successful."
                            )
                        } else {
                            // A failed Result is logged without its exception here, as in
                            // sendPhishingSiteBlockedReport.
                            Log.error(
                                Flow.MDM,
                                MdmApiHandler::class.java,
                                "Something went wrong while sending wipe report."
                            )
                        }
                    }
            }.join()
        }
    }
}
