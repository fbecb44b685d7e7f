// Stand-in for the maker's Action Center server (the device-management backend the anti-theft
// feature talks to). It runs on localhost beside the app in tests and the start, answers every
// request of ActionCenterService (antitheft/actioncenter/repository/connection) and the password
// recovery's "email/receive" in the JSON the app's response classes parse, and records what it got.
// It holds no business logic: every known path is answered with 200 unless a test sets a status.
package de.melteza.antitheft.actioncenter

import java.util.Collections
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class ActionCenterStandIn : AutoCloseable {

    /** One request as the stand-in received it. */
    data class Received(val method: String, val path: String, val body: String, val appToken: String?)

    private val server = MockWebServer()

    /** Every request in arrival order. */
    val received: MutableList<Received> = Collections.synchronizedList(mutableListOf())

    /** Status to answer a path with instead of 200, e.g. statusFor["auth/login"] = 403. */
    val statusFor: MutableMap<String, Int> = Collections.synchronizedMap(mutableMapOf())

    var accessKey = "stand-in-access-key"
    var token = "stand-in-token"

    /** Body of GET commonSettings: CommonSettings with exactly one settings item. */
    var commonSettingsJson = """{"name":"Stand-in device","clientInfo":{"programVersion":"1","engineType":0,
        |"engineVersion":"1","product":0,"engineDate":"2024-01-01"},"items":[{"profileId":1,
        |"update":{"interval":72,"autoUpdate":true,"autoUpdateOnlyWlan":false},
        |"web":{"enableGuard":true,"enableGuardOnlyWlan":true},
        |"scan":{"autoScan":true,"periodicScan":false,"scanOnLowBattery":true,"scanOnCharging":false,
        |"scanInterval":48,"scanType":2}}]}""".trimMargin()

    /** Base URL to store as the app's Action Center URL; ends in "/". */
    val baseUrl: String get() = server.url("/").toString()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = (request.requestUrl?.encodedPath ?: "/").removePrefix("/")
                val method = request.method ?: ""
                received.add(Received(method, path, request.body.readUtf8(), request.getHeader("X-App-Token")))
                val body = when ("$method $path") {
                    "POST auth/activate" -> """{"accessKey":"$accessKey"}"""
                    "POST auth/login" -> """{"token":"$token"}"""
                    "GET commonSettings" -> commonSettingsJson
                    "PUT unregister", "POST deviceResponse", "PUT commonSettings",
                    "POST antitheft/android/pushToken", "PUT status/scan", "POST email/receive" -> "{}"
                    else -> return MockResponse().setResponseCode(404)
                }
                val status = statusFor[path] ?: 200
                return MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
                    .setBody(if (status == 200) body else "{}")
            }
        }
        server.start()
    }

    /** The requests received on a path, e.g. "deviceResponse". */
    fun receivedOn(path: String): List<Received> = synchronized(received) { received.filter { it.path == path } }

    /** Waits up to [timeoutMs] for [count] requests on [path]. */
    fun awaitOn(path: String, count: Int = 1, timeoutMs: Long = 5000): List<Received> {
        val end = System.currentTimeMillis() + timeoutMs
        while (receivedOn(path).size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        return receivedOn(path)
    }

    override fun close() {
        server.shutdown()
    }
}
