package de.melteza.updatemanager.network

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client of the update manager for [baseUrl]; a null url falls back to the
 * fixed fallback host of [UrlFactory].
 */
class RetrofitBuilder(private val baseUrl: String?) {

    fun getRetrofitClient(): Retrofit {
        val okHttpClient = OkHttpClient().newBuilder()
            .connectTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl ?: FALLBACK_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    companion object {
        const val TIMEOUT_IN_SECONDS = 30L
        private const val FALLBACK_URL = "https://n203-0-113-10.update-cdn.example/"
    }
}
