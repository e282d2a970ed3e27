/*
 * Holds an OTP login reply: a status, a code, messages and the OTP string nested in Response.
 */
package com.app.vianet.data.response

data class LoginOtpResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val otp: String
    )
}
