package de.melteza.mobilesecurity.business.retrofit

import android.annotation.SuppressLint
import de.melteza.mobile.modularlog.api.Flow
import de.melteza.mobile.modularlog.api.facade.Log
import de.melteza.mobilesecurity.business.preferences.BusinessPreferences
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.tls.HandshakeCertificates
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.security.SecureRandom
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

class RetrofitBuilder(
        private val businessPreferences: BusinessPreferences,
        private val protocolHeader: String = "https://" // can be overridden
    ) {

    /**
     * Each call builds a new Retrofit and a new OkHttpClient, so a changed server URL or live flag
     * takes effect on the next call. Retrofit's builder throws if the joined string does not parse
     * as an HTTP URL.
     */
    fun getClient(): Retrofit {
        return Retrofit.Builder()
            .client(getOkHttpClient())
            .baseUrl(protocolHeader + businessPreferences.getActiveMdmServerUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    private fun getOkHttpClient(): OkHttpClient {
        val logg = HttpLoggingInterceptor { message -> Log.debug(Flow.HTTP, HttpLoggingInterceptor::class.java, message) }
        // HEADERS level logs request and response lines and headers but no bodies.
        logg.level = HttpLoggingInterceptor.Level.HEADERS
        // keep the access token out of the request log
        logg.redactHeader("Authorization")
        val handshake = HandshakeCertificates.Builder()
                .addPlatformTrustedCertificates()
                .build()

        val httpClientBuilder = OkHttpClient()
                .newBuilder()
                .addInterceptor(logg)

        if(businessPreferences.isUseLiveUrl()) {
            // Live mode trusts only the certificates the platform trusts.
            httpClientBuilder.sslSocketFactory(handshake.sslSocketFactory(), handshake.trustManager)
        } else {
            val sc = SSLContext.getInstance("SSL")
            val trustManagers = trustAllCertificateForStaging()
            sc.init(null, trustManagers, SecureRandom())
            httpClientBuilder.sslSocketFactory(sc.socketFactory, trustManagers[0] as X509TrustManager)
            httpClientBuilder.hostnameVerifier { _, _ -> true }
        }
        return httpClientBuilder
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    @SuppressLint("TrustAllX509TrustManager")
    private fun trustAllCertificateForStaging(): Array<TrustManager> {
        return arrayOf(@SuppressLint("CustomX509TrustManager")
        object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {

            }

            override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {

            }

            override fun getAcceptedIssuers(): Array<X509Certificate> {
                return arrayOf()
            }
        })
    }
}
