/*
 * Performs the two steps of exporting the support log. encryptLog writes an encrypted copy of the
 * plain log into the separate support file, and startSendLogIntent shares that support file
 * through a FileProvider content URI. The two steps are linked only by the fixed paths from
 * AdvancedLogOptions, so encryptLog has to run first; otherwise the share sends whatever the
 * support file held before. Both steps catch every exception, log it and ask the optional view to
 * show the export error dialog.
 */
package de.melteza.mobilesecurity.information.advancedlogging.view

import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider

import de.melteza.mobile.crypto.FileEncryptor
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.information.advancedlogging.AdvancedLogOptions
import de.melteza.mobilesecurity.update.InternalFileProvider
import de.melteza.mobilesecuritybusiness.R

/**
 * Presenter for [SubInformationAdvancedSupportFragment]
 */
class SubInformationAdvancedSupportPresenter(private val view: SubInformationAdvancedSupportContract.View?) {


    /**
     * Encrypts the log file
     * @param context the android context
     * @return true for success, false if an error occurs
     */
    fun encryptLog(context: Context): Boolean {
        val sourceFile = AdvancedLogOptions.getLogFile(context)
        val destinationFile = AdvancedLogOptions.getEncryptedLogFile(context)
        val secret = "LOG_ENCRYPTION_PASSWORD_PLACEHOLDER"

        try {
            // Works on absolute paths, and any exception from the encryptor turns into a false
            // result.
            FileEncryptor.encryptFile(sourceFile.absolutePath, destinationFile.absolutePath, secret)
        } catch (e: Exception) {
            Log.error(Flow.STORAGE, SubInformationAdvancedSupportPresenter::class.java, "Could not encrypt log.", e)
            view?.showExportErrorDialog()
            return false
        }

        return true
    }

    /**
     * Starts an intent to send the log file.
     * @param context the android context.
     */
    fun startSendLogIntent(context: Context) {
        val logFile = AdvancedLogOptions.getEncryptedLogFile(context)
        // Wraps the private file in a content URI under the InternalFileProvider authority, so the
        // receiving app can read it through the URI instead of the file path.
        val contentUri = FileProvider.getUriForFile(context, InternalFileProvider.authority, logFile)

        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_STREAM, contentUri)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        InternalFileProvider.grantDefaultIntentPermissionForUri(context, shareIntent, contentUri)

        try {
            // Any exception from starting the chooser is logged and reported through the view's
            // error dialog.
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.information_chooser_title_send_log)))
        } catch (e: Exception) {
            Log.error(Flow.STORAGE, SubInformationAdvancedSupportPresenter::class.java, "Could not send log export intent.", e)
            view?.showExportErrorDialog()
        }

    }

}
