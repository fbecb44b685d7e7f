/*
 * Finds the two log files in a "log" folder under the app's private files directory, creating the
 * folder and an empty file when they are missing. getLogFile returns the plain log, and
 * getEncryptedLogFile returns the file that the support export encrypts into. Both go through
 * getLogDirectory first. Failures are only logged, so callers get a File back even if nothing
 * exists on disk.
 */
package de.melteza.mobilesecurity.information.advancedlogging

import android.content.Context

import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log

import java.io.File

object AdvancedLogOptions {

    @JvmStatic
    fun getLogFile(context: Context): File {
        val logDir = getLogDirectory(context = context)
        // If the file already exists, createNewFile returns false and does nothing, so repeated
        // calls keep the existing log content.
        val newLog = File(logDir, "gdata_msa.log")
        try {
            newLog.createNewFile()
        } catch (e: Exception) {
            Log.error(Flow.STORAGE, AdvancedLogOptions::class.java, "Could not create msa internal logfile.", e)
        }
        return newLog
    }

    @JvmStatic
    fun getEncryptedLogFile(context: Context): File {
        val logDir = getLogDirectory(context = context)
        val newLog = File(logDir, "GDATASupport.log")
        try {
            newLog.createNewFile()
        } catch (e: Exception) {
            Log.error(Flow.STORAGE, AdvancedLogOptions::class.java, "Could not create encrypted logfile.", e)
        }
        return newLog
    }

    private fun getLogDirectory(context: Context): File {
        val logFileDirectory = File(context.filesDir, "log")
        try {
            if (!logFileDirectory.exists()) {
                // mkdir creates only this last level, and its boolean result is ignored.
                logFileDirectory.mkdir()
            }
        } catch (e: Exception) {
            Log.error(Flow.STORAGE, AdvancedLogOptions::class.java, "Could not create logfile directory.", e)
        }
        return logFileDirectory
    }

}
