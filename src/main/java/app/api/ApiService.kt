/*
 * Declares the app's remote HTTP API as a Retrofit interface. Retrofit generates an implementation
 * that turns each suspend call into one request: it fills path placeholders and headers from the
 * parameters, serializes any @Body object, and converts the reply into the declared type. Apart
 * from the environment list, which is a GET to a fixed absolute URL, every endpoint is a POST
 * resolved against the shared base URL, including lookups that send no body. Most methods hand
 * back their outcome as a Result value; logout is the one exception. The methods share no state,
 * and nothing here requires them to be called in any order.
 */
package app.api

import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.CharityPickupDocumentResponse
import com.app.tgtg.model.remote.EnvironmentListResult
import com.app.tgtg.model.remote.StoreLocationListResult
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.badge.request.UserBadgeDetailsRequest
import com.app.tgtg.model.remote.badge.response.UserBadgeDetailsResponse
import com.app.tgtg.model.remote.badge.response.UserBadgesResponse
import com.app.tgtg.model.remote.discover.request.DiscoverAllBucketsRequest
import com.app.tgtg.model.remote.discover.request.DiscoverSingleBucketRequest
import com.app.tgtg.model.remote.discover.response.DiscoverAllBucketsResponse
import com.app.tgtg.model.remote.discover.response.DiscoverSingleBucketResponse
import com.app.tgtg.model.remote.hiddenstores.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.hiddenstores.response.RemoveHiddenStoreResponse
import com.app.tgtg.model.remote.hiddenstores.response.UnlockHiddenStoreResponse
import com.app.tgtg.model.remote.invitation.Invitation
import com.app.tgtg.model.remote.invitation.InvitationFromDeeplinkResponse
import com.app.tgtg.model.remote.invitation.requests.FulfillmentRequest
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.requests.ConsentScreenEventRequest
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.requests.PriceCalculationsRequest
import com.app.tgtg.model.remote.item.requests.RecommendationsListRequest
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.requests.TrackingEventsRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.ListItemResponse
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerTooltipMarkAsSeenRequest
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerItemsResponse
import com.app.tgtg.model.remote.mapService.GeoLocation
import com.app.tgtg.model.remote.mapService.request.LocationRequest
import com.app.tgtg.model.remote.mapService.response.ReverseLookupResponse
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.app.tgtg.model.remote.mystore.response.MyStoreOnboardingSettingsResponse
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.OrderListMonthlyResult
import com.app.tgtg.model.remote.order.OrderListResult
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderResult
import com.app.tgtg.model.remote.order.RedeemResponse
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import com.app.tgtg.model.remote.order.request.WouldBuyAgainRequest
import com.app.tgtg.model.remote.order.response.AbortOrderResponse
import com.app.tgtg.model.remote.order.response.CancelOrderResponse
import com.app.tgtg.model.remote.order.response.CreateOrderResponse
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.PriceSpecifications
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import com.app.tgtg.model.remote.payment.response.BiometricsResponse
import com.app.tgtg.model.remote.payment.response.DeleteCardResponse
import com.app.tgtg.model.remote.payment.response.PaymentMethodsResponse
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.profile.response.ProfilePageResponse
import com.app.tgtg.model.remote.store.requests.StoreRequest
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import com.app.tgtg.model.remote.support.response.RefundResponse
import com.app.tgtg.model.remote.support.response.SupportPictureUploadResponse
import com.app.tgtg.model.remote.token.PushToken
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.EmailChangeRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.RedeemOrderRequest
import com.app.tgtg.model.remote.user.requests.ResendWelcomeEmailRequest
import com.app.tgtg.model.remote.user.requests.SelfOnboardRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import com.app.tgtg.model.remote.user.requests.UserReferralUpdateAcceptanceStateRequest
import com.app.tgtg.model.remote.user.response.DranoNiaResponse
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import com.app.tgtg.model.remote.user.response.EmailSignupResponse
import com.app.tgtg.model.remote.user.response.EmailStatusResponse
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.app.tgtg.model.remote.user.response.MePageResponse
import com.app.tgtg.model.remote.user.response.MoneySavedResponse
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsRequestResponse
import com.app.tgtg.model.remote.user.response.StartupResponse
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import com.app.tgtg.model.remote.voucher.request.AddVoucherRequest
import com.app.tgtg.model.remote.voucher.request.VoucherDetailRequest
import com.app.tgtg.model.remote.voucher.request.VoucherFilterRequest
import com.app.tgtg.model.remote.voucher.request.VoucherListRequest
import com.app.tgtg.model.remote.voucher.response.AddVoucherResponse
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherFilterResponse
import com.app.tgtg.model.remote.voucher.response.VoucherList
import com.app.tgtg.model.remote.widgets.request.FavouriteWidgetRequest
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse

