package de.melteza.webprotection.debug

import de.melteza.antiphishing.ServerRegion
import de.melteza.antiphishing.UrlRepository
import de.melteza.antiphishing.UrlVerdictStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WebProtectionDebugPresenterTest {

    private val standIn = UrlVerdictStandIn()

    @After
    fun tearDown() {
        ServerRegion.customServerUrl = null
        standIn.close()
    }

    @Test
    fun debugCheckAddsTheSchemeAndReportsEveryVerdict() {
        ServerRegion.customServerUrl = standIn.baseUrl
        val results = LinkedBlockingQueue<String>()
        val view = object : WebProtectionDebugContract.View {
            override fun onPhishingCheckResponse(result: String?) { results.add(result ?: "") }
        }
        val repository = UrlRepository.getInstance(RuntimeEnvironment.getApplication().cacheDir, ServerRegion.EUROP, true, false)

        WebProtectionDebugPresenter(view, WebProtectionDebugModeInteractor()).sendPhishingCheck(repository, "kids-games.example/")

        val result = results.poll(5, TimeUnit.SECONDS)!!
        assertEquals(listOf("https://kids-games.example/"), standIn.askedUrls)
        assertTrue(result.startsWith("Duration: "))
        assertTrue(result.contains("Phishing false") && result.contains("Child Safe: true") && result.contains("Malware: false"))
    }
}
