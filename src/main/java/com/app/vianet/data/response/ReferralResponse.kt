/*
 * Data classes model one reply: a message list, status text and code, and a Response pairing
 * Banner entries with a Referrals page of Data records.
 */
package com.app.vianet.data.response

import java.util.ArrayList

data class ReferralResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val banner: List<Banner>,
        val referrals: Referrals
    )

    data class Banner(
        val image: String,
        val link: String,
        val name: String,
        val type: String
    )

    /**
     * The page holds its records in a mutable ArrayList, so its contents can change even though
     * every field is a val; the Any-typed page URLs need a type check before use.
     */
    data class Referrals(
        val current_page: Int,
        val data: ArrayList<Data>,
        val first_page_url: String,
        val from: Int,
        val last_page: Int,
        val last_page_url: String,
        val next_page_url: Any,
        val path: String,
        val per_page: Int,
        val prev_page_url: Any,
        val to: Int,
        val total: Int
    )

    /**
     * Each Any-typed field accepts any non-null value, so readers must check or cast it.
     */
    data class Data(
        val completed_date: Any,
        val current_status: String,
        val customer_name: String,
        val date: Any,
        val earned_date: Any,
        val inquiry_date: String,
        val inquiry_id: Int,
        val installation_date: Any,
        val is_claimed: Any,
        val marketing_staff: String,
        val referral_points: Any,
        val service_details: Any,
        val status: String,
        val task_id: Any,
        val task_result: Any,
        val task_status: Any
    )
}
