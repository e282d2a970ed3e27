package network

import app.common.ApiResult
import com.app.vianet.data.response.ErrorDataResponse
import com.khalti.checkout.api.KhaltiApi
import retrofit2.Response

/**
 * Makes the checkout's gateway api and turns its responses into results: the body on success, else the error body's
 * text as the error message.
 */
class ApiHelper private constructor() {

    fun createApi(): KhaltiApi = KhaltiApi()

    fun <T> handle(response: Response<T>): ApiResult<T> {
        val body = response.body()
        return if (response.isSuccessful && body != null) {
            ApiResult.Success(body)
        } else {
            ApiResult.Error(ErrorDataResponse(response.errorBody()?.string() ?: response.message()))
        }
    }

    companion object {
        val handler = ApiHelper()
    }
}
