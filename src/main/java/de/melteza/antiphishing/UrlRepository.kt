package de.melteza.antiphishing

import com.google.gson.annotations.SerializedName
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Asks the URL verdict service of a [ServerRegion] for the verdicts of URLs. Calls are
 * asynchronous; callbacks run on the HTTP client's thread.
 */
class UrlRepository private constructor(
    private val cacheDir: File,
    private val serverRegion: ServerRegion,
    private val isDebug: Boolean,
    private val isCacheDisabled: Boolean
) {

    private val serverUrl = serverRegion.getServerUrl(isDebug)

    private val service: UrlVerdictService by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
        // Answers carrying cache headers are kept on disk, so a page seen again is not asked twice.
        if (!isCacheDisabled) {
            client.cache(Cache(File(cacheDir, "url_verdicts"), 1024L * 1024L))
        }
        Retrofit.Builder()
            .baseUrl(serverUrl)
            .client(client.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UrlVerdictService::class.java)
    }

    /**
     * Calls back once with the verdict of every URL the service answered for. A failed request is
     * logged and calls back with an empty map.
     */
    fun checkUrls(urls: ArrayList<String>, callback: (Map<String, UrlVerdicts>) -> Unit) {
        service.check(VerdictRequest(urls)).enqueue(object : Callback<VerdictResponse> {
            override fun onResponse(call: Call<VerdictResponse>, response: Response<VerdictResponse>) {
                val body = response.body()
                if (!response.isSuccessful || body == null) {
                    Log.warn(Flow.WEB_PROTECTION, UrlRepository::class.java, "URL check failed: HTTP ${response.code()}")
                    callback(emptyMap())
                    return
                }
                // Only answers for URLs that were asked are passed on.
                val verdicts = body.verdicts.orEmpty()
                    .filter { it.url != null && it.url in urls }
                    .associate { it.url!! to UrlVerdicts(it.phishing, it.childSafe, it.malware, it.scam, it.pup) }
                callback(verdicts)
            }

            override fun onFailure(call: Call<VerdictResponse>, t: Throwable) {
                Log.warn(Flow.WEB_PROTECTION, UrlRepository::class.java, "URL check failed", t)
                callback(emptyMap())
            }
        })
    }

    /**
     * Calls back only when the service gave a verdict for [url].
     */
    fun checkUrl(url: String, callback: (UrlVerdicts) -> Unit) {
        checkUrls(arrayListOf(url)) { verdicts ->
            verdicts[url]?.let(callback)
        }
    }

    private interface UrlVerdictService {
        @POST("v1/urls/verdicts")
        fun check(@Body request: VerdictRequest): Call<VerdictResponse>
    }

    private class VerdictRequest(@SerializedName("urls") val urls: List<String>)

    private class VerdictResponse(@SerializedName("verdicts") val verdicts: List<Verdict>?)

    private class Verdict(
        @SerializedName("url") val url: String?,
        @SerializedName("phishing") val phishing: Boolean,
        @SerializedName("childSafe") val childSafe: Boolean,
        @SerializedName("malware") val malware: Boolean,
        @SerializedName("scam") val scam: Boolean,
        @SerializedName("pup") val pup: Boolean
    )

    companion object {
        @Volatile
        private var instance: UrlRepository? = null

        /**
         * Returns the last instance while it was made with the same settings and server URL,
         * otherwise a new one.
         */
        @Synchronized
        fun getInstance(cacheDir: File, serverRegion: ServerRegion, isDebug: Boolean, isCacheDisabled: Boolean): UrlRepository {
            val current = instance
            if (current != null && current.cacheDir == cacheDir && current.serverRegion == serverRegion &&
                current.isDebug == isDebug && current.isCacheDisabled == isCacheDisabled &&
                current.serverUrl == serverRegion.getServerUrl(isDebug)) {
                return current
            }
            return UrlRepository(cacheDir, serverRegion, isDebug, isCacheDisabled).also { instance = it }
        }
    }
}
