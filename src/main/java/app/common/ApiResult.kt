package app.common

import com.app.vianet.data.response.ErrorDataResponse

/**
 * Outcome of one repository call: the response body on success, or the server's error.
 */
sealed class ApiResult<out T> {

    data class Success<out T>(val data: T) : ApiResult<T>() {
        val value: T get() = data
    }

    data class Error(val error: ErrorDataResponse) : ApiResult<Nothing>() {
        val exception: ErrorDataResponse get() = error
        val throwable: ErrorDataResponse get() = error
    }
}
