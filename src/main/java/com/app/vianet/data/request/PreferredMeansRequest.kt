/*
 * Immutable pair of non-null strings, with generated equality, copy and toString.
 */
package com.app.vianet.data.request

data class PreferredMeansRequest(
        val customerId: String,
        val means: String
)
