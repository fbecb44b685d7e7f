// Stand-in for the maker's URL verdict service that de.melteza.antiphishing.UrlRepository asks.
// It runs on localhost beside the app in tests: tests point ServerRegion.customServerUrl at
// baseUrl. It answers POST v1/urls/verdicts {"urls":[...]} with {"verdicts":[{url, phishing,
// childSafe, malware, scam, pup}]}, one entry per asked URL (http and https alike), from the list in
// bad_urls.txt next to this file, and records the URLs it was asked.
package de.melteza.antiphishing

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.util.Collections
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class UrlVerdictStandIn : AutoCloseable {

    private val server = MockWebServer()

    /** URL without its scheme -> verdict names, read from bad_urls.txt. */
    val badUrls: Map<String, Set<String>> = File("stubs/servers/de/melteza/antiphishing/bad_urls.txt")
        .readLines()
        .map { it.trim() }
        .filter { it.isNotEmpty() && !it.startsWith("#") }
        .associate { line ->
            val (url, verdicts) = line.split(Regex("\\s+"), limit = 2)
            withoutScheme(url) to verdicts.split(',').map { it.trim() }.toSet()
        }

    /** Every URL asked, in arrival order. */
    val askedUrls: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Status to answer with instead of 200. */
    @Volatile
    var status = 200

    /** Base URL to set as ServerRegion.customServerUrl; ends in "/". */
    val baseUrl: String get() = server.url("/").toString()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                if (request.method != "POST" || request.requestUrl?.encodedPath != "/v1/urls/verdicts") {
                    return MockResponse().setResponseCode(404)
                }
                val urls = JsonParser.parseString(request.body.readUtf8()).asJsonObject.getAsJsonArray("urls")
                val verdicts = JsonArray()
                urls.forEach { element ->
                    val url = element.asString
                    askedUrls.add(url)
                    val flags = badUrls[withoutScheme(url)].orEmpty()
                    verdicts.add(JsonObject().apply {
                        addProperty("url", url)
                        listOf("phishing", "childSafe", "malware", "scam", "pup").forEach { addProperty(it, it in flags) }
                    })
                }
                if (status != 200) {
                    return MockResponse().setResponseCode(status)
                }
                return MockResponse().setHeader("Content-Type", "application/json")
                    .setBody(JsonObject().apply { add("verdicts", verdicts) }.toString())
            }
        }
        server.start()
    }

    /** Waits up to [timeoutMs] until [count] URLs were asked. */
    fun awaitAsked(count: Int, timeoutMs: Long = 5000): List<String> {
        val end = System.currentTimeMillis() + timeoutMs
        while (askedUrls.size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        return synchronized(askedUrls) { askedUrls.toList() }
    }

    /** http and https name the same page. */
    private fun withoutScheme(url: String) = url.replaceFirst(Regex("^https?://"), "")

    override fun close() {
        server.shutdown()
    }
}
