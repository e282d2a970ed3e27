/*
 * Models a billing API reply with a status text and code, messages, and a list of bill records.
 * Each record and both gateway holders are Parcelable through Parcelize, so they can travel in a
 * Bundle or Intent; the outer wrapper is not Parcelable.
 */
package com.app.vianet.data.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

data class BillingResponse(
    val message: List<String>,
    val response: List<Response>,
    val status: String,
    val statusCode: Int
) {
    /**
     * Every field is nullable. Only taskId has a default, 0, used when no value is passed.
     */
    @Parcelize
    data class Response(
        val advanceAdj: String?,
        val rewardPoints: Int?,
        val advancePayment: String?,
        val amount: String?,
        val billDate: String?,
        val discount: String?,
        val billingInfoId: String?,
        val payDate: String?,
        val gateway: PaymentGateway?,
        val paymentGateway: PaymentGateways?,
        val paymentId: String?,
        val taskId: Int? = 0,
        val serviceDetails: String?,
        val serviceName: String?,
        val serviceRate: String?,
        val serviceType: String?,
        val status: String?,
        val tsc: String?,
        val type: String?,
        val vatAmount: String?,
        val vatExcludedAmount: String?
    ) : Parcelable

    /**
     * Holds the gateway option as a plain string.
     */
    @Parcelize
    data class PaymentGateways(
        val option: String
    ) : Parcelable

    /**
     * Holds the gateway option as a PackageRenewResponse.Gateway object rather than a string.
     */
    @Parcelize
    data class PaymentGateway(
        val option: PackageRenewResponse.Gateway
    ) : Parcelable
}
