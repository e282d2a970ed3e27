package com.app.vianet.data.response

// ================= ALIAS RESPONSE =================

data class AliasResponse(
    val message: List<String>,
    val response: List<String>,
    val status: String,
    val statusCode: Int
)
