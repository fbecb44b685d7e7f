package de.melteza.mobilesecurity.update

import android.content.Context

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

/**
 * Neither method schedules anything; both only log their arguments at verbose level.
 */
class UpdateCheckWorkerStarter {

    companion object {
        /**
         * this method is not used and has
         * no implementation on purpose
         *
         * @param context       the context
         * @param initialDelay  the initial delay
         */
        fun start24hPeriodicUpdateCheckWorker(context: Context?, initialDelay: Int) {
            Log.verbose(Flow.MDM, UpdateCheckWorkerStarter::class.java,
                    "Method not used in this flavor. " +
                            "start24hPeriodicUpdateCheckWorker(" +
                            context?.packageName + ", " + initialDelay + ")")
        }

        /**
         * this method is not used and has
         * no implementation on purpose
         *
         * @param context       the context
         * @param initialDelay  the initial delay
         */
        @JvmStatic
        fun startOneTimeUpdateCheckWorker(context: Context?, initialDelay: Int) {
            Log.verbose(Flow.MDM, UpdateCheckWorkerStarter::class.java,
                    "Method not used in this flavor. " +
                            "start24hPeriodicUpdateCheckWorker(" +
                            context?.packageName + ", " + initialDelay + ")")
        }
    }
}
