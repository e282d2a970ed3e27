/*
 * Models a banner reply: a status string and code, message strings, and a list of entries that
 * each carry an id, link, image, name and type.
 */
package com.app.vianet.data.response

import com.google.gson.annotations.SerializedName

// ================= BANNER RESPONSE =================

data class BannerResponse(
    val message: List<String>,
    val response: List<Response>,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        @field:SerializedName("id") val id: Int? = null,
        @field:SerializedName("link") val link: String,
        @field:SerializedName("image") val image: String,
        @field:SerializedName("name") val name: String,
        @field:SerializedName("type") val type: String
    )
}
