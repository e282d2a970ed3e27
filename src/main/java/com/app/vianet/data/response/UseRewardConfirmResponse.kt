/*
 * Holds a status reply as nested immutable data classes: a top-level status, code and messages
 * wrap a list of bill records, each reaching payment entries through its gateway and option.
 */
package com.app.vianet.data.response

data class UseRewardConfirmResponse(
    val message: List<String>,
    val response: List<Response>,
    val status: String,
    val statusCode: Int
) {
    /**
     * Each entry describes one bill; amount, discount and VAT fields are strings, so they need
     * parsing before arithmetic, and billNumber is typed Any.
     */
    data class Response(
        val advanceAdj: String,
        val advancePayment: String,
        val aggregated: String,
        val amount: String,
        val billDate: String,
        val billNumber: Any,
        val billingInfoId: Int,
        val billingType: String,
        val discount: String,
        val discountApplied: String,
        val gateway: Gateway,
        val paymentId: String,
        val rewardPoints: Int,
        val servName: String,
        val serviceDetails: String,
        val serviceName: String,
        val serviceType: String,
        val status: String,
        val taskId: Int,
        val tsc: String,
        val vatAmount: String,
        val vatExcludedAmount: String
    )

    data class Gateway(
        val option: Option
    )

    /**
     * The property keeps its capitalized name OnlinePayment, so renaming it changes the name any
     * name-based mapping expects.
     */
    data class Option(
        val OnlinePayment: List<OnlinePayment>
    )

    data class OnlinePayment(
        val icon: String,
        val mode: String,
        val name: String,
        val title: String,
        val type: String,
        val url: String
    )
}
