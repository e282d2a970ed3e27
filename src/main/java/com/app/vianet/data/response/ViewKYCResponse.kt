/*
 * Models a reply made of status fields and a list of document records, each with file,
 * verification and upload details.
 */
package com.app.vianet.data.response

data class ViewKYCResponse(
    val message: List<String>,
    val response: List<Response>,
    val status: String,
    val statusCode: Int
) {
    /**
     * Because billing_info_id and verified_at are typed Any, readers must check their runtime type
     * before using them.
     */
    data class Response(
        val added_by: String,
        val billing_info_id: Any,
        val customer_id: Int,
        val filename: String,
        val id: Int,
        val ident_type: String,
        val verified_status: String,
        val image_url: String,
        val type: Int,
        val uploaded_at: String,
        val uploaded_by: Int,
        val verified_at: Any,
        val verified_by: String
    )
}
