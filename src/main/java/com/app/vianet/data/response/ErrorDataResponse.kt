/*
 * Carries one error message, read by Gson from the errorMessage key, as a kind of ApiResponse.
 */
package com.app.vianet.data.response

import com.google.gson.annotations.SerializedName

import app.ui2.ApiResponse

data class ErrorDataResponse(
    @SerializedName("errorMessage")
    var errorMessage:String=""
):ApiResponse()
