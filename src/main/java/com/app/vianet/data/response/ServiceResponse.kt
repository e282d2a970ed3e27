package com.app.vianet.data.response

import java.util.ArrayList
import rb.c_2

/**
 * The response list reuses LoginDataResponse.User.Service, so changes to that class also change
 * this response.
 */
data class ServiceResponse(
    @c_2("message")
    val message: List<String>,
    @c_2("response")
    val response: ArrayList<LoginDataResponse.User.Service>,
    @c_2("status")
    val status: String,
    @c_2("statusCode")
    val statusCode: Int
)
