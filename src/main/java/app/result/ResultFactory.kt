package app.result

import android.content.Context
import app.common.ApiResult
import app.common.BooleanStatus
import com.app.vianet.data.response.ErrorDataResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Turns a retrofit Response, a missing network or a thrown exception into an ApiResult.
 *
 * Every method that takes a Response maps it by what it holds, whatever its name: a 2xx reply whose
 * body status is BooleanStatus.True is Success(body); anything else is Error with the server's
 * message, read from the body or from the error body. A non-2xx reply keeps its HTTP code as the
 * statusCode, so a 401 reaches the screens' token-expired path.
 */
object ResultFactory {

    private const val NO_NETWORK = "No internet connection. Please check your connection and try again."
    private const val SOMETHING_WRONG = "Something went wrong. Please try again."

    private val gson = Gson()

    @JvmStatic
    fun <T> fromResponse(response: Response<T>): ApiResult<T> {
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val json = gson.toJsonTree(body)
            if (statusOf(json) == BooleanStatus.True.value) {
                return ApiResult.Success(body)
            }
            return ApiResult.Error(errorOf(json, codeOf(json) ?: response.code(), SOMETHING_WRONG))
        }
        val errorJson = try {
            response.errorBody()?.string()?.let { JsonParser.parseString(it) }
        } catch (e: Exception) {
            null
        }
        return ApiResult.Error(errorOf(errorJson, response.code(), response.message().ifEmpty { SOMETHING_WRONG }))
    }

    @JvmStatic fun <T> success(response: Response<T>): ApiResult<T> = fromResponse(response)
    @JvmStatic fun <T> failure(response: Response<T>): ApiResult<T> = fromResponse(response)
    @JvmStatic fun <T> apiError(response: Response<T>): ApiResult<T> = fromResponse(response)
    @JvmStatic fun <T> httpError(response: Response<T>): ApiResult<T> = fromResponse(response)
    @JvmStatic fun <T> invalidStatus(response: Response<T>): ApiResult<T> = fromResponse(response)
    @JvmStatic fun <T> fromStatusError(response: Response<T>): ApiResult<T> = fromResponse(response)
    @JvmStatic fun <T> unexpectedStatus(response: Response<T>): ApiResult<T> = fromResponse(response)
    @JvmStatic fun <T> handleStatus(response: Response<T>): ApiResult<T> = fromResponse(response)
    @JvmStatic fun <T> statusSuccess(response: Response<T>): ApiResult<T> = fromResponse(response)
    @JvmStatic fun <T> businessError(response: Response<T>): ApiResult<T> = fromResponse(response)

    @JvmStatic
    fun <T> noNetwork(context: Context): ApiResult<T> = ApiResult.Error(errorOf(null, -1, NO_NETWORK))

    @JvmStatic fun <T> noInternet(context: Context): ApiResult<T> = noNetwork(context)

    /** A cancelled coroutine's CancellationException is thrown on, so that cancellation is not reported as an error. */
    @JvmStatic
    fun <T> fromException(e: Throwable): ApiResult<T> =
        if (e is CancellationException) throw e
        else ApiResult.Error(errorOf(null, -1, e.message ?: e.javaClass.simpleName))

    @JvmStatic fun <T> exception(e: Throwable): ApiResult<T> = fromException(e)
    @JvmStatic fun <T> error(e: Throwable): ApiResult<T> = fromException(e)
    @JvmStatic fun <T> failure(e: Throwable): ApiResult<T> = fromException(e)

    private fun field(json: JsonElement?, name: String): JsonElement? =
        (json as? JsonObject)?.get(name)?.takeUnless { it.isJsonNull }

    private fun statusOf(json: JsonElement?): String? =
        field(json, "status")?.takeIf { it.isJsonPrimitive }?.asString

    private fun codeOf(json: JsonElement?): Int? =
        field(json, "statusCode")?.takeIf { it.isJsonPrimitive }?.asString?.toIntOrNull()?.takeIf { it > 0 }

    /** The server's messages: its message list (or string), else its errorMessage, else the fallback. */
    private fun errorOf(json: JsonElement?, statusCode: Int, fallback: String): ErrorDataResponse {
        val messages = mutableListOf<String>()
        when (val message = field(json, "message")) {
            null -> Unit
            is com.google.gson.JsonArray -> message.forEach { if (it.isJsonPrimitive) messages.add(it.asString) }
            else -> if (message.isJsonPrimitive) messages.add(message.asString)
        }
        val errorMessage = field(json, "errorMessage")?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        messages.removeAll { it.isBlank() }
        if (messages.isEmpty()) messages.add(errorMessage.ifBlank { fallback })
        val error = ErrorDataResponse(errorMessage.ifBlank { messages[0] })
        error.status = statusOf(json) ?: BooleanStatus.False.value
        error.statusCode = statusCode
        error.message = messages
        return error
    }
}
