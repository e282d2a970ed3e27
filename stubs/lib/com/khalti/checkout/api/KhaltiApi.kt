package com.khalti.checkout.api

import okhttp3.MediaType
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Stand-in for the Khalti checkout SDK's KhaltiApi (the gateway's server, not served and not reachable here): each
 * call answers as that server does when it can't serve a request, HTTP 503 with a JSON "detail".
 */
class KhaltiApi {
    fun <T> getBanks(url: String, params: Map<String, Any>): Response<T> = Response.error(
        503,
        ResponseBody.create(MediaType.get("application/json"), "{\"detail\":\"The payment gateway can't be reached.\"}")
    )
}
