/*
 * Declares the customer backend's HTTP endpoints as a Retrofit service interface, and Retrofit
 * builds the implementation at runtime from the annotations. Each method takes a trailing Kotlin
 * Continuation, which Retrofit treats as a suspend call. A coroutine caller suspends until the
 * exchange ends, then gets a Response holding the status, headers and the body converted to the
 * named model. Annotated paths are relative, so they resolve against the base URL of whichever
 * Retrofit instance creates the service; only the @Url methods choose their target per call. The
 * methods share no state, and the interface imposes no call order, so any login, OTP or payment
 * sequence lives in the callers.
 */
package com.app.vianet.data;

import com.app.vianet.data.request.AddNewSwitchUserRequest;
import com.app.vianet.data.request.AddReferralRequest;
import com.app.vianet.data.request.AddSupportTicketRequest;
import com.app.vianet.data.request.BlockUnblockRequest;
import com.app.vianet.data.request.CIdUserIdRequest;
import com.app.vianet.data.request.CancelIptvOrderRequest;
import com.app.vianet.data.request.ChangeSpeedRequest;
import com.app.vianet.data.request.ChangeVolumeRequest;
import com.app.vianet.data.request.ClaimReferralRequest;
import com.app.vianet.data.request.CreateUserProfileRequest;
import com.app.vianet.data.request.CuIdRequest;
import com.app.vianet.data.request.CustomerIdRequest;
import com.app.vianet.data.request.DashBoardRequest;
import com.app.vianet.data.request.DeleteAccountRequest;
import com.app.vianet.data.request.DisableAlertMessageRequest;
import com.app.vianet.data.request.EditAvatarRequest;
import com.app.vianet.data.request.EnableAccountRequest;
import com.app.vianet.data.request.ForgetCustomerIdRequest;
import com.app.vianet.data.request.GetPackageListRequest;
import com.app.vianet.data.request.InternetServiceRequest;
import com.app.vianet.data.request.KYCUploadRequest;
import com.app.vianet.data.request.LoginDataRequest;
import com.app.vianet.data.request.LoginOtpDataRequest;
import com.app.vianet.data.request.NewRegistrationRequest;
import com.app.vianet.data.request.NotificationRequest;
import com.app.vianet.data.request.NudgeTicketRequest;
import com.app.vianet.data.request.OTPVerifyEmailRequest;
import com.app.vianet.data.request.OpticalPowerLossRequest;
import com.app.vianet.data.request.OrderIPTVRequest;
import com.app.vianet.data.request.OrderTrackingRequest;
import com.app.vianet.data.request.OtpAltHomeRequest;
import com.app.vianet.data.request.OtpPhoneVerifyRequest;
import com.app.vianet.data.request.PackageListRequest;
import com.app.vianet.data.request.PackageSelectedRequest;
import com.app.vianet.data.request.PackageUsageRequest;
import com.app.vianet.data.request.PasswordPPOERequest;
import com.app.vianet.data.request.PayLaterNewRegisterRequest;
import com.app.vianet.data.request.PayLaterRenewRequest;
import com.app.vianet.data.request.PayNowNewRegisterRequest;
import com.app.vianet.data.request.PayPendingBillRequest;
import com.app.vianet.data.request.PaymentRenewRequest;
import com.app.vianet.data.request.PaymentResponseHandlerRequest;
import com.app.vianet.data.request.PreferredMeansRequest;
import com.app.vianet.data.request.ReferralRequest;
import com.app.vianet.data.request.ReportBugRequest;
import com.app.vianet.data.request.ResponseHandlerWorldCupRequest;
import com.app.vianet.data.request.RestartRouterRequest;
import com.app.vianet.data.request.RewardDiscConfirmationRequest;
import com.app.vianet.data.request.RewardPointDiscountRequest;
import com.app.vianet.data.request.SaveAliasRequest;
import com.app.vianet.data.request.SendEmailBillRequest;
import com.app.vianet.data.request.SendFeedBackRequest;
import com.app.vianet.data.request.SendOTPMobileRequest;
import com.app.vianet.data.request.SendOtpForMobileRequest;
import com.app.vianet.data.request.SwitchUserRequest;
import com.app.vianet.data.request.UpdateEmailRequest;
import com.app.vianet.data.request.UpdateTicketRequest;
import com.app.vianet.data.request.UsageGraphRequest;
import com.app.vianet.data.request.UsageGraphRequestCorporate;
import com.app.vianet.data.request.UserAccountList;
import com.app.vianet.data.request.UserInfoRequest;
import com.app.vianet.data.request.VerifyOTPAltHomePhoneRequest;
import com.app.vianet.data.request.WifiChangeRequest;
import com.app.vianet.data.request.WorldCupPaymentRequest;
import com.app.vianet.data.response.AliasResponse;
import com.app.vianet.data.response.BillingResponse;
import com.app.vianet.data.response.CheckConnectionResponse;
import com.app.vianet.data.response.ConnectedDeviceResponse;
import com.app.vianet.data.response.CustomerCreatedResponse;
import com.app.vianet.data.response.DashboardResponse;
import com.app.vianet.data.response.GetAvatarResponse;
import com.app.vianet.data.response.IptvServiceResponse;
import com.app.vianet.data.response.LoginDataResponse;
import com.app.vianet.data.response.LoginOtpResponse;
import com.app.vianet.data.response.NewUserPersonalInfoResponse;
import com.app.vianet.data.response.NotificationResponse;
import com.app.vianet.data.response.OrderTrackingDetailResponse;
import com.app.vianet.data.response.PackListResponse;
import com.app.vianet.data.response.PackageDataUsageResponse;
import com.app.vianet.data.response.PackageIPTVResponse;
import com.app.vianet.data.response.PackageRenewResponse;
import com.app.vianet.data.response.PackageSelectedResponse;
import com.app.vianet.data.response.PaymentResponse;
import com.app.vianet.data.response.ReferralResponse;
import com.app.vianet.data.response.RenewPaymentResponse;
import com.app.vianet.data.response.RewardPointResponse;
import com.app.vianet.data.response.RewardServiceResponse;
import com.app.vianet.data.response.SecurityIndexResponse;
import com.app.vianet.data.response.ServiceResponse;
import com.app.vianet.data.response.SupportTicketResponse;
import com.app.vianet.data.response.ToolTipResponse;
import com.app.vianet.data.response.UpdateTicketResponse;
import com.app.vianet.data.response.UsageGraphResponse;
import com.app.vianet.data.response.UseRewardConfirmResponse;
import com.app.vianet.data.response.UseRewardResponse;
import com.app.vianet.data.response.UserAccountListResponse;
import com.app.vianet.data.response.UserInfoResponse;
import com.app.vianet.data.response.ViewKYCResponse;
import com.app.vianet.data.response.WifiDetailsResponse;
import com.app.vianet.data.response.WorldCupCouponResponse;
import com.app.vianet.data.response.WorldCupPaymentDetailsResponse;

