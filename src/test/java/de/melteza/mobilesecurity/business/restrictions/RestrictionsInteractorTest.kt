package de.melteza.mobilesecurity.business.restrictions

import android.content.Context
import android.content.RestrictionsManager
import android.os.Bundle
import de.melteza.mobilesecurity.business.launcher.MdmRestrictions
import de.melteza.mobilesecuritybusiness.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RestrictionsInteractorTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun onlyTheManifestKeysAreReadAndBothAreNeeded() {
        // the restrictions XML the manifest names under android.content.APP_RESTRICTIONS
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).applicationInfo!!.metaData =
            Bundle().apply { putInt(RestrictionsManager.META_DATA_APP_RESTRICTIONS, R.xml.app_restrictions) }
        val restrictionsManager = context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager
        fun read(vararg values: Pair<String, String>): MdmRestrictions? {
            shadowOf(restrictionsManager).setApplicationRestrictions(Bundle().apply { values.forEach { putString(it.first, it.second) } })
            return RestrictionsInteractor().readManagedRestrictions(restrictionsManager, context)
        }

        assertEquals(MdmRestrictions("0f8fad5b-d9cb-469f-a165-70867728950e", "Pixel"),
            read("onboardingID" to "0f8fad5b-d9cb-469f-a165-70867728950e", "deviceAlias" to "Pixel", "unknown" to "x"))
        assertNull("alias missing", read("onboardingID" to "0f8fad5b-d9cb-469f-a165-70867728950e"))
        assertNull("empty alias", read("onboardingID" to "id", "deviceAlias" to ""))
        assertNull("nothing set", read())
    }
}