import kotlin.Result

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path

/**
 * Retrofit service whose paths, apart from the absolute one below, have no leading slash, so they
 * resolve under the base URL's own path. Retrofit rejects a base URL that does not end in "/".
 * Every call returning Result needs a call adapter that produces that type.
 */
interface ApiService {
    /**
     * Retrofit uses a full URL like this one as-is, so this is the only call whose target does not
     * change with the base URL the Retrofit instance was built with. It is also the only GET here
     * and sends no body.
     */
    @GET("https://meta.service.example/env/v1/list.json")
    suspend fun getEnvironmentList(): Result<EnvironmentListResult>
    /**
     * The withoutAuthorization entry is a static header that Retrofit adds verbatim with the value
     * true on every call of this method. Retrofit gives the header no meaning of its own, so any
     * effect on authorization depends on how the HTTP client treats that header name.
     */
    @POST("api/app/v1/app_settings")
    @Headers("withoutAuthorization: true")
    suspend fun getAppSettings(): Result<AppSettings>
    /**
     * Takes no parameters, so the request is a POST with an empty body, and StartupResponse is
     * filled only from what the server returns.
     */
    @POST("api/app/v1/onStartup")
    suspend fun onStartup(): Result<StartupResponse>
    /**
     * Declared without a Result, so no return value can carry a failure. Callers see either plain
     * completion or an exception thrown from the call.
     */
    @POST("api/auth/v4/logout")
    suspend fun logout()

    //region Item and Store
    @POST("api/item/v8/{itemId}")
    suspend fun getItem(@Path(value = "itemId", encoded = true) itemId: String?, @Body request: ItemRequest, @Header("X-TimezoneOffset") timezoneOffset: String?, @Header("X-24HourFormat") timeFormat: String?): Result<BasicItem>

    @POST("api/item/v8/")
    suspend fun listItems(@Body request: ListItemRequest, @Header("X-TimezoneOffset") timezoneOffset: String?, @Header("X-24HourFormat") timeFormat: String?): Result<ListItemResponse>

    /**
     * The fixed segment recommendations sits where getItem puts its itemId, so an itemId equal to
     * recommendations would reach this endpoint instead of an item.
     */
    @POST("api/item/v8/recommendations")
    suspend fun getRecommendations(@Body request: RecommendationsListRequest, @Header("X-TimezoneOffset") timezoneOffset: String?, @Header("X-24HourFormat") timeFormat: String?): Result<ListItemResponse>

    /**
     * Posts the same ListItemRequest as listItems but expects only a count. The response body must
     * be a bare number the converter can read as Int, such as 42. Unlike the list calls, it sends
     * no time-format headers.
     */
    @POST("api/item/v8/count/")
    suspend fun countItems(@Body request: ListItemRequest): Result<Int>

    @POST("api/item/v8/{itemId}/getPriceSpecifications")
    suspend fun getPriceSpecifications(@Path(value = "itemId", encoded = true) itemId: String?, @Body request: PriceCalculationsRequest): Result<PriceSpecifications>

    @POST("api/store/v4/{storeId}")
    suspend fun getStore(@Path(value = "storeId", encoded = true) storeId: String?, @Body request: StoreRequest): Result<StoreInformation>

    /**
     * ResponseBody is Retrofit's raw body type, so no JSON conversion is applied. Callers that
     * need the content read it themselves, and callers that only need success can rely on the
     * Result alone.
     */
    @POST("api/user/favorite/v1/{itemId}/update")
    suspend fun setFavorite(@Path(value = "itemId", encoded = true) itemId: String?, @Body data: SetFavoriteRequest): Result<ResponseBody>
    //endregion