import kotlin.coroutines.Continuation;

import app.ui2.ApiResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Each method returns Object because a suspend function, seen from Java, may return either its
 * result or the coroutine suspension marker; Kotlin callers just receive Response<T>. The result
 * is the Response wrapper rather than the bare body, so a non-2xx status does not throw. In that
 * case isSuccessful() is false, body() is null and the server's payload sits in errorBody().
 * Network failures and failures to convert a successful body surface instead as exceptions from
 * the suspended call.
 */
public interface VianetCustomerApi {
    /**
     * The reply is typed LoginOtpResponse, not the full session model; the full LoginDataResponse
     * comes only from getLoginDetails, which takes a separate LoginOtpDataRequest, so a complete
     * login needs two calls made by the caller in turn.
     */
    @POST("api/v2/android/customers/login")
    Object getLogin(@Body LoginDataRequest loginDataRequest, Continuation<? super Response<LoginOtpResponse>> continuation);

    @POST("api/v2/android/customers/verifyCustomerOtp")
    Object getLoginDetails(@Body LoginOtpDataRequest loginOtpDataRequest, Continuation<? super Response<LoginDataResponse>> continuation);

    @POST("api/v2/android/accounts/profiles")
    Object getUserAccountList(@Body UserAccountList userAccountList, Continuation<? super Response<UserAccountListResponse>> continuation);

