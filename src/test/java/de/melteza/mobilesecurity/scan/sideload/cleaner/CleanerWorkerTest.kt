package de.melteza.mobilesecurity.scan.sideload.cleaner

import androidx.work.ListenableWorker
import androidx.work.testing.TestWorkerBuilder
import androidx.work.workDataOf
import de.melteza.mobilesecurity.util.FileUtilities
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CleanerWorkerTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun deletesSideLoadedCopiesOnly() {
        val directory = File(FileUtilities.SIDE_LOAD_DIRECTORY).apply { mkdirs() }
        val copy = File(directory, "123_app.apk").apply { writeText("apk") }
        val elsewhere = File(context.cacheDir, "app.apk").apply { writeText("apk") }

        assertEquals(ListenableWorker.Result.success(), clean(copy))
        assertFalse(copy.exists())
        assertFalse("the emptied side-load directory goes too", directory.exists())

        assertEquals(ListenableWorker.Result.failure(), clean(elsewhere))
        assertTrue(elsewhere.exists())
    }

    private fun clean(file: File): ListenableWorker.Result =
        TestWorkerBuilder.from(context, CleanerWorker::class.java, Executors.newSingleThreadExecutor())
            .setInputData(workDataOf("FILE_PATH_TO_CLEAN_UP_SIDELOAD" to file.path))
            .build()
            .doWork()
}
