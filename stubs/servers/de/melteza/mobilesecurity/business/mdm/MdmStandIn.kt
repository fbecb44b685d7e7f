// Stand-in for the maker's MDM server (the JSON api of MdmService). It runs on localhost beside the
// app in tests, over TLS with a certificate made for localhost (the app's staging/custom-URL mode
// accepts it), answers each request MdmService sends in the JSON its response classes parse, and
// records what it got. It commands nothing by itself: register gives an access token for a
// well-formed onboarding code (a UUID from managed restrictions, or the four groups of four that
// the login form takes) and refuses another with 412; commonInfo answers the profile
// the test sets; client/* calls need an issued token (else 401). No business logic beyond answering.
package de.melteza.mobilesecurity.business.mdm

import com.google.gson.Gson
import com.google.gson.JsonParser
import de.melteza.mobilesecurity.business.mdm.commonInfo.response.ProfileSettingsResponse
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import java.util.Collections
import java.util.UUID
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class MdmStandIn : AutoCloseable {

    /** One request as the stand-in received it. */
    data class Received(val method: String, val path: String, val body: String, val authorization: String?)

    private val server = MockWebServer()

    /** Every request in arrival order. */
    val received: MutableList<Received> = Collections.synchronizedList(mutableListOf())

    /** Status to answer a path with instead of the normal answer, e.g. statusFor["client/report/lock"] = 500. */
    val statusFor: MutableMap<String, Int> = Collections.synchronizedMap(mutableMapOf())

    /** Access tokens handed out by register and not yet unregistered. */
    val tokens: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /** What client/commonInfo answers. */
    @Volatile
    var profileSettings = ProfileSettingsResponse()

    init {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName("localhost").build()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = (request.requestUrl?.encodedPath ?: "/").removePrefix("/")
                val body = request.body.readUtf8()
                val authorization = request.getHeader("Authorization")
                received.add(Received(request.method ?: "", path, body, authorization))
                statusFor[path]?.let { return MockResponse().setResponseCode(it) }
                if (path == "register") return register(body)
                if (!path.startsWith("client/")) return MockResponse().setResponseCode(404)
                if (authorization == null || authorization !in tokens) return MockResponse().setResponseCode(401)
                return when (path) {
                    "client/commonInfo" -> json(Gson().toJson(profileSettings))
                    "client/appList" -> json("""{"Result":true}""")
                    "client/unregister" -> { tokens.remove(authorization); MockResponse() }
                    "client/scanReport", "client/report/simcardchanged", "client/report/phishingsiteblocked",
                    "client/report/wipe", "client/report/lock", "client/report/location", "client/report/alarm",
                    "client/report/missingpermissions" -> MockResponse()
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
    }

    private fun register(body: String): MockResponse {
        val onboardingId = runCatching { JsonParser.parseString(body).asJsonObject.get("onboardingId").asString }.getOrNull()
        if (onboardingId == null || (runCatching { UUID.fromString(onboardingId) }.isFailure &&
                !onboardingId.matches(Regex("[A-Za-z1-9]{4}(-[A-Za-z1-9]{4}){3}")))) {
            return MockResponse().setResponseCode(412)
        }
        val token = UUID.randomUUID().toString()
        tokens.add(token)
        return json("""{"AccessKey":"$token"}""")
    }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    /** Requests to [path] in arrival order. */
    fun requestsTo(path: String): List<Received> = synchronized(received) { received.filter { it.path == path } }

    /** This stand-in's address as the app's custom backend URL setting takes it. */
    val url: String get() = "localhost:${server.port}/"

    /** Points the app's MDM URL setting (the debug custom backend URL) at this stand-in. */
    fun pointAppAt(businessPreferences: BusinessPreferences) {
        businessPreferences.setUseLiveUrl(false)
        businessPreferences.setCustomBackendUrl(url)
    }

    override fun close() = server.shutdown()
}
