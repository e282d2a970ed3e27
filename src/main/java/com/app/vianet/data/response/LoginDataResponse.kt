/*
 * Maps a login reply whose JSON "response" object fills user: account identifiers, a session
 * token, a KYC flag and an optional Service list giving each service's package and address.
 */
package com.app.vianet.data.response

import app.ui2.ApiResponse
import com.google.gson.annotations.SerializedName

data class LoginDataResponse(@SerializedName("response") val user: User) : ApiResponse() {
    /**
     * Only services lacks a default, so code that builds a User must pass it, though it may be
     * null.
     */
    data class User(
        @SerializedName("customerId") var customerId: String = "",
        @SerializedName("userId") var userId: String = "",
        @SerializedName("deviceId") var deviceId: String = "",
        @SerializedName("customerName") var customerName: String = "",
        @SerializedName("branchCode") var branchCode: String = "",
        @SerializedName("services") var services: ArrayList<Service>?,
        @SerializedName("updateKyc") var updateKyc: Boolean = false,
        @SerializedName("token") var token: String = "",
    ) {
        data class Service(
            @SerializedName("id") val id: Int,
            @SerializedName("name") val name: String,
            @SerializedName("package_name") val package_name: String,
            @SerializedName("address") val address: String,
        )
    }
}
