// Stand-in for the maker's update manager server (licence and account api of
// de.melteza.updatemanager). It runs on localhost beside the app in tests, answers the requests of
// UpdateManagerApi and UpdateManagerApiV2 in the JSON their response classes parse, and records
// what it got. The licence is always refused: update info and purchase restore answer HTTP 200 with
// status 5725 (licence fault), which the licence check reads as a refused licence. Account calls
// (v2 login, account deletion) are answered as done; no business logic beyond answering.
package de.melteza.updatemanager

import de.melteza.updatemanager.api.UpdateManagerApi
import de.melteza.updatemanager.api.UpdateManagerApiV2
import java.util.Collections
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class UpdateManagerStandIn : AutoCloseable {

    /** One request as the stand-in received it; [host] is the host the app addressed. */
    data class Received(val host: String, val path: String, val body: String, val authorization: String?)

    private val server = MockWebServer()

    /** Every request in arrival order. */
    val received: MutableList<Received> = Collections.synchronizedList(mutableListOf())

    /** Status to answer a path with instead of 200, e.g. statusFor["api/v2/auth/login"] = 401. */
    val statusFor: MutableMap<String, Int> = Collections.synchronizedMap(mutableMapOf())

    var token = "stand-in-token"

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = (request.requestUrl?.encodedPath ?: "/").removePrefix("/")
                received.add(
                    Received(request.getHeader("X-Addressed-Host") ?: "", path, request.body.readUtf8(),
                        request.getHeader("Authorization"))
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
    }

    /**
     * A client that delivers every request to this stand-in, whichever update manager host the
     * app's UrlFactory picked; path, headers and body stay as the app sent them.
     */
    fun client(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request()
            val local = request.url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
            chain.proceed(request.newBuilder().url(local).header("X-Addressed-Host", request.url.host).build())
        }
        .build()

    private fun retrofit(): Retrofit = Retrofit.Builder()
        .client(client())
        .baseUrl(server.url("/"))
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun api(): UpdateManagerApi = retrofit().create(UpdateManagerApi::class.java)

    fun apiV2(): UpdateManagerApiV2 = retrofit().create(UpdateManagerApiV2::class.java)

    override fun close() = server.shutdown()
}
