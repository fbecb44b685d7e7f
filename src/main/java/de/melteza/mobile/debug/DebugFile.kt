/*
 * Decides whether debug logging is on by checking for a marker file named enablelogging at the
 * root of external storage. exists() first requires the write-external-storage permission. It then
 * hashes the file's content with MD5, reading through a Sentry-instrumented stream, and compares
 * the result with a fixed hash. A failure in either step is logged and yields false.
 */
package de.melteza.mobile.debug

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import de.melteza.mobile.crypto.Hashes
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import io.sentry.instrumentation.file.SentryFileInputStream
import java.io.File
import java.io.FileInputStream
import kotlin.io.use

class DebugFile constructor(private val context: Context) {

    /**
     * A getter, so the path is resolved again on each access.
     */
    private val debugFile: File
        get() = File(Environment.getExternalStorageDirectory(), "enablelogging")

    fun exists(): Boolean {
        val hasWriteExternalPermission = try {
            context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            Log.error(
                Flow.STORAGE,
                DebugFile::class.java,
                "Could not check permission: ${Manifest.permission.WRITE_EXTERNAL_STORAGE}",
                e
            )
            false
        }
        // Without the permission the file is never read and the result is false.
        if (hasWriteExternalPermission) {
            try {
                val file = debugFile
                SentryFileInputStream.Factory.create(FileInputStream(file), file).use { inputStream ->
                    val md5: String = Hashes.calculateMD5(inputStream)
                    // Logging is enabled only when the file content has this exact MD5 hash.
                    val md5Expected = "654356db9e720a9034734fbc87c30e1b"
                    // Returning from inside use still closes the stream.
                    return (md5Expected == md5)
                }
            } catch (e: Exception) {
                Log.error(
                    Flow.STORAGE,
                    DebugFile::class.java,
                    "Could not read debug enabler file.",
                    e
                )
            }
        }

        // Reached when the permission is missing or reading fails. For example, a missing file
        // makes FileInputStream throw, and the catch above leads here.
        return false
    }

    companion object {
        @JvmStatic
        fun create(context: Context): DebugFile = DebugFile(context)
    }

}