    //region Badges
    @POST("api/badge/getBadge")
    suspend fun getUserBadgeDetails(@Body data: UserBadgeDetailsRequest): Result<UserBadgeDetailsResponse>

    /**
     * Takes no parameters, unlike getUserBadgeDetails, so nothing in this call chooses which
     * badges come back.
     */
    @POST("api/badge")
    suspend fun getUserBadges(): Result<UserBadgesResponse>
    //endregion

    //region Login/SignUp/Forgot
    @POST("api/auth/v4/signUpByEmail")
    suspend fun signUpByEmail(@Body data: SignUpByEmailRequest): Result<EmailSignupResponse>

    /**
     * In this region, signUpByEmail and loginByEmail decode their own response types. Every other
     * auth/v4 call decodes the shared LoginResponse, so callers can handle those results with one
     * type.
     */
    @POST("api/auth/v4/authByRequestPollingId")
    suspend fun loginByRequestPollingId(@Body data: AuthByRequestPollingIdRequest): Result<LoginResponse>

    @POST("api/auth/v4/authByRequestToken")
    suspend fun loginByRequestToken(@Body data: AuthByRequestTokenRequest): Result<LoginResponse>

    /**
     * The result is an EmailAuthenticateResponse, not a LoginResponse, so callers must handle it
     * separately from the other login endpoints.
     */
    @POST("api/auth/v4/authByEmail")
    suspend fun loginByEmail(@Body data: EmailAuthenticateRequest): Result<EmailAuthenticateResponse>

    @POST("api/auth/v4/authByRequestPin")
    suspend fun loginByRequestPin(@Body data: AuthByRequestPinRequest): Result<LoginResponse>

    @POST("api/auth/v4/loginByThirdParty")
    suspend fun loginByThirdParty(@Body data: LoginByThirdPartyRequest): Result<LoginResponse>

    /**
     * Sign-up and login by third party post different request types to separate paths, but both
     * decode to LoginResponse.
     */
    @POST("api/auth/v4/signUpByThirdParty")
    suspend fun signUpByThirdParty(@Body date: SignUpByThirdPartyRequest): Result<LoginResponse>

    @POST("api/auth/v4/loginByDirectWebToAppLoginToken")
    suspend fun loginByDirectWebToAppToken(@Body data: DirectWebToAppLoginRequest): Result<LoginResponse>

    /**
     * Sits under the app path rather than auth/v4, despite its place in this region. It returns a
     * raw body, so success is read from the Result.
     */
    @POST("api/app/v1/savePushToken")
    suspend fun savePushToken(@Body pushToken: PushToken): Result<ResponseBody>
    //endregion

    //region Selfonboarding
    @POST("api/selfonboarding/v1/selfonboard")
    suspend fun selfOnboard(@Body selfOnboardRequest: SelfOnboardRequest): Result<ResponseBody>
    //endregion

    //region Mystore

    @POST("api/app/v1/myStoreOnboardingSettings")
    suspend fun getMyStoreOnboardingSettings(): Result<MyStoreOnboardingSettingsResponse>
    //endregion

    //region Order
    @POST("api/order/v7/active")
    suspend fun getActiveOrders(@Body request: ListActiveOrdersRequest): Result<OrderListResult>

    /**
     * The fixed segments active and create of the neighbouring calls sit where orderId goes here.
     * An orderId of active would therefore reach getActiveOrders. orderId is non-null, so
     * Retrofit's null-path failure cannot arise from it.
     */
    @POST("api/order/v7/{orderId}")
    suspend fun getOrder(@Path(value = "orderId", encoded = true) orderId: String): Result<OrderResult>

    /**
     * Returns an OrderInfo from the status subpath of the same order, rather than the full
     * OrderResult that getOrder decodes.
     */
    @POST("api/order/v7/{orderId}/status")
    suspend fun getOrderStatus(@Path(value = "orderId", encoded = true) orderId: String): Result<OrderInfo>

    /**
     * The trailing slash, with no id after it, is all that separates this list endpoint from
     * getOrder on the same prefix.
     */
    @POST("api/order/v7/")
    suspend fun listOrders(@Body request: ListOrdersRequest): Result<OrderListMonthlyResult>

