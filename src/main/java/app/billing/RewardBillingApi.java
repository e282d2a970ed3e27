/*
 * Declares the billing calls for reward-point discounts, bill lookup, pending-bill payment and
 * emailing a bill, each in the compiled shape of a Kotlin suspend function: a request object plus
 * a Continuation, returning Object. The result arrives as an ApiResult of the matching response
 * type, and by Kotlin's convention the Object return is either that result or the
 * coroutine-suspended marker.
 */
package app.billing;

import com.app.vianet.data.request.CustomerIdRequest;
import com.app.vianet.data.request.PayPendingBillRequest;
import com.app.vianet.data.request.RewardDiscConfirmationRequest;
import com.app.vianet.data.request.RewardPointDiscountRequest;
import com.app.vianet.data.request.SendEmailBillRequest;
import com.app.vianet.data.response.BillingResponse;
import com.app.vianet.data.response.PaymentResponse;
import com.app.vianet.data.response.UseRewardConfirmResponse;
import com.app.vianet.data.response.UseRewardResponse;

import app.ui2.ApiResponse;

import app.common.ApiResult;

import kotlin.coroutines.Continuation;

public interface RewardBillingApi {

    Object useRewardPoints(RewardPointDiscountRequest request, Continuation<? super ApiResult<UseRewardResponse>> continuation);

    Object confirmRewardDiscount(RewardDiscConfirmationRequest request, Continuation<? super ApiResult<UseRewardConfirmResponse>> continuation);

    Object fetchBilling(CustomerIdRequest request, Continuation<? super ApiResult<BillingResponse>> continuation);

    Object payPendingBill(PayPendingBillRequest request, Continuation<? super ApiResult<PaymentResponse>> continuation);

    Object sendBillByEmail(SendEmailBillRequest request, Continuation<? super ApiResult<? extends ApiResponse>> continuation);
}
