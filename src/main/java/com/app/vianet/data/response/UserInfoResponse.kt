/*
 * Holds a user info reply: status, status code, messages and one Response with profile, reward and
 * KYC data.
 */
package com.app.vianet.data.response

data class UserInfoResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val kyc: Kyc,
        val profilePicture: String,
        val reward: Int,
        val rewardService: String,
        val routerType: String
    )

    /**
     * KYC verification state nested in Response, with its date and status both kept as String.
     */
    data class Kyc(
        val verified_date: String,
        val verified_status: String
    )
}