    /**
     * Keyed by itemId after a fixed create segment, so unlike the other order paths it names the
     * item being ordered rather than an existing order.
     */
    @POST("api/order/v7/create/{itemId}")
    suspend fun createOrder(@Path(value = "itemId", encoded = true) itemId: String, @Body createOrder: CreateOrderRequest): Result<CreateOrderResponse>

    @POST("api/order/v7/{orderId}/cancel")
    suspend fun cancelOrder(@Path(value = "orderId", encoded = true) orderId: String, @Body cancelOrderRequest: CancelOrderRequest): Result<CancelOrderResponse>

    /**
     * cancelOrder and abortOrder send the same CancelOrderRequest body to different subpaths and
     * decode different response types. Swapping one for the other changes which endpoint is
     * called, not just the result type.
     */
    @POST("api/order/v7/{orderId}/abort")
    suspend fun abortOrder(@Path(value = "orderId", encoded = true) orderId: String, @Body cancelOrderRequest: CancelOrderRequest): Result<AbortOrderResponse>

    /**
     * Posts to the order's pay subpath and returns PaymentResponse. getPayment and
     * additionalAuthorization return the same type, so one type carries the payment data across
     * those calls.
     */
    @POST("api/order/v7/{orderId}/pay")
    suspend fun createPayment(@Path(value = "orderId", encoded = true) orderId: String, @Body createPayment: CreatePaymentRequest): Result<PaymentResponse>

    /**
     * The placeholder here is receiptId, not orderId, and the parameter is nullable. A null
     * receiptId makes request building fail, as with the other nullable path values.
     */
    @POST("api/order/v7/{receiptId}/sendOrderConfirmedEmail")
    suspend fun sendOrderConfirmedEmail(@Path(value = "receiptId", encoded = true) receiptId: String?, @Body data: OrderConfirmedEmailRequest): Result<ResponseBody>

    /**
     * rateOrder and markWouldBuyAgain each need both the path orderId and a body, and each returns
     * only a raw body.
     */
    @POST("api/order/v7/{orderId}/rate")
    suspend fun rateOrder(@Path(value = "orderId", encoded = true) orderId: String, @Body orderRating: OrderRatingItem): Result<ResponseBody>

    @POST("api/order/v7/{orderId}/wouldBuyAgain")
    suspend fun markWouldBuyAgain(@Path(value = "orderId", encoded = true) orderId: String, @Body wouldBuyAgainRequest: WouldBuyAgainRequest): Result<ResponseBody>

    /**
     * Needs both the path orderId and a RedeemOrderRequest body, and decodes a RedeemResponse.
     */
    @POST("api/order/v7/{orderId}/redeem")
    suspend fun redeemOrder(@Path(value = "orderId", encoded = true) orderId: String, @Body redeemOrderRequest: RedeemOrderRequest): Result<RedeemResponse>

    /**
     * Takes only the path id, so the request is a POST with no body.
     */
    @POST("api/order/v7/{orderId}/markNotCollected")
    suspend fun markOrderNotCollected(@Path(value = "orderId", encoded = true) orderId: String): Result<ResponseBody>

    @POST("api/order/v7/{orderId}/charityPickupDocumentUrl")
    suspend fun getCharityPickupDocument(@Path(value = "orderId", encoded = true) orderId: String): Result<CharityPickupDocumentResponse>

    /**
     * Sends the address as the JSON body with the order id in the path, and decodes a
     * UserAddressValidationResponse.
     */
    @POST("api/order/v7/{orderId}/validateAndSetAddress")
    suspend fun validateOrderAddress(@Path(value = "orderId", encoded = true) orderId : String, @Body userAddress: UserAddress): Result<UserAddressValidationResponse>
    //End Order

    //region Invitation
    @POST("api/invitation/v1/{invitationExternalId}/accept")
    suspend fun acceptInvitation(@Path(value = "invitationExternalId", encoded = true) invitationExternalId: String): Result<Invitation>

    /**
     * acceptInvitation and getInvitationFromLink use an invitationExternalId placeholder, while
     * this call and the other invitation calls use invitationId. Each path must be given the id
     * its own placeholder names.
     */
    @POST("api/invitation/v1/{invitationId}/regret")
    suspend fun regretInvitation(@Path(value = "invitationId", encoded = true) invitationId: String): Result<Invitation>

