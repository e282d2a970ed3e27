/*
 * Declares what the presenter can ask of the bank list screen: its payment and page settings,
 * whether it is attached, loading, error and retry states, and event streams of bank choices and
 * keys.
 */
package checkout.banking

import bank.Bank
import com.khalti.checkout.banking.helper.BankingData
import mvp.BasePresenter
import reactive.EventStream

/**
 * The bank list screen of the checkout, driven by BankingPresenter.
 */
interface BankingView {
    fun setPresenter(presenter: BasePresenter)

    fun paymentInfo(): Map<String, Any>?

    fun pageConfig(): Map<String, Any>

    fun isAttached(): Boolean

    fun setLoading(loading: Boolean)

    fun observeBanks(banks: MutableList<Bank>): EventStream<Map<String, String>>

    fun observeBankKey(paymentType: String): EventStream<String>

    fun showBankData(bankingData: BankingData)

    fun showBankKey(key: String)

    fun showError(message: String)

    fun showRetry()
}
