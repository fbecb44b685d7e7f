package de.melteza.mobilesecurity.information.purchaserestore

import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.mobilesecurity.App
import de.melteza.mobilesecurity.base.CorePreferences
import de.melteza.mobilesecurity.license.deleteaccount.DeleteAccountFragment
import de.melteza.updatemanager.UpdateManagerStandIn
import de.melteza.updatemanager.domain.failure.InvalidGDataAccountFailure
import de.melteza.updatemanager.domain.model.RestoreGoogleLicense
import de.melteza.updatemanager.domain.service.UpdateManagerService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PurchaseRestoreInteractorTest {

    private fun awaitMain(done: () -> Boolean) {
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(50)
        }
    }

    @Test
    fun billingFindsNoPaidSubscriptionAndTheServerRefusesARestore() = UpdateManagerStandIn().use { standIn ->
        val context = RuntimeEnvironment.getApplication()
        // The update manager service as the App injects it, with debug mode's switch to the staging
        // update manager, which the stand-in answers.
        CorePreferences(context).setUpdateManagerStaging(true)
        val service = DeleteAccountFragment().also { (context as App).androidInjector().inject(it) }.updateManagerService
        val interactor = PurchaseRestoreInteractor(service, SecurePreferences.getInstance(context))

        val outcome = mutableListOf<String>()
        val callback = object : PurchaseRestoreInteractor.Callback {
            override fun purchaseTokenSuccess(purchaseToken: String) { outcome.add(purchaseToken) }
            override fun purchaseTokenFail() { outcome.add("unpaid") }
        }
        // Billing answers on its own thread.
        Thread { interactor.getActivePurchaseToken(context, callback) }.start()
        awaitMain { outcome.isNotEmpty() }
        assertEquals(listOf("unpaid"), outcome)

        var error: Throwable? = null
        interactor.sendPurchaseDataToUpdateManager("token", object : UpdateManagerService.ServiceCallback<RestoreGoogleLicense.Response> {
            override fun onSuccess(data: RestoreGoogleLicense.Response) = Unit
            override fun onError(throwable: Throwable) { error = throwable }
        })
        awaitMain { error != null }
        assertEquals(5725, (error as InvalidGDataAccountFailure).statusCode)
        assertTrue(standIn.received.single().body.contains("\"purchaseToken\":\"token\""))
    }
}