    @POST("api/invitation/v1/{invitationId}/fulfill")
    suspend fun fulfillInvitation(@Path(value = "invitationId", encoded = true) invitationId: String, @Body fulfillReq: FulfillmentRequest): Result<Invitation>

    @POST("api/invitation/v1/{invitationId}/disable")
    suspend fun disableInvitation(@Path(value = "invitationId", encoded = true) invitationId: String): Result<Invitation>

    /**
     * Keyed by orderId rather than an invitation id, and returns the Invitation for that order.
     */
    @POST("api/invitation/v1/order/{orderId}/createOrEnable")
    suspend fun createOrEnableInvitation(@Path(value = "orderId", encoded = true) orderId: String): Result<Invitation>

    /**
     * Shares the order prefix with the createOrEnable, getOrder, fromLink and markNotCollected
     * paths, whose fixed segments sit where orderId goes. Because orderId is inserted unencoded, a
     * value such as getOrder/x would reach a different endpoint.
     */
    @POST("api/invitation/v1/order/{orderId}")
    suspend fun getInvitationByOrder(@Path(value = "orderId", encoded = true) orderId: String): Result<Invitation>

    @POST("api/invitation/v1/order/getOrder/{invitationId}")
    suspend fun getInvitationOrder(@Path(value = "invitationId", encoded = true) invitationId: String): Result<OrderResult>

    @POST("api/invitation/v1/order/fromLink/{invitationExternalId}")
    suspend fun getInvitationFromLink(@Path(value = "invitationExternalId", encoded = true) invitationExternalId: String): Result<InvitationFromDeeplinkResponse>

    @POST("api/invitation/v1/order/markNotCollected/{invitationId}")
    suspend fun markInvitationNotCollected(@Path(value = "invitationId", encoded = true) invitationId: String): Result<ResponseBody>
    //endregion

    //region User and Profile
    @POST("api/user/v2/")
    suspend fun getUserData(): Result<UserData>

    /**
     * Sends a UserData and decodes a UserData, so one type serves as both request and response.
     */
    @POST("api/user/v2/update")
    suspend fun updateUserData(@Body data: UserData): Result<UserData>

    @POST("api/user/v2/getPushNotificationSettings")
    suspend fun getPushNotificationSettings(): Result<PushNotificationSettingsRequestResponse>

    /**
     * Like updateUserData, this posts and decodes the same type,
     * PushNotificationSettingsRequestResponse.
     */
    @POST("api/user/v2/updatePushNotificationSettings")
    suspend fun updatePushNotificationSettings(@Body data: PushNotificationSettingsRequestResponse): Result<PushNotificationSettingsRequestResponse>

    @POST("api/user/v2/mePage")
    suspend fun getMePage(): Result<MePageResponse>

    /**
     * Uses v1 under the user path while its neighbours use v2, and decodes a ProfilePageResponse
     * rather than the MePageResponse of getMePage.
     */
    @POST("api/user/v1/profileDetails")
    suspend fun getProfileDetails(): Result<ProfilePageResponse>

    @POST("api/user/v2/updateUserReferralAcceptanceState")
    suspend fun updateReferralAcceptanceState(@Body data: UserReferralUpdateAcceptanceStateRequest): Result<UserReferralResponse>

    @POST("api/user/v2/emailChangeRequest")
    suspend fun requestEmailChange(@Body newEmail: EmailChangeRequest): Result<ResponseBody>

    @POST("api/user/v2/getEmailStatus")
    suspend fun getEmailStatus(): Result<EmailStatusResponse>

    @POST("api/user/v2/resendWelcomeEmail")
    suspend fun resendWelcomeEmail(@Body resendWelcomeEmailRequest: ResendWelcomeEmailRequest): Result<ResponseBody>

    /**
     * The token travels in the path unencoded, so a token containing characters such as / or ?
     * would change the URL instead of being escaped.
     */
    @POST("api/user/v2/confirmEmail/{token}")
    suspend fun confirmEmail(@Path(value = "token", encoded = true) token: String): Result<ResponseBody>

    @POST("api/user/demographics/update")
    suspend fun updateUserDemographics(@Body data: UserDemographicsUpdate): Result<ResponseBody>

