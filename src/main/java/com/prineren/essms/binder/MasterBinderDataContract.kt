/*
 * Sends a binder lookup as a POST to api/Binder/ plus the string mode.getMode() returns, with the
 * params as a JSON body, and hands the outcome to an ApiResponseCallBack. Each get() call builds a
 * new contract, and each contract creates its own Retrofit service through ApiClient, so the base
 * URL in force when get() runs is the one used.
 */
package com.prineren.essms.binder

import com.prineren.essms.binder.models.BinderApiModel
import com.prineren.essms.binder.models.BinderParams
import com.prineren.remote.ApiClient
import com.prineren.remote.ApiResponseCallBack
import com.prineren.remote.enqueue
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MasterBinderDataContract {
    fun getBinderData(mode: BinderMode, params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>)

    companion object {
        fun get(): MasterBinderDataContract = object : MasterBinderDataContract {
            private val api = ApiClient.create(MasterBinderApi::class.java)

            override fun getBinderData(mode: BinderMode, params: BinderParams, responseCallBack: ApiResponseCallBack<BinderApiModel>) {
                // The com.prineren.remote enqueue extension turns a non-2xx response or a failed
                // connection into onError.
                api.getBinderData(mode.getMode(), params).enqueue(responseCallBack)
            }
        }
    }
}

interface MasterBinderApi {
    @POST("api/Binder/{mode}")
    fun getBinderData(@Path("mode") mode: String, @Body params: BinderParams): Call<BinderApiModel>
}
