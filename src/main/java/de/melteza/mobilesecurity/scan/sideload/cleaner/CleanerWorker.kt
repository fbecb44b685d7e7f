package de.melteza.mobilesecurity.scan.sideload.cleaner

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.util.FileUtilities
import java.io.File

/**
 * Deletes a side-loaded APK copy, given under "FILE_PATH_TO_CLEAN_UP_SIDELOAD", and then the
 * side-load directory once it is empty. Paths outside that directory are left alone.
 */
class CleanerWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        val path = inputData.getString(KEY_FILE_PATH)
        if (path.isNullOrEmpty() || !FileUtilities.inSideLoadDirectory(path)) {
            return Result.failure()
        }
        val file = File(path)
        if (!FileUtilities.cleanUpFile(file)) {
            Log.error(Flow.SCAN, CleanerWorker::class.java, "Could not delete side loaded copy: $path")
        }
        FileUtilities.deleteSideLoadDirectoryIfEmpty(file.parentFile)
        return Result.success()
    }

    private companion object {
        const val KEY_FILE_PATH = "FILE_PATH_TO_CLEAN_UP_SIDELOAD"
    }
}
