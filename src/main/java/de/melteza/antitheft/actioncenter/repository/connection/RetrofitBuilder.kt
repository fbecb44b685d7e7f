/*
 * Builds a Retrofit client for the action-center connection, with an OkHttp stack that adds
 * credentials to each request and reacts to a revoked connection. getRetrofitClient is the entry
 * point: it reads the base URL from the preferences and gets its HTTP client from getOkHttpClient.
 * OkHttp runs application interceptors in the order they are added. The header interceptor
 * therefore runs before the status check, and the logger comes last, so the log shows the added
 * headers in redacted form.
 */
package de.melteza.antitheft.actioncenter.repository.connection

import de.melteza.antitheft.actioncenter.deletesettings.ActionCenterConnectionReset
import de.melteza.antitheft.history.repository.db.AntiTheftDataBase
import de.melteza.antitheft.preferences.AntiTheftPreferences
import de.melteza.mobile.encryptedpreferences.SecurePreferences
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitBuilder(
    private val antiTheftPreferences: AntiTheftPreferences?,
    private val securePreferences: SecurePreferences?,
    private val antiTheftDataBase: AntiTheftDataBase?
) {

    private val headerAuthorization: String = "Authorization"
    private val headerXAppToken: String = "X-App-Token"

    /**
     * Each call builds a new Retrofit and OkHttp client. An empty xAppToken means requests carry
     * only the Authorization header.
     */
    fun getRetrofitClient(xAppToken: String): Retrofit {
        return Retrofit.Builder()
            .client(getOkHttpClient(xAppToken))
            .baseUrl(antiTheftPreferences?.getBaseUrl() ?: "")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun getOkHttpClient(xAppToken: String): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // HEADERS logs request and response lines with their headers, but no bodies.
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        // keep credentials out of the request log
        interceptor.redactHeader(headerAuthorization)
        interceptor.redactHeader(headerXAppToken)

        val okHttpClient = OkHttpClient().newBuilder()
            .addInterceptor { chain ->
                val request: Request = chain.request()
                    .newBuilder()
                    .addHeader(headerAuthorization, "Basic ${antiTheftPreferences?.getHeader()}")
                    .apply {
                        // Skipping an empty token keeps a blank X-App-Token header off the
                        // request.
                        if (xAppToken.isNotEmpty()) {
                            this.addHeader(headerXAppToken, xAppToken)
                        }
                    }
                    .build()
                chain.proceed(request)
            }
            .addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                // 410 Gone: the connection was revoked on the server side
                if (response.code == 410) {
                    // This runs on the thread executing the call, before the response reaches the
                    // caller. The response is still returned unchanged, so callers see the 410
                    // themselves.
                    ActionCenterConnectionReset().resetSettingsAndDeleteHistory(
                        antiTheftPreferences = antiTheftPreferences,
                        securePreferences = securePreferences,
                        antiTheftDataBase = antiTheftDataBase
                    )
                }
                response
            }
            .addInterceptor(interceptor)
            .connectTimeout(
                CONNECT_TIMEOUT_IN_SECONDS,
                TimeUnit.SECONDS
            )
            .readTimeout(CONNECT_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .build()

        return okHttpClient
    }

    companion object {
        /**
         * Used for both the connect and the read timeout.
         */
        const val CONNECT_TIMEOUT_IN_SECONDS = 10L
    }
}
