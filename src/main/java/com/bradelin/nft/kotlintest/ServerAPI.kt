/*
 * Declares a Retrofit call that reads one configuration value, sent as the Key query parameter.
 */
package com.bradelin.nft.kotlintest

import com.bradelin.nft.ui.bean.ValueModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ServerAPI {
    @GET("/api/app/config/kv")
    fun getConfigValue(@Query(value = "Key") key: String?): Call<ValueModel?>?
}
