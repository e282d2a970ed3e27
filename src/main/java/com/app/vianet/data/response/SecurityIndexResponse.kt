/*
 * Models a security-status reply: a status envelope whose response carries verification flags held
 * as strings, a password-strength number and the customer's contact record.
 */
package com.app.vianet.data.response

data class SecurityIndexResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val checkAltNumber: String,
        val isEmailVerified: String,
        val isHomeNumberVerified: String,
        val checkMeans: String,
        val isNumberVerified: String,
        val customerDetails: CustomerDetails,
        val strongPassword : Int
    )

    /**
     * Only the home number, email, mobile and alternate mobile are nullable, so code reading this
     * record must handle those four being absent.
     */
    data class CustomerDetails(
        val address: String,
        val company_name: String,
        val contact_home: String?,
        val contact_office: String,
        val customer_id: Int,
        val customer_name: String,
        val email: String?,
        val is_active: String,
        val mobile: String?,
        val mobile_alt: String?,
        val uid: String,
        val username: String
    )
}
