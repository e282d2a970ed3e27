package com.app.vianet.data.response

import rb.c_2

// ================= BANNER RESPONSE =================

data class BannerResponse(
    val message: List<String>,
    val response: List<Response>,
    val status: String,
    val statusCode: Int
) {
    /**
     * Only id may be absent, defaulting to null; link, image, name and type are declared non-null.
     */
    data class Response(
        @field:c_2("id") val id: Int? = null,
        @field:c_2("link") val link: String,
        @field:c_2("image") val image: String,
        @field:c_2("name") val name: String,
        @field:c_2("type") val type: String
    )
}