    /**
     * Lives under the app path rather than user, and takes no parameters.
     */
    @POST("api/app/v1/user_settings")
    suspend fun getUserSettings(): Result<UserSettings>
    //End User and Profile

    //region GDPR
    @POST("api/gdpr/v1/{userId}/exportUserData")
    suspend fun exportUserData(@Path(value = "userId", encoded = true) userId: String?, @Body data: ExportUserRequest): Result<ResponseBody>

    /**
     * Both GDPR calls put the userId in the path and also send a request body. A null userId fails
     * request building, as with the other nullable path values.
     */
    @POST("api/gdpr/v1/{userId}/deleteUser")
    suspend fun deleteUser(@Path(value = "userId", encoded = true) userId: String?, @Body data: DeleteUserRequest): Result<ResponseBody>
    //endregion

    //region Map Service
    @POST("api/map/v1/listAllBusinessLocationPicker")
    suspend fun getStoreLocationList(): Result<StoreLocationListResult>

    /**
     * The two location calls sit under location/v1, while the store list sits under map/v1. Search
     * posts a LocationRequest, and the reverse lookup below posts a GeoLocation directly as the
     * body.
     */
    @POST("api/location/v1/search")
    suspend fun searchLocation(@Body locationRequest: LocationRequest): Result<SearchLocationResponse>

    @POST("api/location/v1/lookup")
    suspend fun reverseLookupLocation(@Body location: GeoLocation): Result<ReverseLookupResponse>

    //endregion

    //region Money Saved
    @POST("api/impact/v1/{USER_ID}/moneySaved")
    suspend fun getMoneySaved(@Path(value = "USER_ID", encoded = true) userId: String?): Result<MoneySavedResponse>

    @POST("api/impact/v1/{userId}/dranoNia")
    suspend fun getDranoNia(@Path(value = "userId", encoded = true) userId: String?): Result<DranoNiaResponse>
    //endregion

    //region Support
    @POST("api/support/v2/consumer/")
    suspend fun createConsumerSupportRequest(@Body request: ConsumerSupportRequest): Result<ConsumerSupportResponse>

    /**
     * Confirms a request using only the supportRequestId in the path, with no body.
     */
    @POST("api/support/v2/consumer/{supportRequestId}/confirm")
    suspend fun confirmConsumerSupportRequest(@Path(value = "supportRequestId", encoded = true) supportRequestId: String?): Result<ResponseBody>

    @POST("api/support/v2/consumer/refund/choice")
    suspend fun chooseRefund(@Body request: ConsumerRefundChoiceRequest): Result<RefundResponse>

    /**
     * Business support is under support/v1 while the consumer calls use v2, and it returns only a
     * raw body.
     */
    @POST("api/support/v1/business/")
    suspend fun createBusinessSupportRequest(@Body request: BusinessSupportRequest): Result<ResponseBody>

    @POST("api/support/v2/uploading/files")
    @Multipart
    suspend fun uploadSupportPictures(@Part imageFile: MutableList<MultipartBody.Part>?): Result<SupportPictureUploadResponse>
    //end region

    //region Payment
    @POST("api/paymentMethod/v1/savedpaymentmethod/delete")
    suspend fun deleteSavedPaymentMethod(@Body deleteCardRequest: DeleteCardRequest): Result<DeleteCardResponse>

    /**
     * getPaymentMethods and getPaymentMethodsForItem send the same PaymentMethodsRequest and
     * decode the same type. The item variant adds the itemId to the path.
     */
    @POST("api/paymentMethod/v1/")
    suspend fun getPaymentMethods(@Body data: PaymentMethodsRequest): Result<PaymentMethodsResponse>

    @POST("api/paymentMethod/v1/item/{itemId}")
    suspend fun getPaymentMethodsForItem(@Path(value = "itemId", encoded = true) itemId: String?, @Body data: PaymentMethodsRequest): Result<PaymentMethodsResponse>

    /**
     * Takes only the paymentId, so it posts no body, and decodes the same PaymentResponse type as
     * createPayment.
     */
    @POST("api/payment/v3/{paymentId}")
    suspend fun getPayment(@Path(value = "paymentId", encoded = true) paymentId: String): Result<PaymentResponse>

