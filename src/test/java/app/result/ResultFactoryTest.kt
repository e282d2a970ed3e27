/*
 * Checks how ResultFactory turns Retrofit responses, missing network and exceptions into
 * ApiResult. A body whose status reads "True" is a success, and anything else becomes an Error
 * whose ApiResponse carries the server's or the exception's message.
 */
package app.result

import app.common.ApiResult
import app.ui2.ApiResponse
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResultFactoryTest {

    /**
     * Asserts the result is an Error before casting, and the failure message shows the actual
     * result.
     */
    private fun errorOf(result: ApiResult<*>): ApiResponse {
        assertTrue("expected Error, got $result", result is ApiResult.Error)
        return (result as ApiResult.Error).error
    }

    /**
     * Builds a JSON error body for Response.error.
     */
    private fun errorBody(json: String) = ResponseBody.create(MediaType.parse("application/json"), json)

    @Test
    fun replyWithTrueStatusIsSuccessWhateverTheMethodName() {
        val body = ApiResponse("True", 200, listOf("Done"))
        val response = Response.success(body)
        // All three factory methods give back the very same body object when its status is "True",
        // whichever one is called.
        for (result in listOf(ResultFactory.fromResponse(response), ResultFactory.invalidStatus(response), ResultFactory.httpError(response))) {
            assertSame(body, (result as ApiResult.Success).data)
        }
    }

    @Test
    fun replyWithFalseStatusIsErrorWithServersMessage() {
        val response = Response.success(ApiResponse("False", 200, listOf("Invalid customer id")))
        // An HTTP 200 reply whose status reads "False" is still an Error, with the server's
        // message list kept intact.
        for (result in listOf(ResultFactory.success(response), ResultFactory.fromResponse(response))) {
            assertEquals(listOf("Invalid customer id"), errorOf(result).message)
        }
    }

    @Test
    fun httpErrorCarriesMessageFromErrorBodyAnd401KeepsItsCode() {
        // The JSON error body is parsed, so its message and its statusCode of 400 reach the Error.
        val badRequest = Response.error<ApiResponse>(400, errorBody("""{"status":"False","statusCode":400,"message":["Mobile number does not match"]}"""))
        val error = errorOf(ResultFactory.fromResponse(badRequest))
        assertEquals("Mobile number does not match", error.message[0])
        assertEquals(400, error.statusCode)

        // This body has no statusCode, yet the Error still gets 401 from the HTTP reply.
        val expired = Response.error<ApiResponse>(401, errorBody("""{"status":"False","message":["Token expired"]}"""))
        val tokenError = errorOf(ResultFactory.apiError(expired))
        assertEquals(401, tokenError.statusCode)
        assertEquals("Token expired", tokenError.message[0])
    }

    @Test
    fun noNetworkAndExceptionsGiveErrorWithMessage() {
        // Only non-blank is checked, because the no-network text comes from the application's
        // resources.
        assertTrue(errorOf(ResultFactory.noNetwork<ApiResponse>(RuntimeEnvironment.getApplication())).message[0].isNotBlank())
        // The exception's message becomes the first message of the Error.
        assertEquals("timeout", errorOf(ResultFactory.fromException<ApiResponse>(IOException("timeout"))).message[0])
    }
}
