/*
 * Unlike the other holders here, customerId and parentBillingId are Ints while userId stays a
 * string.
 */
package com.app.vianet.data.request

data class ViaSecurePackageRequest(
        val customerId: Int,
        val parentBillingId: Int,
        val userId: String
)