    /**
     * This call shares both its request and response types with getLoginDetails but posts to its
     * own path. The one LoginDataResponse model therefore parses the login, refresh and switchUser
     * replies, and a field change there affects all three.
     */
    @POST("api/v2/android/customers/refreshData")
    Object getRefreshData(@Body LoginOtpDataRequest loginOtpDataRequest, Continuation<? super Response<LoginDataResponse>> continuation);

    /**
     * This is a GET with no parameters, so nothing in this method identifies the customer. The
     * request is shaped only by the base URL and whatever the client adds outside this interface.
     */
    @GET("api/v2/android/getAvatar")
    Object getAvatars(Continuation<? super Response<GetAvatarResponse>> continuation);


    /**
     * Like every method typed Response<ApiResponse>, the reply is parsed into the shared
     * ApiResponse model, so changing that class changes how all of those replies deserialize.
     */
    @POST("api/v2/android/accounts/verifyOTP")
    Object addAccountVerifyOtp(@Body CreateUserProfileRequest createUserProfileRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/accounts/addProfile")
    Object addNewUser(@Body AddNewSwitchUserRequest addNewSwitchUserRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/accounts/editProfile")
    Object editUserProfile(@Body EditAvatarRequest editAvatarRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/accounts/deleteProfile")
    Object deleteAccount(@Body DeleteAccountRequest deleteAccountRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * This returns LoginDataResponse, the same model as getLoginDetails, so switching profiles
     * yields a reply with the same shape as a fresh login.
     */
    @POST("api/v2/android/accounts/switchUser")
    Object switchUser(@Body SwitchUserRequest switchUserRequest, Continuation<? super Response<LoginDataResponse>> continuation);


    /**
     * Registration and ordering paths use the singular customer segment, while login and dashboard
     * paths use customers. Retrofit sends each path exactly as written, so moving a method between
     * groups must keep its own prefix.
     */
    @POST("api/v2/android/customer/personalInfo")
    Object registerNewUser(@Body NewRegistrationRequest newRegistrationRequest, Continuation<? super Response<NewUserPersonalInfoResponse>> continuation);


    @POST("api/v2/android/customer/packageFilter")
    Object getPackageFilter(@Body GetPackageListRequest getPackageListRequest, Continuation<? super Response<PackListResponse>> continuation);

    /**
     * This and getPackageDetail send the same PackageSelectedRequest and parse the same
     * PackageSelectedResponse but reach different paths, so one request object can be passed to
     * either.
     */
    @POST("api/v2/android/customer/packageOrder")
    Object packSelectedData(@Body PackageSelectedRequest packageSelectedRequest, Continuation<? super Response<PackageSelectedResponse>> continuation);

    @POST("api/v2/android/packages/internetPackageDetail")
    Object getPackageDetail(@Body PackageSelectedRequest packageSelectedRequest, Continuation<? super Response<PackageSelectedResponse>> continuation);

    /**
     * The pay-now branch of registration returns RenewPaymentResponse, the model also used by
     * getRenewPaymentDetails. The pay-later branch below returns CustomerCreatedResponse, so the
     * two branches hand back different shapes.
     */
    @POST("api/v2/android/customer/packagePay")
    Object payNowNewRegister(@Body PayNowNewRegisterRequest payNowNewRegisterRequest, Continuation<? super Response<RenewPaymentResponse>> continuation);

    @POST("api/v2/android/newCustomer/payLater")
    Object payLaterNewRegister(@Body PayLaterNewRegisterRequest payLaterNewRegisterRequest, Continuation<? super Response<CustomerCreatedResponse>> continuation);


    @POST("api/v2/android/customer/orderDetail")
    Object orderTrackingDetails(@Body OrderTrackingRequest orderTrackingRequest, Continuation<? super Response<OrderTrackingDetailResponse>> continuation);


    @POST("api/v2/android/services/changeVolume")
    Object changeVolume(@Body ChangeVolumeRequest changeVolumeRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/services/changeSpeedBoost")
    Object changeSpeedBoost(@Body ChangeSpeedRequest changeSpeedRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/services/enableAccount")
    Object enableAccount(@Body EnableAccountRequest enableAccountRequest, Continuation<? super Response<ApiResponse>> continuation);


    /**
     * CustomerIdRequest is the body of many lookups here: connection status, device lists,
     * services, IPTV, tickets, billing, rewards and coupons. Any change to its fields alters every
     * one of those request bodies at once.
     */
    @POST("api/v2/android/customers/connectionStatus")
    Object checkConnection(@Body CustomerIdRequest customerIdRequest, Continuation<? super Response<CheckConnectionResponse>> continuation);


    @POST("api/v2/android/tickets/opticalIssue")
    Object addTicketOpticalPower(@Body OpticalPowerLossRequest opticalPowerLossRequest, Continuation<? super Response<ApiResponse>> continuation);


    /**
     * Connected and blocked devices are read from separate paths but both convert into
     * ConnectedDeviceResponse, so that one model has to cover both lists.
     */
    @POST("api/v2/android/services/wifiManagement/connectedDevices")
    Object getConnectedDevices(@Body CustomerIdRequest customerIdRequest, Continuation<? super Response<ConnectedDeviceResponse>> continuation);

    @POST("api/v2/android/services/wifiManagement/blockedDevices")
    Object getBlockedDevices(@Body CustomerIdRequest customerIdRequest, Continuation<? super Response<ConnectedDeviceResponse>> continuation);

    @POST("api/v2/android/services/wifiManagement/restartRouter")
    Object restartRouter(@Body RestartRouterRequest restartRouterRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * Blocking and unblocking share this single path, so whatever selects the action must travel
     * inside BlockUnblockRequest; the URL alone does not distinguish them.
     */
    @POST("api/v2/android/services/wifiManagement/macFilter")
    Object blockUnblockDevices(@Body BlockUnblockRequest blockUnblockRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * The getPackages path is also used by getIptvPackageListInternet. Retrofit posts to the same
     * URL in both cases, but converts the reply into PackageIPTVResponse here and
     * PackageRenewResponse there, so each caller sees only the fields its own model declares.
     */
    @POST("api/v2/android/packages/getPackages")
    Object getIptvPackageList(@Body PackageListRequest packageListRequest, Continuation<? super Response<PackageIPTVResponse>> continuation);

    @POST("api/v2/android/packages/iptvPackageOrder")
    Object orderNewIPTV(@Body OrderIPTVRequest orderIPTVRequest, Continuation<? super Response<ApiResponse>> continuation);


    @POST("api/v2/android/services/wifiManagement/getWifiDetails")
    Object getWifiDetails(@Body InternetServiceRequest internetServiceRequest, Continuation<? super Response<WifiDetailsResponse>> continuation);

    @POST("api/v2/android/services/wifiManagement/changeWifiSetting")
    Object changeWifiSettings(@Body WifiChangeRequest wifiChangeRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * The general and event tooltip endpoints both convert into ToolTipResponse, so the two
     * replies are read with one layout.
     */
    @GET("api/v2/android/config/tooltip")
    Object toolTipData(Continuation<? super Response<ToolTipResponse>> continuation);

    @GET("api/v2/android/config/eventTooltip")
    Object toolTipEventData(Continuation<? super Response<ToolTipResponse>> continuation);

    @POST("api/v2/android/services/internet/services")
    Object getInternetServiceList(@Body CustomerIdRequest customerIdRequest, Continuation<? super Response<ServiceResponse>> continuation);

    @POST("api/v2/android/services/viatv/getIptvList")
    Object getIptvData(@Body CustomerIdRequest iptvDataRequest, Continuation<? super Response<IptvServiceResponse>> continuation);

    @POST("api/v2/android/packages/iptvPackageCancel")
    Object cancelIptvOrder(@Body CancelIptvOrderRequest cancelIptvOrderRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * This is one of the few calls with input outside a body. customerId is URL-encoded into the
     * query string, so a value of 42 requests
     * api/v2/android/services/viatv/aliasList?customerId=42. A null value leaves the parameter out
     * entirely.
     */
    @GET("api/v2/android/services/viatv/aliasList")
    Object getAlias(@Query("customerId") String customerId, Continuation<? super Response<AliasResponse>> continuation);

    @POST("api/v2/android/services/viatv/saveAlias")
    Object saveAliasName(@Body SaveAliasRequest saveAliasRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/tickets/view")
    Object showSupportTicket(@Body CustomerIdRequest customerIdRequest, Continuation<? super Response<SupportTicketResponse>> continuation);

    @POST("api/v2/android/tickets/add")
    Object addSupportTicket(@Body AddSupportTicketRequest addSupportTicket, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * Among the ticket calls, only update parses a dedicated UpdateTicketResponse; view uses
     * SupportTicketResponse, while add and nudge fall back to ApiResponse.
     */
    @POST("api/v2/android/tickets/update")
    Object updateSupportTicket(@Body UpdateTicketRequest updateTicketRequest, Continuation<? super Response<UpdateTicketResponse>> continuation);

    @POST("api/v2/android/tickets/nudge")
    Object nudgeSupportTicket(@Body NudgeTicketRequest nudgeTicketRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * This shares PackageListRequest with the two getPackages methods but posts to the
     * renewPackage path instead. The same request object therefore reaches a different server
     * route, with its reply read as PackageRenewResponse.
     */
    @POST("api/v2/android/advance/renewPackage")
    Object getPackageList(@Body PackageListRequest packageListRequest, Continuation<? super Response<PackageRenewResponse>> continuation);

    @POST("api/v2/android/packages/getPackages")
    Object getIptvPackageListInternet(@Body PackageListRequest packageListRequest, Continuation<? super Response<PackageRenewResponse>> continuation);

    @POST("api/v2/android/advance/renewPay")
    Object getRenewPaymentDetails(@Body PaymentRenewRequest paymentRenewRequest, Continuation<? super Response<RenewPaymentResponse>> continuation);

    @POST
    Object esewaViaSecureResponseHandler(@Url String url, @Body PaymentResponseHandlerRequest paymentResponseHandlerRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/payment/esewaResponseHandlerForNew")
    Object esewaViaSecureResponseHandlerNew(@Body PaymentResponseHandlerRequest paymentResponseHandlerRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * This mirrors esewaViaSecureResponseHandler: the caller picks the target URL, and the reply
     * is parsed as ApiResponse. It is overloaded at the end of the interface with a
     * ResponseHandlerWorldCupRequest body, and Java chooses between the two by the static type of
     * the body argument.
     */
    @POST
    Object khaltiResponseHalder(@Url String url, @Body PaymentResponseHandlerRequest paymentResponseHandlerRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/payment/khaltiResponseHandlerForNew")
    Object khaltiResponseHalderNew(@Body PaymentResponseHandlerRequest paymentResponseHandlerRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/referral/list")
    Object showAllReferral(@Body ReferralRequest referralRequest, Continuation<? super Response<ReferralResponse>> continuation);

    @POST("api/v2/android/notification/getAll")
    Object showNotification(@Body NotificationRequest notificationRequest, Continuation<? super Response<NotificationResponse>> continuation);

    @POST("api/v2/android/customers/reportBug")
    Object reportBug(@Body ReportBugRequest reportBugRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * The feedback reply is read as NotificationResponse, the model of showNotification, whereas
     * reportBug's reply is read as ApiResponse; each caller must inspect the matching type.
     */
    @POST("api/v2/android/customers/sendFeedback")
    Object sendFeedBack(@Body SendFeedBackRequest sendFeedBackRequest, Continuation<? super Response<NotificationResponse>> continuation);

    @POST("api/v2/android/customers/dashboard")
    Object getDashBoardDetails(@Body DashBoardRequest dashBoardRequest, Continuation<? super Response<DashboardResponse>> continuation);

    /**
     * Although it sits under the referral path, this takes only a CustomerIdRequest, unlike
     * claimReferral, which needs a ClaimReferralRequest.
     */
    @POST("api/v2/android/referral/claimReferralService")
    Object claimRewardService(@Body CustomerIdRequest customerIdRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * getReward and getServiceReward take the same body but convert into different models,
     * RewardPointResponse and RewardServiceResponse.
     */
    @POST("api/v2/android/services/getReward")
    Object getRewardHistory(@Body CustomerIdRequest customerIdRequest, Continuation<? super Response<RewardPointResponse>> continuation);

    @POST("api/v2/android/services/getServiceReward")
    Object getRewardServiceHistory(@Body CustomerIdRequest customerIdRequest, Continuation<? super Response<RewardServiceResponse>> continuation);

    @POST("api/v2/android/referral/claimReferral")
    Object claimReferral(@Body ClaimReferralRequest claimReferralRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/referral/addReferral")
    Object addReferral(@Body AddReferralRequest addReferralRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/billing")
    Object getBillingList(@Body CustomerIdRequest customerIdRequest, Continuation<? super Response<BillingResponse>> continuation);

    @POST("api/v2/android/customers/usageList")
    Object getPackageDataUsage(@Body PackageUsageRequest packageUsageRequest, Continuation<? super Response<PackageDataUsageResponse>> continuation);

    /**
     * Pending bills are confirmed through their own path and parsed as PaymentResponse, a model
     * used by no other method here.
     */
    @POST("api/v2/android/payment/pendingBillsConfirmation")
    Object payPendingBillRequest(@Body PayPendingBillRequest payPendingBillRequest, Continuation<? super Response<PaymentResponse>> continuation);

    /**
     * deleteKYCDocument and getKYCDocument both take CuIdRequest, while getSecurityData takes
     * CIdUserIdRequest. These are distinct types, so the compiler rejects passing one where the
     * other is declared.
     */
    @POST("api/v2/android/kyc/deleteKYC")
    Object deleteKYCDocument(@Body CuIdRequest cIdRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/personalInfo/detail")
    Object getSecurityData(@Body CIdUserIdRequest cIdRequest, Continuation<? super Response<SecurityIndexResponse>> continuation);

    @POST("api/v2/android/personalInfo/sendEmail")
    Object updateSecurityEmail(@Body UpdateEmailRequest updateEmailRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * Retrofit follows the annotation, not the method name, so this sends a SendOTPMobileRequest
     * body to the sendOTPForEmail path.
     */
    @POST("api/v2/android/personalInfo/sendOTPForEmail")
    Object updatePhoneOTP(@Body SendOTPMobileRequest sendOTPMobileRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * This and sendOTPForMobileEmail post to the same sendOTPMobile path with different body
     * classes. The server can tell the two calls apart only by the serialized body.
     */
    @POST("api/v2/android/personalInfo/sendOTPMobile")
    Object sendOTPForMobile(@Body SendOtpForMobileRequest sendOtpForMobileRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * OTPVerifyEmailRequest is also the body of verifyEmailOTP, so one object of that type can be
     * sent to both this path and the email verification path.
     */
    @POST("api/v2/android/personalInfo/sendOTPMobile")
    Object sendOTPForMobileEmail(@Body OTPVerifyEmailRequest otpVerifyEmailRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * Each send-OTP call has a matching verify call with its own request type: mobile pairs with
     * OtpPhoneVerifyRequest, and the alternate home number pairs with
     * VerifyOTPAltHomePhoneRequest. The interface does not link a send to its verify.
     */
    @POST("api/v2/android/personalInfo/verifyOTPMobile")
    Object verifyPhoneOTP(@Body OtpPhoneVerifyRequest otpPhoneVerifyRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/personalInfo/sendOtpAltHomeNumber")
    Object updateAltHomePhoneOTP(@Body OtpAltHomeRequest otpAltHomeRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/personalInfo/verifyAltHomeOtp")
    Object verifyAltHomeOTP(@Body VerifyOTPAltHomePhoneRequest verifyOTPAltHomePhoneRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/personalInfo/verifyOTPEmail")
    Object verifyEmailOTP(@Body OTPVerifyEmailRequest otpVerifyEmailRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/kyc/getDocuments")
    Object getKYCDocument(@Body CuIdRequest cIdRequest, Continuation<? super Response<ViewKYCResponse>> continuation);

    @POST("api/v2/android/kyc/update")
    Object uploadKYCImage(@Body KYCUploadRequest kycUploadRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * useReward and rewardToDiscount are separate request and response pairs, UseRewardResponse
     * and UseRewardConfirmResponse. Nothing here passes the first reply into the second, so
     * callers must build the confirmation request themselves.
     */
    @POST("api/v2/android/payment/useReward")
    Object rewardPointDiscount(@Body RewardPointDiscountRequest rewardPointDiscountRequest, Continuation<? super Response<UseRewardResponse>> continuation);

    @POST("api/v2/android/payment/rewardToDiscount")
    Object rewardPointDiscountConfirm(@Body RewardDiscConfirmationRequest rewardDiscConfirmationRequest, Continuation<? super Response<UseRewardConfirmResponse>> continuation);

    @POST("api/v2/android/services/wifiManagement/changePpoePassword")
    Object changePPOEDetails(@Body PasswordPPOERequest passwordPPOERequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/personalInfo/savePreferredMeans")
    Object savePreferredMeans(@Body PreferredMeansRequest preferredMeansRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/bill/sendEmail")
    Object sendEmailBill(@Body SendEmailBillRequest sendEmailBillRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * The parameter is named customerIdRequest but is typed ForgetCustomerIdRequest; Retrofit
     * serializes the declared type, not CustomerIdRequest.
     */
    @POST("api/v2/android/sendSmsCustomerId")
    Object sendSMSCuId(@Body ForgetCustomerIdRequest customerIdRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/advance/payLater")
    Object payLaterRenewData(@Body PayLaterRenewRequest payLaterRenewRequest, Continuation<? super Response<ApiResponse>> continuation);

    @POST("api/v2/android/customers/disableAlertMessage")
    Object disableAlterMessage(@Body DisableAlertMessageRequest disableAlertMessageRequest, Continuation<? super Response<ApiResponse>> continuation);


    /**
     * This returns UserInfoResponse. It is distinct from the LoginDataResponse returned by the
     * login and refresh calls, so user details read here come in a separate model.
     */
    @POST("api/v2/android/customers/userInfo")
    Object getUserInfo(@Body UserInfoRequest userInfoRequest, Continuation<? super Response<UserInfoResponse>> continuation);

    /**
     * getUsageGraph and getUsageGraphCorporate share both path and response model; only the body
     * class differs, so the server distinguishes them by the body's content.
     */
    @POST("api/v2/android/customers/usageGraph")
    Object getUsageGraph(@Body UsageGraphRequest usageGraphRequest, Continuation<? super Response<UsageGraphResponse>> continuation);

    @POST("api/v2/android/customers/usageGraph")
    Object getUsageGraphCorporate(@Body UsageGraphRequestCorporate usageGraphRequest, Continuation<? super Response<UsageGraphResponse>> continuation);

    /**
     * The coupon list takes a plain CustomerIdRequest, although the parameter is named
     * packageSelectedRequest; only the type decides what is serialized.
     */
    @POST("api/v2/android/worldcup/worldcupCoupon")
    Object getWorldCupCouponList(@Body CustomerIdRequest packageSelectedRequest, Continuation<? super Response<WorldCupCouponResponse>> continuation);

    /**
     * The reply, WorldCupPaymentDetailsResponse, is the model a caller reads before posting a
     * result through the two overloads below, which take ResponseHandlerWorldCupRequest bodies.
     */
    @POST("api/v2/android/worldcup/paymentDetail")
    Object getWorldCupPaymentDetails(@Body WorldCupPaymentRequest renewPaymentRequest, Continuation<? super Response<WorldCupPaymentDetailsResponse>> continuation);

    @POST
    Object esewaViaSecureResponseHandler(@Url String url, @Body ResponseHandlerWorldCupRequest responseHandlerRequest, Continuation<? super Response<ApiResponse>> continuation);

    /**
     * This is the ResponseHandlerWorldCupRequest overload of khaltiResponseHalder. As with the one
     * above, passing a PaymentResponseHandlerRequest instead selects the earlier overload, and the
     * URL still comes entirely from the caller.
     */
    @POST
    Object khaltiResponseHalder(@Url String url, @Body ResponseHandlerWorldCupRequest responseHandlerRequest, Continuation<? super Response<ApiResponse>> continuation);
}
