package de.melteza.mobilesecurity.information.purchaserestore

import de.melteza.mobile.encryptedpreferences.SecurePreferences
import de.melteza.updatemanager.UpdateManagerStandIn
import de.melteza.updatemanager.data.gateway.ExternalUpdateManagerGateway
import de.melteza.updatemanager.domain.failure.InvalidGDataAccountFailure
import de.melteza.updatemanager.domain.model.RestoreGoogleLicense
import de.melteza.updatemanager.domain.service.ExternalUpdateManagerService
import de.melteza.updatemanager.domain.service.UpdateManagerService
import de.melteza.updatemanager.network.ServerSelector
import de.melteza.updatemanager.network.UrlFactory
import java.util.Locale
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
        val urlFactory = UrlFactory(ServerSelector(), Locale.GERMANY, object : UrlFactory.IsStagingCallback {
            override val isStaging = true
        })
        val service = ExternalUpdateManagerService(ExternalUpdateManagerGateway(standIn.api(), standIn.apiV2(), urlFactory))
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
