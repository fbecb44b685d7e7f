package de.melteza.mobilesecurity.launcher.onboarding

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import de.melteza.mobilesecurity.launcher.onboarding.antitheft.OnboardingAntiTheftFragment
import de.melteza.mobilesecurity.launcher.onboarding.scan.OnboardingScanFragment
import de.melteza.mobilesecurity.permission.view.PermissionActivity
import de.melteza.mobilesecurity.scan.signatures.SignaturesUpdateWorker
import de.melteza.mobilesecuritybusiness.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    @Test
    fun scanSlideHoldsUntilStorageIsGrantedThenEnqueuesASignatureUpdate() {
        val context = RuntimeEnvironment.getApplication()
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        // All-files access is an app op; Robolectric allows every op until told otherwise.
        val appOps = shadowOf(context.getSystemService(AppOpsManager::class.java))
        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.packageName, AppOpsManager.MODE_ERRORED)
        val activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        fun slide() = activity.supportFragmentManager.fragments.single()
        val layout = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        val next = layout.getChildAt(1) as Button

        assertTrue(slide() is OnboardingScanFragment)
        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("storage not granted: the slide stays", slide() is OnboardingScanFragment)

        val storageSwitch = slide().requireView().findViewById<CompoundButton>(R.id.switch_permission_external_storage)
        storageSwitch.isPressed = true
        storageSwitch.isChecked = true
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PermissionActivity::class.java.name, request.component!!.className)
        assertEquals(101, request.getIntExtra("REQUEST_CODE", -1))
        assertArrayEquals(arrayOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE), request.getStringArrayExtra("PERMISSIONS"))

        appOps.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("REQUEST_CODE", 101))
        shadowOf(Looper.getMainLooper()).idle()
        val updates = WorkManager.getInstance(context).getWorkInfosByTag(SignaturesUpdateWorker::class.java.name).get()
        assertEquals(1, updates.size)

        next.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(slide() is OnboardingAntiTheftFragment)
    }
}
