// Stand-in for the maker's update servers as the protobuf client de.melteza.um reaches them (the hosts of the
// dl-<region>-pool-<n> DNS names, or the test server). It runs on localhost beside the app in tests, over TLS
// with a certificate made for the update hosts, answers the paths the app's callers send in the *Result
// messages they parse, and records what it got. The licence is always refused: registration and the computer
// id request (licence transfer) answer status 5725 (licence fault). Signatures are served (not a licence): update info
// for the signatures component announces [signatureVersion] with its SHA-256 (or [announcedSha256]) and a
// download address on the update host; other components' update info answers 5725. auth/login hands out a
// token for any account; mii and confirm need that token (else 401). Other paths answer 404. It also answers the
// maker's web host, which InternetConnection asks when checking for internet, with 200 (not recorded).
//
// How the app gets here: RandomServer's own test-server setting (setUseTestServer), the pool name resolved to
// 127.0.0.1 by the test JVM's hosts file (pom: -Djdk.net.hosts.file=.../update-server.hosts), and the
// update hosts' and the web host's HTTPS routed through this server as their proxy (a CONNECT tunnel), whose certificate the
// JVM's HTTPS default trusts while the stand-in is open. close() undoes all three.
package de.melteza.um

import de.melteza.um.connection.RandomServer
import de.melteza.um.protobuf.UpAuth
import de.melteza.um.protobuf.UpCommon
import de.melteza.um.protobuf.UpLogin
import de.melteza.um.protobuf.UpUpdate
import de.melteza.um.utils.Component
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.security.MessageDigest
import java.util.Collections
import java.util.UUID
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import okio.Buffer

class UpdateServerStandIn : AutoCloseable {

    /** One request as the stand-in received it, [body] the serialized protobuf message. */
    class Received(val method: String, val path: String, val body: ByteArray, val token: String?)

    private val server = MockWebServer()

    /** Every request in arrival order (the proxy's CONNECTs left out). */
    val received: MutableList<Received> = Collections.synchronizedList(mutableListOf())

    /** Tokens handed out by auth/login and update info. */
    val tokens: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /** The signature file served, in the scan engine's format. */
    @Volatile
    var signatureFile = "#version 1\n"

    @Volatile
    var signatureVersion = "1"

    /** The SHA-256 update info announces; null announces the served file's own. */
    @Volatile
    var announcedSha256: String? = null

    private val previousProxySelector = ProxySelector.getDefault()
    private val previousSocketFactory: SSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()

    init {
        val certificate = okhttp3.tls.HeldCertificate.Builder().addSubjectAlternativeName("*$DOMAIN")
            .addSubjectAlternativeName(WEB_HOST).build()
        server.useHttps(
            okhttp3.tls.HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), true
        )
        server.dispatcher = object : Dispatcher() {
            // Every connection starts as a proxy tunnel (CONNECT), after which TLS begins.
            override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)

            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.method == "CONNECT") return MockResponse().setSocketPolicy(SocketPolicy.UPGRADE_TO_SSL_AT_END)
                if (request.getHeader("Host") == WEB_HOST) return MockResponse()
                val path = request.path ?: "/"
                val token = request.getHeader("X-App-Token")
                val body = request.body.readByteArray()
                received.add(Received(request.method ?: "", path, body, token))
                return when (path) {
                    "/api/auth/login" -> protobuf(UpAuth.AuthLoginResult.newBuilder().setToken(newToken()).build().toByteArray())
                    "/api/update/region" -> protobuf(UpUpdate.RegionResult.getDefaultInstance().toByteArray())
                    "/api/update/info" -> updateInfo(UpUpdate.UpdateInfo.parseFrom(body))
                    SIGNATURE_FILE_PATH -> MockResponse().setBody(signatureFile)
                    "/api/common/mii" -> authorized(token) { UpCommon.ErrorResult.newBuilder().setError(0).build().toByteArray() }
                    "/api/update/confirm" -> authorized(token) { UpUpdate.ConfirmUpdateResult.getDefaultInstance().toByteArray() }
                    "/api/login/register" -> protobuf(UpLogin.RegisterResult.newBuilder().setError(LICENCE_REFUSED).build().toByteArray())
                    "/api/update/computerid" -> authorized(token) {
                        UpUpdate.ComputerIdResult.newBuilder().setError(LICENCE_REFUSED).build().toByteArray()
                    }
                    else -> MockResponse().setResponseCode(404)
                }
            }
        }
        server.start()
        RandomServer.setUseTestServer(true)
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host?.endsWith(DOMAIN) == true || uri.host == WEB_HOST) listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", server.port)))
                else previousProxySelector.select(uri)

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
        })
        HttpsURLConnection.setDefaultSSLSocketFactory(
            okhttp3.tls.HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build().sslSocketFactory()
        )
    }

    private fun updateInfo(info: UpUpdate.UpdateInfo): MockResponse {
        if (info.component != Component.SIGNATURES) {
            return protobuf(UpUpdate.UpdateInfoResult.newBuilder().setError(LICENCE_REFUSED).build().toByteArray())
        }
        val sha256 = announcedSha256 ?: MessageDigest.getInstance("SHA-256").digest(signatureFile.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return protobuf(
            UpUpdate.UpdateInfoResult.newBuilder().setToken(newToken()).setVersion(signatureVersion)
                .setUrl("//%host%$SIGNATURE_FILE_PATH").setSha256(sha256).build().toByteArray()
        )
    }

    private fun newToken() = UUID.randomUUID().toString().also { tokens.add(it) }

    private fun authorized(token: String?, answer: () -> ByteArray) =
        if (token == null || token !in tokens) MockResponse().setResponseCode(401) else protobuf(answer())

    private fun protobuf(bytes: ByteArray) =
        MockResponse().setHeader("Content-Type", "application/x-protobuf").setBody(Buffer().write(bytes))

    /** Requests to [path] in arrival order. */
    fun requestsTo(path: String): List<Received> = synchronized(received) { received.filter { it.path == path } }

    override fun close() {
        RandomServer.setUseTestServer(false)
        ProxySelector.setDefault(previousProxySelector)
        HttpsURLConnection.setDefaultSSLSocketFactory(previousSocketFactory)
        server.shutdown()
    }

    companion object {
        const val LICENCE_REFUSED = 5725
        const val SIGNATURE_FILE_PATH = "/files/signatures/scan_signatures.txt"
        private const val DOMAIN = ".mirror.example"
        private const val WEB_HOST = "www.vendor.example"
    }
}
