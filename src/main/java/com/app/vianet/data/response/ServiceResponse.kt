/*
 * Models a service-list reply: the same message, status and statusCode envelope as
 * SecurityIndexResponse, wrapped around a list of LoginDataResponse.User.Service entries.
 */
package com.app.vianet.data.response

import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class ServiceResponse(
    @SerializedName("message")
    val message: List<String>,
    @SerializedName("response")
    val response: ArrayList<LoginDataResponse.User.Service>,
    @SerializedName("status")
    val status: String,
    @SerializedName("statusCode")
    val statusCode: Int
)
