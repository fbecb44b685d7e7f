package de.melteza.antiphishing

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class UrlRepositoryTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val standIn = UrlVerdictStandIn()

    @After
    fun tearDown() {
        ServerRegion.customServerUrl = null
        standIn.close()
    }

    @Test
    fun verdictsComeFromTheServiceAndFailuresGiveNone() {
        ServerRegion.customServerUrl = standIn.baseUrl
        val repository = UrlRepository.getInstance(folder.root, ServerRegion.EUROP, false, true)
        assertSame(repository, UrlRepository.getInstance(folder.root, ServerRegion.EUROP, false, true))

        val verdicts = checkUrls(repository, "http://phishing-login.example/account", "http://clean-site.example/")
        assertEquals(UrlVerdicts(true, false, false, true, false), verdicts["http://phishing-login.example/account"])
        assertFalse(verdicts.getValue("http://clean-site.example/").isPhishing)
        assertEquals(listOf("http://phishing-login.example/account", "http://clean-site.example/"), standIn.askedUrls)

        val single = CountDownLatch(1)
        var malware: UrlVerdicts? = null
        repository.checkUrl("http://malware-download.example/app.apk") { malware = it; single.countDown() }
        assertTrue(single.await(5, TimeUnit.SECONDS))
        assertTrue(malware!!.isMalware && !malware!!.isPhishing)

        standIn.status = 500
        assertTrue(checkUrls(repository, "http://phishing-login.example/account").isEmpty())

        // Another server URL setting gives a new client.
        ServerRegion.customServerUrl = "http://localhost:1/"
        val unreachable = UrlRepository.getInstance(folder.root, ServerRegion.EUROP, false, true)
        assertNotSame(repository, unreachable)
        assertTrue(checkUrls(unreachable, "http://phishing-login.example/account").isEmpty())
    }

    @Test
    fun regionFollowsTheLocaleAndDebugUsesTheStagingServer() {
        assertEquals(ServerRegion.NORDA, ServerRegion.forLocale(java.util.Locale.US))
        assertEquals(ServerRegion.ASCHI, ServerRegion.forLocale(java.util.Locale.CHINA))
        assertEquals(ServerRegion.EUROP, ServerRegion.forLocale(java.util.Locale.GERMANY))
        assertTrue(ServerRegion.EUROP.getServerUrl(true) != ServerRegion.EUROP.getServerUrl(false))
        assertTrue(ServerRegion.NORDA.getServerUrl(false) != ServerRegion.EUROP.getServerUrl(false))
    }

    private fun checkUrls(repository: UrlRepository, vararg urls: String): Map<String, UrlVerdicts> {
        val done = CountDownLatch(1)
        var result: Map<String, UrlVerdicts>? = null
        repository.checkUrls(arrayListOf(*urls)) { result = it; done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
        return result!!
    }
}
