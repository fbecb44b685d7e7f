// Stand-in for the maker's update manager server (licence and account api of
// de.melteza.updatemanager). It runs on localhost beside the app in tests, answers the requests of
// UpdateManagerApi and UpdateManagerApiV2 in the JSON their response classes parse, and records
// what it got. The licence is always refused: update info and purchase restore answer HTTP 200 with
// status 5725 (licence fault), which the licence check reads as a refused licence. Account calls
// (v2 login, account deletion) are answered as done; no business logic beyond answering.
//
// How the app gets here: debug mode's "update manager staging" setting makes UrlFactory pick the
// staging host (ServerSelector.stagingUrl). While the stand-in is open, that host's HTTPS goes
// through this server as its proxy (a CONNECT tunnel; the JVM's default ProxySelector, which an
// OkHttp client takes when it is built), over TLS with a certificate made for the staging host,
// which the JVM's default trust store (javax.net.ssl.trustStore, read by every trust manager made
// from then on) holds. close() restores both.
package de.melteza.updatemanager

import de.melteza.updatemanager.network.ServerSelector
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.security.KeyStore
import java.util.Collections
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate

class UpdateManagerStandIn : AutoCloseable {

    /** One request as the stand-in received it; [host] is the host the app addressed. */
    data class Received(val host: String, val path: String, val body: String, val authorization: String?)

    private val server = MockWebServer()

    /** Every request in arrival order (the proxy's CONNECTs left out). */
    val received: MutableList<Received> = Collections.synchronizedList(mutableListOf())

    /** Status to answer a path with instead of 200, e.g. statusFor["api/v2/auth/login"] = 401. */
    val statusFor: MutableMap<String, Int> = Collections.synchronizedMap(mutableMapOf())

    var token = "stand-in-token"

    private val previousProxySelector = ProxySelector.getDefault()
    private val previousTrustStore = TRUST_STORE_PROPERTIES.associateWith { System.getProperty(it) }
    private val trustStore = File.createTempFile("update-manager-stand-in", ".p12")

    init {
        val certificate = HeldCertificate.Builder().addSubjectAlternativeName(STAGING_HOST).build()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true)
        server.dispatcher = object : Dispatcher() {
            // Every connection starts as a proxy tunnel (CONNECT), after which TLS begins.
            override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)

            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.method == "CONNECT") return MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
                val path = (request.requestUrl?.encodedPath ?: "/").removePrefix("/")
                received.add(
                    Received(request.getHeader(":authority") ?: request.getHeader("Host") ?: "", path,
                        request.body.readUtf8(), request.getHeader("Authorization"))
                )
                val body = when (path) {
                    "api/update/info" -> """{"error":5725,"expirationDate":null,"manageDevicesUrl":"","showAppStore":false}"""
                    "api/update/restoregoogle" -> """{"error":5725}"""
                    "api/v2/auth/login" -> """{"token":"$token"}"""
                    "api/v2/account/delete" -> """{"error":0}"""
                    else -> return MockResponse().setResponseCode(404)
                }
                val status = statusFor[path] ?: 200
                return MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
                    .setBody(if (status == 200) body else "{}")
            }
        }
        server.start()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == STAGING_HOST) listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", server.port)))
                else previousProxySelector.select(uri)

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
        })
        KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("update-manager-stand-in", certificate.certificate)
            trustStore.outputStream().use { store(it, PASSWORD.toCharArray()) }
        }
        System.setProperty("javax.net.ssl.trustStore", trustStore.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD)
    }

    override fun close() {
        ProxySelector.setDefault(previousProxySelector)
        previousTrustStore.forEach { (key, value) -> if (value == null) System.clearProperty(key) else System.setProperty(key, value) }
        trustStore.delete()
        server.shutdown()
    }

    companion object {
        private val STAGING_HOST = URI(ServerSelector().stagingUrl).host
        private const val PASSWORD = "stand-in"
        private val TRUST_STORE_PROPERTIES =
            listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword")
    }
}
