/*
 * Turns CalvoTecRepo calls for package lists, payment details, IPTV orders and pay-later renewals
 * into LiveData the UI can observe. Each public method launches one coroutine and waits for a
 * repository call that returns an ApiResult. On Success it writes the data to that call's own
 * LiveData and then sets errorEvent to null; on Error it logs the message and posts the error to
 * errorEvent. All six methods share errorEvent, so the call that finishes last decides its value,
 * and one request's success clears an error left by another.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ApiResult
import app.common.SingleLiveEvent
import app.util.LogTags
import app.ui.AppLog
import app.ui2.ApiResponse
import com.app.vianet.data.request.OrderIPTVRequest
import com.app.vianet.data.request.PackageListRequest
import com.app.vianet.data.request.PayLaterRenewRequest
import com.app.vianet.data.request.PaymentRenewRequest
import com.app.vianet.data.response.ErrorDataResponse
import com.app.vianet.data.response.PackageIPTVResponse
import com.app.vianet.data.response.PackageRenewResponse
import com.app.vianet.data.response.RenewPaymentResponse
import kotlinx.coroutines.launch
import calvotec.CalvoTecRepo

/**
 * Exposes package lists, payment details and order results from CalvoTecRepo; each
 * call launches in viewModelScope, so work is cancelled when the ViewModel is cleared.
 */
class CalvoTecViewModel(private val calvoTecRepository: CalvoTecRepo) : ViewModel() {
    /**
     * Private backing fields; the getters below return these same instances typed as
     * MutableLiveData, so callers can write to them too.
     */
    private val packageListResult = MutableLiveData<PackageRenewResponse>()
    private val iptvPackageListResult = MutableLiveData<PackageIPTVResponse>()
    private val internetPackageListResult = MutableLiveData<PackageRenewResponse>()
    /**
     * Exposed through paymentDetails as MutableLiveData, which compiles only because
     * SingleLiveEvent is a MutableLiveData subtype.
     */
    private val paymentDetailsResult = SingleLiveEvent<RenewPaymentResponse>()
    /**
     * Written by both orderNewIptvPackage and payLaterRenew; observers get whichever result
     * arrived last and cannot tell from this field which call produced it.
     */
    val orderResult = MutableLiveData<ApiResponse>()
    /**
     * A null value means the latest finished request succeeded, so observers must handle null.
     */
    val errorEvent = SingleLiveEvent<ErrorDataResponse>()
    val packageList: MutableLiveData<PackageRenewResponse>
        get() = packageListResult

    val iptvPackageList: MutableLiveData<PackageIPTVResponse>
        get() = iptvPackageListResult

    /**
     * Holds PackageRenewResponse rather than the IPTV response type, and only
     * getIPTVPackageListInternet fills it.
     */
    val internetPackageList: MutableLiveData<PackageRenewResponse>
        get() = internetPackageListResult
    val paymentDetails: MutableLiveData<RenewPaymentResponse>
        get() = paymentDetailsResult


    /**
     * Each call starts a new coroutine without cancelling earlier ones, so when requests overlap
     * the one that completes last overwrites packageList.
     */
    fun loadPackageList(customerIdRequest: PackageListRequest) {
        // viewModelScope runs on the main dispatcher, which is why the results can be assigned
        // with value rather than postValue.
        viewModelScope.launch {
            when (val result = calvoTecRepository.getPackageList(customerIdRequest)) {
                is ApiResult.Success -> {
                    // The data is set before errorEvent is cleared, so packageList observers can
                    // run while an older error is still stored.
                    packageList.value = result.data
                    errorEvent.value = null

                }

                is ApiResult.Error -> {

                    AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.error.message}")
                    errorEvent.value = result.error
                }
            }
        }
    }

    fun loadIptvPackages(customerIdRequest: PackageListRequest) {
        viewModelScope.launch {
            when (val result = calvoTecRepository.getIPTVPackageList(customerIdRequest)) {
                is ApiResult.Success -> {
                    iptvPackageList.value = result.data
                    errorEvent.value = null

                }

                is ApiResult.Error -> {

                    AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.error.message}")
                    errorEvent.value = result.error
                }
            }
        }
    }

    fun getIPTVPackageListInternet(customerIdRequest: PackageListRequest) {
        viewModelScope.launch {
            when (val result = calvoTecRepository.getIPTVPackageListInternet(customerIdRequest)) {
                is ApiResult.Success -> {
                    internetPackageList.value = result.data
                    errorEvent.value = null

                }

                is ApiResult.Error -> {

                    AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.error.message}")
                    errorEvent.value = result.error
                }
            }
        }
    }

    /**
     * Same flow as loadPackageList, with the result going to paymentDetails.
     */
    fun loadPaymentDetails(paymentRenewRequest: PaymentRenewRequest) {
        viewModelScope.launch {
            when (val result = calvoTecRepository.getRenewPaymentDetails(paymentRenewRequest)) {
                is ApiResult.Success -> {
                    paymentDetails.value = result.data
                    errorEvent.value = null

                }

                is ApiResult.Error -> {

                    AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.error.message}")
                    errorEvent.value = result.error
                }
            }
        }
    }

    /**
     * Returns the same object as orderResult, so the two names refer to a single stream.
     */
    val orderResponse: MutableLiveData<ApiResponse>
        get() = orderResult

    fun orderNewIptvPackage(orderNewIptvRequest: OrderIPTVRequest) {
        viewModelScope.launch {
            when (val result = calvoTecRepository.orderNewIptvPackage(orderNewIptvRequest)) {
                is ApiResult.Success -> {
                    orderResponse.value = result.data
                    errorEvent.value = null

                }

                is ApiResult.Error -> {

                    AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.error.message}")
                    errorEvent.value = result.error
                }
            }
        }
    }

    /**
     * Shares orderResponse with orderNewIptvPackage, so a pay-later result replaces any earlier
     * order result.
     */
    fun payLaterRenew(payLaterRenewRequest: PayLaterRenewRequest) {
        viewModelScope.launch {
            when (val result = calvoTecRepository.payLaterRenewData(payLaterRenewRequest)) {
                is ApiResult.Success -> {
                    orderResponse.value = result.data
                    errorEvent.value = null

                }

                is ApiResult.Error -> {

                    AppLog.logDebug("${LogTags.tag(this)}Error Message: ${result.error.message}")
                    errorEvent.value = result.error
                }
            }
        }
    }
}
