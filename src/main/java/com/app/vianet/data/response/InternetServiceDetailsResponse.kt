/*
 * Models a service-details reply as nested immutable data classes: the outer class carries a
 * status string, a numeric status code and a message list around one Response, which branches into
 * bills, services, tickets and wifi data. The classes hold no logic; as data classes they get
 * value equality, copy and toString from the language.
 */
package com.app.vianet.data.response

data class InternetServiceDetailsResponse(
    val message: List<String>,
    val response: Response,
    val status: String,
    val statusCode: Int
) {

    /**
     * tickets is the only nullable field in the whole tree, so readers must handle null here,
     * while every other list is declared non-null; billingInfoId also appears in WifiManageable.
     */
    data class Response(
        val advance: String,
        val billingInfoId: Int,
        val bills: Bills,
        val expiryPercentage: Double,
        val ip: String,
        val prevCount: Int,
        val services: Services,
        val tickets: List<Ticket>?,
        val wifiManageable: WifiManageable
    )

    data class Bills(
        val table: Table
    )

    /**
     * Only topupsection is a plain String; every other section field is a nested class.
     */
    data class Services(
        val WifiManagebale: String,
        val bill_date: String,
        val bluebarsection: Bluebarsection,
        val customer_id: Int,
        val expiresin: String,
        val expiresin_days: String,
        val renewsection: Renewsection,
        val service_detail: String,
        val service_id: Int,
        val service_name: String,
        val service_type: String,
        val statussection: Statussection,
        val topupsection: String,
        val ultraBoostSection: UltraBoostSection,
        val progressbarsection: ProgressBarSection,
        val speedboostsection: SpeedBoostSection
    )

    data class Ticket(
        val category: String,
        val date: String,
        val issueDescrFinal: String,
        val serviceDetails: String,
        val serviceId: Int,
        val serviceName: String,
        val supportType: String,
        val taskDescr: String,
        val ticketId: String,
        val ticketStatus: String
    )

    data class WifiManageable(
        val billingInfoId: Int,
        val brand: String,
        val invDetail_id: Int,
        val status: Boolean
    )

    /**
     * Bills are split into one list per service kind.
     */
    data class Table(
        val IPTV: List<IPTV>,
        val Internet: List<Internet>
    )

    /**
     * IPTV and Internet declare the same fields, but as separate types one cannot be passed where
     * the other is expected without mapping each field.
     */
    data class IPTV(
        val amount: String,
        val billDate: String,
        val discount: String,
        val payDate: String,
        val paymentGateway: PaymentGateway,
        val paymentId: Int,
        val serviceDetails: String,
        val serviceName: String,
        val serviceType: String,
        val status: String,
        val tsc: String,
        val vatAmount: String,
        val vatExcludedAmount: String
    )

    data class Internet(
        val amount: String,
        val billDate: String,
        val discount: String,
        val payDate: String,
        val paymentGateway: PaymentGateway,
        val paymentId: Int,
        val serviceDetails: String,
        val serviceName: String,
        val serviceType: String,
        val status: String,
        val tsc: String,
        val vatAmount: String,
        val vatExcludedAmount: String
    )

    data class PaymentGateway(
        val option: String
    )

    data class Bluebarsection(
        val left: String,
        val right: String
    )

    data class Renewsection(
        val autorenew: String,
        val renew: String,
        val renewbutton: Renewbutton,
        val renewmsg: String
    )

    data class Statussection(
        val confirm_message: String,
        val default_message: String,
        val expiry: String,
        val status: String
    )

    data class UltraBoostSection(
        val datamode: String,
        val message: String,
        val remainingdata: String,
        val remainingdata_formatted: String,
        val ultraboostdisabled: String,
        val user_mode: String
    )

    data class SpeedBoostSection(
        val speedboost: String,
        val currentspeed: String,
        val optionlist: List<OptionList>
    )

    /**
     * percentage is a String here, unlike the Double expiryPercentage on Response, so the two need
     * different handling.
     */
    data class ProgressBarSection(
        val status: String,
        val datacontrol: String,
        val current_hsq: String,
        val service_details: String,
        val current_usage: String,
        val total_hsq: String,
        val percentage: String,
        val text: String
    )

    /**
     * Each entry pairs a value with its text.
     */
    data class OptionList(
        val value: String,
        val text: String
    )

    /**
     * enable is a String, unlike the Boolean status in WifiManageable.
     */
    data class Renewbutton(
        val enable: String,
        val text: String
    )
}
