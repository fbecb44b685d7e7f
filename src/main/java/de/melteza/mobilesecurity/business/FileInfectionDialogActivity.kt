/*
 * Hosts a single non-cancelable Material dialog about one infected file, whose name and path
 * arrive as intent extras put there by getStartIntent. Choosing delete removes the file when it
 * exists, cancels the infection notification keyed by its path, queues a one-time ScanWorker with
 * the scan type stored in ScanPreferences, then closes the activity and its task. Choosing cancel
 * only closes. Failures during deletion are logged and do not stop the rescan or the close.
 */
package de.melteza.mobilesecurity.business

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.databinding.ActivityFileInfectionDialogBinding
import de.melteza.mobilesecurity.notification.notifications.MdmInfectionNotifications
import de.melteza.mobilesecurity.scan.ScanPreferences
import de.melteza.mobilesecurity.scan.results.infection.FileInfection
import de.melteza.mobilesecurity.scan.worker.ScanWorker
import de.melteza.mobilesecuritybusiness.R
import de.melteza.scan.ScanType
import java.io.File

class FileInfectionDialogActivity : AppCompatActivity() {

    private lateinit var binding: ActivityFileInfectionDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, since window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = ActivityFileInfectionDialogBinding.inflate(layoutInflater, null, false)
        setContentView(binding.root)

        displayAlert()
    }

    private fun displayAlert() {
        val alertDialogBuilder = MaterialAlertDialogBuilder(this)

        alertDialogBuilder.setTitle(fileName)
        alertDialogBuilder.setMessage(getString(R.string.dialog_file_infection_content, fileInfectionPath))
        // Back presses and outside touches cannot dismiss the dialog, so one of the two buttons
        // must be chosen.
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setBackground(AppCompatResources.getDrawable(baseContext, R.drawable.dialog_background))

        alertDialogBuilder.setPositiveButton(getString(R.string._delete)) { dialogInterface, _ ->
            handlePositiveButton(dialogInterface)
        }

        alertDialogBuilder.setNegativeButton(getString(R.string._cancel)) { dialogInterface, _ ->
            handleNegativeButton(dialogInterface)
        }

        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    private fun handlePositiveButton(dialogInterface: DialogInterface) {
        // Deletion runs before the scan is queued, so the new scan starts after the file is
        // already gone.
        deleteInfection()
        ScanWorker.startOneTimeWorkRequest(baseContext, scanType)
        dialogInterface.dismiss()
        // Ends the activity and also removes its task from the recent-apps list.
        finishAndRemoveTask()
    }

    private fun handleNegativeButton(dialogInterface: DialogInterface) {
        dialogInterface.dismiss()
        finishAndRemoveTask()
    }

    private val scanType: ScanType
        get() = ScanPreferences(baseContext).getScanType()

    private fun deleteInfection() {
        try {
            val file = File(fileInfectionPath)
            // A missing file is only logged; the notification below is still cancelled.
            if (file.exists()) {
                file.delete()
            } else {
                Log.info(
                    Flow.MDM,
                    FileInfectionDialogActivity::class.java,
                    "FileInfection not found at given path, removing notification without deletion"
                )
            }

            val infectionNotifications = MdmInfectionNotifications(baseContext)
            // The notification is identified by the same path that was passed in the intent.
            infectionNotifications.cancelInfectionNotification(fileInfectionPath)
        } catch (exception: Exception) {
            Log.error(
                Flow.MDM,
                FileInfectionDialogActivity::class.java,
                "Unable to delete file infection",
                exception
            )
        }
    }

    private val fileName: String
        get() = intent.extras?.getString(INFECTION_FILE_NAME) ?: ""

    private val fileInfectionPath: String
        get() = intent.extras?.getString(INFECTION_FILE_PATH) ?: ""

    companion object {
        private const val INFECTION_FILE_NAME = "INFECTION_FILE_NAME"
        private const val INFECTION_FILE_PATH = "INFECTION_FILE_PATH"

        /**
         * Packs the name, resolved with the given context, and the path into the extras that
         * fileName and fileInfectionPath read back.
         */
        fun getStartIntent(
            context: Context,
            fileInfection: FileInfection
        ) = Intent(context, FileInfectionDialogActivity::class.java).also {
            it.putExtra(INFECTION_FILE_NAME, fileInfection.getName(context))
            it.putExtra(INFECTION_FILE_PATH, fileInfection.getPath())
        }
    }

}
