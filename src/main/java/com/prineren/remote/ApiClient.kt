package com.prineren.remote

import com.prineren.shared.appController.AppController
import com.prineren.shared.error.StandardizedError
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the app's HTTP services on the base URL that AppController holds; the system property
 * named by BASE_URL_PROPERTY, when set, points them at another server (one on this machine).
 */
object ApiClient {
    const val BASE_URL_PROPERTY = "essms.baseUrl"

    /**
     * Every service shares one OkHttp client, and with it one connection pool. The client is built
     * on the first create.
     */
    private val okHttpClient by lazy { OkHttpClient() }

    fun <T> create(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: AppController.baseUrl)
        .client(okHttpClient)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)
}

/**
 * Hands the body to the callback, or a StandardizedError for an HTTP error or a failed connection.
 */
fun <T> Call<T>.enqueue(responseCallBack: ApiResponseCallBack<T>) = enqueue(object : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Any 2xx counts as success, even with no body, which reaches onSuccess as null.
        if (response.isSuccessful) {
            responseCallBack.onSuccess(response.body())
        } else {
            // For example "HTTP 404 Not Found". The error body is not read.
            responseCallBack.onError(StandardizedError(message = "HTTP ${response.code()} ${response.message()}"))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // Some throwables carry no message, and toString() still gives at least the class name.
        responseCallBack.onError(StandardizedError(message = t.message ?: t.toString()))
    }
})
