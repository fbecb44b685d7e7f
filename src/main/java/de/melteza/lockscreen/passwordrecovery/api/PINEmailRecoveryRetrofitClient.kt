package de.melteza.lockscreen.passwordrecovery.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object PINEmailRecoveryRetrofitClient {

    var baseUrl: String = "https://actioncenter.example/device-manager-api/rest/"

    /**
     * Built once on first use and then shared by every call made through getClient.
     */
    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(loggingInterceptor())
        builder.build()
    }

    /**
     * Relative paths such as "email/receive" resolve against baseUrl, which must end in "/" for
     * Retrofit to accept it. Built on each call, so a changed baseUrl takes effect.
     */
    val getClient: ActionCenterService get() {
        val retrofit: Retrofit =  Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        return retrofit.create(ActionCenterService::class.java)
    }

    private fun loggingInterceptor() = HttpLoggingInterceptor()

}
