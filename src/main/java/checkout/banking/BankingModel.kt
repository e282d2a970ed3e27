/*
 * Fetches the bank list for a payment type and wraps the API call's outcome in an ApiResult, using
 * an injected api when one is given and creating one otherwise.
 */
package checkout.banking

import bank.BankList
import com.khalti.checkout.api.KhaltiApi
import com.khalti.utils.EmptyUtil
import network.ApiHelper
import app.common.ApiResult

class BankingModel(api: KhaltiApi? = null) {

    private var api: KhaltiApi = if (EmptyUtil.isNotNull(api)) api!! else ApiHelper.handler.createApi()

    suspend fun fetchBankList(paymentType: String): ApiResult<BankList> =
        ApiHelper.handler.handle(api.getBanks("/api/bank/", BankListParams(paymentType)))

    /**
     * The query always asks for the first page with a page size of 200, filtered by the given
     * payment type.
     */
    private class BankListParams(paymentType: String) : HashMap<String, Any>() {
        init {
            put("page", 1)
            put("page_size", 200)
            put("payment_type", paymentType)
        }
    }

}
