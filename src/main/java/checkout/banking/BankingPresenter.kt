/*
 * Drives the banking screen: start reads the stored config and the view's payment info, picks the
 * payment type, subscribes to a retry stream and loads the banks. Loading runs on the main
 * dispatcher. On success, banks are deduplicated by code and view streams are wired to the bank
 * detail and key displays; on failure, the error detail is shown and reported to the checkout
 * listener. Subscriptions collect in one bag and coroutines in one supervisor job, and stop
 * releases both.
 */
package checkout.banking

import com.khalti.checkout.banking.helper.BankingData
import com.khalti.checkout.helper.Config
import com.khalti.utils.EmptyUtil
import com.khalti.utils.GuavaUtil
import com.khalti.utils.JsonUtil
import com.khalti.utils.Store
import errors.ErrorCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.common.ApiResult
import mvp.BasePresenter
import reactive.EventStream
import reactive.SubscriptionBag

class BankingPresenter(view: BankingView) : BasePresenter {

    private val view: BankingView = GuavaUtil.checkNotNull(view)
    private var model = BankingModel()

    private val disposables = SubscriptionBag()
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * This default is kept when the payment info carries no payment_type entry.
     */
    private var paymentType: String = "ebanking"
    private lateinit var config: Config
    private var paymentInfo: Map<String, Any>? = null

    init {
        view.setPresenter(this)
    }

    override fun start() {
        config = Store.getConfig()
        paymentInfo = view.paymentInfo()
        // Without payment info, start neither subscribes to retry nor loads banks.
        if (EmptyUtil.isNotNull(paymentInfo)) {
            val paymentInfo = paymentInfo!!
            if (EmptyUtil.isNotNull(paymentInfo["payment_type"])) {
                paymentType = paymentInfo["payment_type"].toString()
            }

            val conf = view.pageConfig()
            if (EmptyUtil.isNotNull(conf["try_again"])) {
                // Each emission of the try_again stream triggers a fresh fetch.
                disposables.add((conf.getValue("try_again") as EventStream<Any>).subscribe { fetchBanks() })
            }
            fetchBanks()
        }
    }

    override fun stop() {
        disposables.clear()
        // cancelChildren, rather than cancel, leaves the job itself active, so a later start can
        // still launch into the same scope.
        job.cancelChildren()
    }

    fun fetchBanks() {
        if (view.isAttached()) {
            view.setLoading(true)
            scope.launch {
                val result = model.fetchBankList(paymentType)
                when (result) {
                    is ApiResult.Success -> {
                        view.setLoading(false)

                        // Keeps the first bank for each code, so two entries sharing a code
                        // collapse to the earlier one.
                        val ls = result.value.banks.distinctBy { it.code }

                        disposables.add(view.observeBanks(ls.toMutableList()).subscribe { bank ->
                            view.showBankData(
                                BankingData(
                                    bank.getValue("idx"),
                                    bank.getValue("name"),
                                    bank.getValue("logo"),
                                    bank.getValue("icon"),
                                    paymentType,
                                    config
                                )
                            )
                        })

                        disposables.add(view.observeBankKey(paymentType)
                            .subscribe { view.showBankKey(it) })
                    }

                    is ApiResult.Error -> {
                        // The error message is parsed as JSON, its detail entry is shown, and the
                        // whole map goes to onError; nothing happens when the message is null or
                        // no listener is set.
                        view.setLoading(false)
                        val message = result.error.errorMessage
                        if (EmptyUtil.isNotNull(message)) {
                            if (EmptyUtil.isNotNull(config.onCheckOutListener)) {
                                val errorMap = JsonUtil.convertJsonStringToMap(message!!)
                                view.showError(errorMap.getValue("detail"))
                                config.onCheckOutListener.onError(ErrorCode.FETCH_BANK_LIST.code, errorMap)
                            }
                        }
                    }
                }
            }
        } else {
            // When the view is not attached, a retry prompt is shown instead of loading.
            view.showRetry()
        }
    }

}
