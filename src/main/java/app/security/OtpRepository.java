/*
 * Declares the asynchronous calls behind security settings: reading a security index for an id and
 * type, sending and verifying one-time codes for the alternate home phone, mobile phone and email,
 * and updating the email and the preferred contact means. Each method takes a request object and a
 * Kotlin Continuation that later receives an ApiResult, so implementations can suspend and resume
 * the caller.
 */
package app.security;

import com.app.vianet.data.request.OTPVerifyEmailRequest;
import com.app.vianet.data.request.OtpAltHomeRequest;
import com.app.vianet.data.request.OtpPhoneVerifyRequest;
import com.app.vianet.data.request.PreferredMeansRequest;
import com.app.vianet.data.request.SendOTPMobileRequest;
import com.app.vianet.data.request.SendOtpForMobileRequest;
import com.app.vianet.data.request.UpdateEmailRequest;
import com.app.vianet.data.request.VerifyOTPAltHomePhoneRequest;
import com.app.vianet.data.response.SecurityIndexResponse;

import app.ui2.ApiResponse;

import kotlin.coroutines.Continuation;

import app.common.ApiResult;

public interface OtpRepository {
  /**
   * Unlike the other methods, this one takes two plain strings and resolves to a typed
   * SecurityIndexResponse rather than a generic ApiResponse.
   */
  Object getSecurityIndex(String id, String type, Continuation<? super ApiResult<SecurityIndexResponse>> continuation);

  Object sendAltHomeOtp(OtpAltHomeRequest request, Continuation<? super ApiResult<? extends ApiResponse>> continuation);

  Object sendMobileOtp(SendOTPMobileRequest request, Continuation<? super ApiResult<? extends ApiResponse>> continuation);

  Object sendOtpForMobile(SendOtpForMobileRequest request, Continuation<? super ApiResult<? extends ApiResponse>> continuation);

  Object updateEmail(UpdateEmailRequest request, Continuation<? super ApiResult<? extends ApiResponse>> continuation);

  Object updatePreferredMeans(PreferredMeansRequest request, Continuation<? super ApiResult<? extends ApiResponse>> continuation);

  Object verifyAltHomeOTP(VerifyOTPAltHomePhoneRequest request, Continuation<? super ApiResult<? extends ApiResponse>> continuation);

  Object verifyEmailOtp(OTPVerifyEmailRequest request, Continuation<? super ApiResult<? extends ApiResponse>> continuation);

  Object verifyPhoneOtp(OtpPhoneVerifyRequest request, Continuation<? super ApiResult<? extends ApiResponse>> continuation);
}