    /**
     * Sends an AdditionalAuthRequest for an existing paymentId and decodes a PaymentResponse.
     */
    @POST("api/payment/v3/{paymentId}/additionalAuthorization")
    suspend fun additionalAuthorization(@Path(value = "paymentId", encoded = true) paymentId: String, @Body extraAuth: AdditionalAuthRequest): Result<PaymentResponse>

    @POST("api/payment/v3/{paymentId}/biometrics")
    suspend fun getPaymentBiometrics(@Path(value = "paymentId", encoded = true) paymentId: String): Result<BiometricsResponse>
    //End Payment

    //region Tracking events
    @POST("api/tracking/v1/events")
    suspend fun sendTrackingEvents(@Body request: TrackingEventsRequest): Result<ResponseBody>

    /**
     * Carries the same static withoutAuthorization header as getAppSettings. Its body is a
     * ConsentScreenEventRequest, not the TrackingEventsRequest that sendTrackingEvents posts.
     */
    @POST("api/tracking/v1/anonymousEvents")
    @Headers("withoutAuthorization: true")
    suspend fun sendAnonymousTrackingEvents(@Body request: ConsentScreenEventRequest): Result<ResponseBody>
    //endregion

    //region Vouchers
    @POST("api/voucher/v3/")
    suspend fun listVouchers(@Body request: VoucherListRequest): Result<VoucherList>

    /**
     * voucherId is nullable here and in getVoucherDetails, and a null value fails request
     * building.
     */
    @POST("api/voucher/v3/{voucherId}/storeFilterList")
    suspend fun getVoucherStoreFilters(@Path(value = "voucherId", encoded = true) voucherId: String?, @Body request: VoucherFilterRequest): Result<VoucherFilterResponse>

    @POST("api/voucher/v3/{voucherId}")
    suspend fun getVoucherDetails(@Path(value = "voucherId", encoded = true) voucherId: String?, @Body request: VoucherDetailRequest): Result<VoucherDetails>

    /**
     * The fixed add segment sits where getVoucherDetails puts voucherId, so a voucherId of add
     * would reach this endpoint instead.
     */
    @POST("api/voucher/v3/add")
    suspend fun addVoucher(@Body request: AddVoucherRequest): Result<AddVoucherResponse>
    //endregion

    //region Discover
    @POST("api/discover/v1/")
    suspend fun discoverAllBuckets(@Body data: DiscoverAllBucketsRequest, @Header("X-TimezoneOffset") timezoneOffset: String?, @Header("X-24HourFormat") timeFormat: String?): Result<DiscoverAllBucketsResponse>

    /**
     * Both discover calls send the same optional time headers as the item calls. Each header is
     * left out when its value is null.
     */
    @POST("api/discover/v1/bucket")
    suspend fun discoverSingleBucket(@Body data: DiscoverSingleBucketRequest, @Header("X-TimezoneOffset") timezoneOffset: String?, @Header("X-24HourFormat") timeFormat: String?): Result<DiscoverSingleBucketResponse>
    //endregion

    //region Hidden Stores
    @POST("api/hiddenstore/v2/remove")
    suspend fun removeHiddenStore(@Body request: RemoveHiddenStoreRequest): Result<RemoveHiddenStoreResponse>

    /**
     * Removing and unlocking a hidden store each post a request object to a fixed path and decode
     * their own response type.
     */
    @POST("api/hiddenstore/v2/unlock")
    suspend fun unlockHiddenStore(@Body request: UnlockHiddenStoreRequest): Result<UnlockHiddenStoreResponse>
    //endregion

    //region widgets
    @POST("api/widget/v1/getfavorites")
    suspend fun getFavouriteWidgets(@Body data: FavouriteWidgetRequest): Result<FavouriteWidgetResponse>
    //endregion

    //region Manufacturer Items
    @POST("api/manufactureritem/v1/")
    suspend fun getManufacturerItems(@Body data: ManufacturerItemsRequest): Result<ManufacturerItemsResponse>

    /**
     * Returns only a raw body, so success is read from the Result, unlike getManufacturerItems,
     * which decodes a typed response.
     */
    @POST("api/manufactureritem/v1/markAsSeen")
    suspend fun markManufacturerTooltipSeen(@Body data: ManufacturerTooltipMarkAsSeenRequest): Result<ResponseBody>
    //endregion

}
