/*
 * Suspend calls for a new customer's sign-up: registering personal details, listing and selecting
 * a package, then finishing by paying now or later. Each returns an ApiResult holding either the
 * typed response or an error.
 */
package u3

import app.common.ApiResult
import com.app.vianet.data.request.GetPackageListRequest
import com.app.vianet.data.request.NewRegistrationRequest
import com.app.vianet.data.request.PackageSelectedRequest
import com.app.vianet.data.request.PayLaterNewRegisterRequest
import com.app.vianet.data.request.PayNowNewRegisterRequest
import com.app.vianet.data.response.CustomerCreatedResponse
import com.app.vianet.data.response.NewUserPersonalInfoResponse
import com.app.vianet.data.response.PackListResponse
import com.app.vianet.data.response.PackageSelectedResponse
import com.app.vianet.data.response.RenewPaymentResponse

interface NewRegistrationRepo {
    /**
     * Paying later returns the created customer.
     */
    suspend fun payLaterNewCustomer(request: PayLaterNewRegisterRequest): ApiResult<CustomerCreatedResponse>

    /**
     * Paying now returns a payment response instead of a created customer.
     */
    suspend fun payNowNewCustomer(request: PayNowNewRegisterRequest): ApiResult<RenewPaymentResponse>

    suspend fun getPackageList(request: GetPackageListRequest): ApiResult<PackListResponse>

    suspend fun packageSelected(request: PackageSelectedRequest): ApiResult<PackageSelectedResponse>

    suspend fun registerNewUser(request: NewRegistrationRequest): ApiResult<NewUserPersonalInfoResponse>
}
