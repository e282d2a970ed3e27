/*
 * Immutable data holders for a coupon response: a message, status and status-code envelope wraps
 * banners, a base rate, a profile count, coupon entries and online payment options, with no logic
 * of their own.
 */
package com.app.vianet.data.response

data class WorldCupCouponResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {
    data class Response(
        val banner: List<Banner>,
        val baseRate: Int,
        val couponList: List<Coupon>,
        val gateway: Gateway,
        val profiles: Int
    )

    data class Banner(
        val image: String,
        val link: String,
        val name: String,
        val type: String
    )

    data class Coupon(
        val coupon: String,
        val used: String,
        val service_type: String,
        val used_id: String
    )

    /**
     * Payment options reuse the OnlinePayment type nested in PackageRenewResponse, so editing that
     * class changes this shape too.
     */
    data class Gateway(
        val OnlinePayment: List<PackageRenewResponse.OnlinePayment>
    )
}
