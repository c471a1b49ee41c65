/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method binds one server path and
 * verb. Its arguments become headers, query parameters, form fields or a request body. The reply
 * is parsed into an rx Observable of HttpResult wrapping a model bean, and nothing is sent until
 * that Observable is subscribed. Callers build the RequestBody, choose the method whose model
 * matches the reply they want, and subscribe. Many methods take the client type and the user's
 * token as explicit header arguments, while others declare neither. Several paths are bound by
 * more than one method with different models, verbs or encodings. The single streaming download
 * returns the raw ResponseBody rather than an HttpResult.
 */
package com.bradelin.nft.api;

import com.bradelin.nft.ui.bean.AboutModel;
import com.bradelin.nft.ui.bean.AppSpace3dModel;
import com.bradelin.nft.ui.bean.AppVersionModel;
import com.bradelin.nft.ui.bean.ArtistDetailModel;
import com.bradelin.nft.ui.bean.ArtistPrivateInfoBean;
import com.bradelin.nft.ui.bean.ArtistStateModel;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.ui.bean.BankListModel;
import com.bradelin.nft.ui.bean.BannerListModel;
import com.bradelin.nft.ui.bean.CSGYModel;
import com.bradelin.nft.ui.bean.CloudFileListModel;
import com.bradelin.nft.ui.bean.CollectionModel;
import com.bradelin.nft.ui.bean.ComposeMaterialModel;
import com.bradelin.nft.ui.bean.ComposeTaskModel;
import com.bradelin.nft.ui.bean.CreatorInfoModel;
import com.bradelin.nft.ui.bean.CreatorListModel;
import com.bradelin.nft.ui.bean.DotModel;
import com.bradelin.nft.ui.bean.EvidenceListModel;
import com.bradelin.nft.ui.bean.FansModel;
import com.bradelin.nft.ui.bean.FeedbackModel;
import com.bradelin.nft.ui.bean.GetFileBean;
import com.bradelin.nft.ui.bean.GetVideoIdModel;
import com.bradelin.nft.ui.bean.GiftInfoModel;
import com.bradelin.nft.ui.bean.GiftListModel;
import com.bradelin.nft.ui.bean.HelperListModel;
import com.bradelin.nft.ui.bean.HomeSquareModel;
import com.bradelin.nft.ui.bean.IntModel;
import com.bradelin.nft.ui.bean.InviteAmountModel;
import com.bradelin.nft.ui.bean.InviteModel;
import com.bradelin.nft.ui.bean.InviteTransModel;
import com.bradelin.nft.ui.bean.MallListModel;
import com.bradelin.nft.ui.bean.MeExtraModel;
import com.bradelin.nft.ui.bean.MomentCommentModel;
import com.bradelin.nft.ui.bean.MyCreatorListModel;
import com.bradelin.nft.ui.bean.MyOrderListModel;
import com.bradelin.nft.ui.bean.NftComFinishTaskDetailsModel;
import com.bradelin.nft.ui.bean.NftComposeTaskModel;
import com.bradelin.nft.ui.bean.NftMomentTopicListModel;
import com.bradelin.nft.ui.bean.NftOrderListModel;
import com.bradelin.nft.ui.bean.NftRankModel;
import com.bradelin.nft.ui.bean.NftTransModel;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.bean.NftsPartInfoModel;
import com.bradelin.nft.ui.bean.OrderModel;
import com.bradelin.nft.ui.bean.OssModel;
import com.bradelin.nft.ui.bean.PayModel;
import com.bradelin.nft.ui.bean.PointListModel;
import com.bradelin.nft.ui.bean.RemakeNftDetailModel;
import com.bradelin.nft.ui.bean.ResModel;
import com.bradelin.nft.ui.bean.SearchOptionModel;
import com.bradelin.nft.ui.bean.SellModel;
import com.bradelin.nft.ui.bean.SignConfigModel;
import com.bradelin.nft.ui.bean.SignModel;
import com.bradelin.nft.ui.bean.SubjectDetailModel;
import com.bradelin.nft.ui.bean.SubjectListModel;
import com.bradelin.nft.ui.bean.SubjectRecModel;
import com.bradelin.nft.ui.bean.SubjectWorkListModel;
import com.bradelin.nft.ui.bean.TaskListModel;
import com.bradelin.nft.ui.bean.TokenModel;
import com.bradelin.nft.ui.bean.TransDetailModel;
import com.bradelin.nft.ui.bean.TransactionRecordModel;
import com.bradelin.nft.ui.bean.UserColumnModel;
import com.bradelin.nft.ui.bean.UserModel;
import com.bradelin.nft.ui.bean.UserRankModel;
import com.bradelin.nft.ui.bean.UserRealnameFaceModel;
import com.bradelin.nft.ui.bean.ValueListModel;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.bean.VerifiedStatusModel;
import com.bradelin.nft.ui.bean.WithdrawInfoModel;
import com.bradelin.nft.ui.bean.mynft.MyNftModel;
import com.bradelin.nft.ui.bean.social.SocialListModel;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit generates the implementation of this interface at runtime. Because every method returns
 * rx.Observable, the Retrofit instance that creates it needs an RxJava 1 call adapter and a
 * converter that can produce HttpResult and each model type named here.
 */
public interface ServerAPI {
    /**
     * 用户登录开始
     */
    @POST("/api/app/user/signin/phone-password")
    Observable<HttpResult<TokenModel>> loginByPassword(@Header("client-type") String type, @Body RequestBody requestBody);

    /**
     * Unlike getWxToken it declares no Token header, so it can be called before any session
     * exists. It replies with the same TokenModel as the password and SMS sign-ins, so one
     * token-storing step can serve every sign-in path.
     */
    @POST("/api/app/user/signin/wechat")
    Observable<HttpResult<TokenModel>> bindPhone(@Header("client-type") String type, @Body RequestBody requestBody);

    /**
     * Sends a Token header alongside client-type. Retrofit omits a header whose argument is null,
     * so a caller with no token yet can pass null and the request simply goes out without it.
     */
    @POST("/api/app/user/login/wechat")
    Observable<HttpResult<TokenModel>> getWxToken(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/user/signin/phone-code")
    Observable<HttpResult<TokenModel>> loginBySms(@Header("client-type") String type, @Body RequestBody requestBody);

    /**
     * Registration replies with a TokenModel just like the sign-in calls, rather than a bare
     * BaseResponseModel, so a successful sign-up hands back token data directly.
     */
    @POST("/api/app/user/signup/phone-code")
    Observable<HttpResult<TokenModel>> regist(@Header("client-type") String type, @Body RequestBody requestBody);

    /**
     * This and sendVerifyCodeCheck take identical arguments and differ only in path: verify-code
     * here, verify-code/signin-wechat in the next method. Picking the wrong one compiles without
     * complaint and is only visible in the server's answer.
     */
    @POST("/api/app/sms/verify-code")
    Observable<HttpResult<BaseResponseModel>> sendVerifyCode(@Header("client-type") String type, @Body RequestBody requestBody);

    @POST("/api/app/sms/verify-code/signin-wechat")
    Observable<HttpResult<BaseResponseModel>> sendVerifyCodeCheck(@Header("client-type") String type, @Body RequestBody requestBody);

    /**
     * Carries only the client-type header, so it targets the sign-password/phone path without a
     * session. Compare changePswByOld, setPswFrist and resetLoginPasword, which all send a Token.
     */
    @POST("/api/app/user/sign-password/phone")
    Observable<HttpResult<BaseResponseModel>> setPassword(@Header("client-type") String type, @Body RequestBody requestBody);

    /**
     * A DELETE with no body. The reply is typed Object, so whatever data comes back is left
     * unconverted and callers should rely on HttpResult's own fields.
     */
    @DELETE("/api/app/user/me/signout")
    Observable<HttpResult<Object>> exitLogin(@Header("client-type") String type, @Header("Token") String token);

    /**
     * 用户登录结束
     */

    /**
     * 用户信息开始
     */
    @GET("/api/app/user/me/info")
    Observable<HttpResult<UserModel>> getUserInfo(@Header("client-type") String type, @Header("Token") String token);

    /**
     * Posts to the v2 avatar path, while reading and updating the profile use the unversioned
     * user/me/info path. The reply is a BaseResponseModel, so getUserInfo is the call that returns
     * a full UserModel afterwards.
     */
    @POST("/api/app/v2/user/me/avatar")
    Observable<HttpResult<BaseResponseModel>> setUserAvatar(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    /**
     * A PUT on the same path that getUserInfo reads with GET. Its reply is already a UserModel, so
     * the caller can replace its profile copy from this result.
     */
    @PUT("/api/app/user/me/info")
    Observable<HttpResult<UserModel>> setUserInfo(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @GET("/api/app/user/me/usercenter")
    Observable<HttpResult<MeExtraModel>> getMeExtra(@Header("client-type") String type, @Header("Token") String token);

    /**
     * Declares no client-type or Token header; RequestClient adds the signed-in user's Token.
     */
    @PUT("/api/app/user/me/description")
    Observable<HttpResult<BaseResponseModel>> editDescription(@Body RequestBody requestBody);

    /**
     * These four phone-rebinding calls reply with Object, so their data is not mapped to a model.
     * The change is a PUT on user/me/phone, while the checks and the code request are POSTs under
     * user/me.
     */
    @PUT("/api/app/user/me/phone")
    Observable<HttpResult<Object>> editUserBindPhone(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    @POST("/api/app/user/me/phone/check")
    Observable<HttpResult<Object>> verifiedUserBindPhone(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    @POST("/api/app/user/me/sms/check-verify-code")
    Observable<HttpResult<Object>> verifiedUserBindPhoneSms(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    /**
     * Declares no body parameter, so the request's only inputs are the client-type and Token
     * headers.
     */
    @POST("/api/app/user/me/sms/verify-code")
    Observable<HttpResult<Object>> sendSmsToBindPhone(@Header("client-type") String type, @Header("Token") String token);

    @PUT("/api/app/user/me/sign-password/reset")
    Observable<HttpResult<Object>> changePswByOld(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    /**
     * Starts face-based real-name verification on the v2 path and returns a UserRealnameFaceModel.
     * getUserMeRealnameFace reads the same path with GET.
     */
    @POST("/api/app/v2/user/me/realname/face")
    Observable<HttpResult<UserRealnameFaceModel>> userRealnameFace(@Header("client-type") String type,
                                                                   @Header("Token") String token,@Body RequestBody requestBody);

    /**
     * Reads the face-verification state for the flow named by the FlowId query. A null flowId
     * drops the parameter from the query string. The reply reuses VerifiedStatusModel, which
     * submitRealName and checkRealName also return.
     */
    @GET("/api/app/v2/user/me/realname/face")
    Observable<HttpResult<VerifiedStatusModel>> getUserMeRealnameFace(@Header("client-type") String type,
                                                                      @Header("Token") String token,@Query("FlowId") String flowId);


    @POST("/api/app/user/me/sign-password/check")
    Observable<HttpResult<Object>> verifiedUserPsw(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    /**
     * Three password-setting paths sit under user/me/sign-password: first (POST) here, reset (PUT)
     * in changePswByOld, and reset-by-phone (PUT) in resetLoginPasword. resetLoginPasword is the
     * only one without a client-type header.
     */
    @POST("/api/app/user/me/sign-password/first")
    Observable<HttpResult<BaseResponseModel>> setPswFrist(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);


    @PUT("/api/app/user/me/sign-password/reset-by-phone")
    Observable<HttpResult<BaseResponseModel>> resetLoginPasword(@Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Binding is a POST on user/me/wechat/bind, and unbinding is a POST, not a DELETE, on the v2
     * unbind path. getUnbindCode requests an SMS code on the verify-code/unbound_wechat path.
     */
    @POST("/api/app/user/me/wechat/bind")
    Observable<HttpResult<BaseResponseModel>> bindWx(@Header("Token") String token, @Body RequestBody requestBody);


    @POST("/api/app/v2/user/me/wechat/unbind")
    Observable<HttpResult<BaseResponseModel>> unbindWx(@Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Both 3D-space calls are POSTs with a caller-built body. Only this one returns data
     * (AppSpace3dModel); the switch call returns a BaseResponseModel.
     */
    @POST("/api/app/space/3d")
    Observable<HttpResult<AppSpace3dModel>> apiAppSpace3d(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/space/3d/switch")
    Observable<HttpResult<BaseResponseModel>> appSpace3dSwitch(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    /**
     * 用户信息结束
     */

    /**
     * 支付与交易开始
     */

    @GET("/api/app/pay/me/balance")
    Observable<HttpResult<BalanceModel>> getBalance(@Header("client-type") String type, @Header("Token") String token);

    /**
     * Top-up endpoints all reply with a PayModel. This one uses pay/topup/alipay, and aliPayHuiFu
     * uses pay/topup/ada/alipay with the same arguments, so the method name alone selects the
     * route.
     */
    @POST("/api/app/pay/topup/alipay")
    Observable<HttpResult<PayModel>> aliPay(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/pay/topup/ada/alipay")
    Observable<HttpResult<PayModel>> aliPayHuiFu(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    /**
     * The header parameters are in the opposite order to the other top-up calls: the token comes
     * first and the client type second. Swapping them compiles, because both are Strings, but
     * sends each value under the wrong header.
     */
    @POST("/api/app/pay/topup/wxpay")
    Observable<HttpResult<PayModel>> wxPay(@Header("Token") String token, @Header("client-type") String type, @Body RequestBody requestBody);

    @POST("/api/app/pay/topup/unionpay")
    Observable<HttpResult<PayModel>> unionpayPay(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    /**
     * The flow/buy purchase calls take only a Token header, unlike the pay/topup calls, which also
     * send client-type. Each returns the PayModel for its channel.
     */
    @POST("/api/app/flow/buy/alipay")
    Observable<HttpResult<PayModel>> aliBuy(@Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/flow/buy/wxpay")
    Observable<HttpResult<PayModel>> wxBuy(@Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/flow/buy/unionpay")
    Observable<HttpResult<PayModel>> unionpayBuy(@Header("Token") String token, @Body RequestBody requestBody);


    /**
     * Despite its name this posts to flow/buy/ada/alipay, the purchase counterpart of aliPayHuiFu,
     * not to the unionpay path used by unionpayBuy.
     */
    @POST("/api/app/flow/buy/ada/alipay")
    Observable<HttpResult<PayModel>> unionpayBuyHuiFu(@Header("Token") String token, @Body RequestBody requestBody);


    /**
     * Looks up an order by its OrderID query value on the pay/sand/union path.
     * paySandUnionOrderHuiFu does the same on pay/sand/ada with identical arguments.
     */
    @GET("/api/app/pay/sand/union/order")
    Observable<HttpResult<BaseResponseModel>> paySandUnionOrder(@Header("Token") String token,
                                                                @Query("OrderID") String id);

    @GET("/api/app/pay/sand/ada/order")
    Observable<HttpResult<BaseResponseModel>> paySandUnionOrderHuiFu(@Header("Token") String token,
                                                                     @Query("OrderID") String id);

    /**
     * Pays an order from the account balance via order/pay/balance. newBuyNftsPay posts to
     * flow/buy/balance instead, and the subject purchases use their own balance paths.
     */
    @POST("/api/app/order/pay/balance")
    Observable<HttpResult<BaseResponseModel>> payBalance(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);


    /**
     * Pay-password calls use three near-identical names: setPayPassword (POST first),
     * resetPayPassword (PUT reset) and resetPayPasword (POST phone, Token header only). The last
     * two differ by one letter but hit different paths with different verbs.
     */
    @POST("/api/app/pay/password/first")
    Observable<HttpResult<BaseResponseModel>> setPayPassword(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @PUT("/api/app/pay/password/reset")
    Observable<HttpResult<BaseResponseModel>> resetPayPassword(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/pay/password/phone")
    Observable<HttpResult<BaseResponseModel>> resetPayPasword(@Header("Token") String token, @Body RequestBody requestBody);

    @GET("/api/app/sms/verify-code/unbound_wechat")
    Observable<HttpResult<BaseResponseModel>> getUnbindCode(@Header("Token") String token);

    /**
     * Sends only client-type and no Token, so the SMS code check on sms/check-verify-code works
     * without a session. checkPayPassword on the next method needs both headers.
     */
    @POST("/api/app/sms/check-verify-code")
    Observable<HttpResult<BaseResponseModel>> checkVerifyCode(@Header("client-type") String type,@Body RequestBody requestBody);

    @POST("/api/app/pay/password/check")
    Observable<HttpResult<BaseResponseModel>> checkPayPassword(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @GET("/api/app/pay/nft/transactions/list")
    Observable<HttpResult<NftTransModel>> getNftTrans(@Header("client-type") String type, @Header("Token") String token,@Query("NFTID") String nftId);

    /**
     * All three values are ints, so each is always written into the query. For example, page 2,
     * pageSize 20 and kind 0 produce Page=2&PageSize=20&Kind=0, and Kind cannot be left out.
     */
    @GET("/api/app/pay/bill/list")
    Observable<HttpResult<TransactionRecordModel>> getTransactionRecord(@Header("client-type") String type, @Header("Token") String token,@Query("Page") int page,@Query("PageSize") int pageSize,@Query("Kind") int kind);

    /**
     * Reads one bill by its ID. getInviteDetail parses invite bill details into the same
     * TransDetailModel, so changes to that model affect both screens.
     */
    @GET("/api/app/pay/bill/detail")
    Observable<HttpResult<TransDetailModel>> getTransDetail(@Header("client-type") String type, @Header("Token") String token,@Query("ID") String id);

    /**
     * cancelPay (POST) and cancleOrder (PUT) share the order/cancel path and differ only in verb.
     * Keep each caller on the verb the server expects for its case.
     */
    @POST("/api/app/order/cancel")
    Observable<HttpResult<BaseResponseModel>> cancelPay(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    /**
     * The order id travels as an OrderID request header, not a query parameter or body. A null id
     * therefore omits the header entirely.
     */
    @DELETE("/api/app/order/delete")
    Observable<HttpResult<BaseResponseModel>> deleteOrder(@Header("client-type") String type, @Header("Token") String token, @Header("OrderID") String id);

    @PUT("/api/app/order/cancel")
    Observable<HttpResult<BaseResponseModel>> cancleOrder(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    /**
     * 支付与交易结束
     */

    /**
     * 首页开始
     */

    @GET("/api/app/square/artist-top")
    Observable<HttpResult<CreatorListModel>> getCreatorTop(@Header("client-type") String type, @Header("Token") String token);

    @GET("/api/app/square/nft-top")
    Observable<HttpResult<MallListModel>> getNftTop(@Header("client-type") String type, @Header("Token") String token);

    /**
     * A null columnId leaves ColumnID out of the query string, while a non-null value is
     * URL-encoded into it.
     */
    @GET("/api/app/banner/list")
    Observable<HttpResult<BannerListModel>> getBannerList(@Header("client-type") String type, @Header("Token") String token,@Query("ColumnID") String columnId);

    /**
     * Takes no parameters and declares no headers; RequestClient adds the signed-in user's Token.
     */
    @GET("/api/app/v2/square/index-list")
    Observable<HttpResult<HomeSquareModel>> getSquareData();

    /**
     * Every filter here is an int and is always sent. With page 1, pageSize 10, priceOrder 0 and
     * fileType 0 the query is Page=1&PageSize=10&PriceOrder=0&FileType=0, so 0 must mean whatever
     * the server treats as its default.
     */
    @GET("/api/app/square/index-list")
    Observable<HttpResult<MallListModel>> getSquareList(@Header("client-type") String type, @Header("Token") String token,@Query("Page") int page,
                                                        @Query("PageSize") int pageSize,@Query("PriceOrder") int priceOrder,
                                                        @Query("FileType") int fileType);
    /**
     * Mixes String and int filters with different omission rules. Null Strings are dropped and
     * ints are always sent. With category, keyword, tag and columnId all null and every int 0, the
     * query carries Page, PageSize, SellState, Order, OrderType, IsOfficial and TabType, each set
     * to the given number, and no Category, KeyWord, Tag or ColumnID.
     */
    @GET("/api/app/mall/mall-list")
    Observable<HttpResult<MallListModel>> getMallList(@Header("client-type") String type, @Header("Token") String token,
                                                      @Query("Page") int page,
                                                      @Query("PageSize") int pageSize,
                                                      @Query("Category") String category,
                                                      @Query("KeyWord") String keyword,
                                                      @Query("SellState") int sellState,
                                                      @Query("Order") int order,
                                                      @Query("OrderType") int orderType,
                                                      @Query("Tag") String tag,
                                                      @Query("ColumnID") String columnId,
                                                      @Query("IsOfficial") int isOfficial, @Query("TabType") int tabType);

    @GET("/api/app/mall/search-option")
    Observable<HttpResult<SearchOptionModel>> getSearchOption(@Header("client-type") String type, @Header("Token") String token);
    /**
     * 首页结束
     */

    /**
     * 发现与喜欢开始
     */

    @GET("/api/app/square/artist-list")
    Observable<HttpResult<CreatorListModel>> getHomeCreators(@Header("client-type") String type, @Header("Token") String token,
                                                             @Query("Page") int page,
                                                             @Query("PageSize") int pageSize);

    /**
     * Shares the nft/like/list path with newGetPriseNftsList, which reads the same reply as
     * BaseResponseModel. This method is the one that maps the items into a CollectionModel.
     */
    @GET("/api/app/nft/like/list")
    Observable<HttpResult<CollectionModel>> getLikeList(@Header("client-type") String type, @Header("Token") String token,
                                                        @Query("Page") int page,
                                                        @Query("PageSize") int pageSize);

    /**
     * Shares nft/collection/list with newGetCollectNftsList. Only this method parses the list into
     * a CollectionModel.
     */
    @GET("/api/app/nft/collection/list")
    Observable<HttpResult<CollectionModel>> getCollectList(@Header("client-type") String type, @Header("Token") String token,
                                                           @Query("Page") int page,
                                                           @Query("PageSize") int pageSize);


    /**
     * Sends the NFT reference as a caller-built body. newCollectNfts posts to the same path
     * form-encoded with an ID field, so the two differ only in body encoding.
     */
    @POST("/api/app/nft/collection")
    Observable<HttpResult<BaseResponseModel>> collectNft(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    @POST("/api/app/nft/like")
    Observable<HttpResult<BaseResponseModel>> likeNft(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);


    @POST("/api/app/nft/like/cancel")
    Observable<HttpResult<BaseResponseModel>> cancelLike(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    /**
     * Unlike cancelLike, this carries the id as an ID query parameter with no body.
     * newCancleCollectNfts hits the same path with a form field instead.
     */
    @POST("/api/app/nft/collection/cancel")
    Observable<HttpResult<BaseResponseModel>> cancelCollect(@Header("client-type") String type, @Header("Token") String token,@Query("ID") String id);

    /**
     * 发现与关注结束
     */

    /**
     * 藏品和创客开始
     */

    @GET("/api/app/artist/detail")
    Observable<HttpResult<ArtistStateModel>> getArtistState(@Header("client-type") String type, @Header("Token") String token);

    @POST("/api/app/artist")
    Observable<HttpResult<BaseResponseModel>> applyToBeArtist(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    /**
     * getCreatorInfo looks up by ArtistID, and getUserHomeInfo looks up by UserId on
     * artist/home-page. Both parse into CreatorInfoModel. newArtistDetail reads this same
     * artist/info path into ArtistDetailModel.
     */
    @GET("/api/app/artist/info")
    Observable<HttpResult<CreatorInfoModel>> getCreatorInfo(@Header("client-type") String type, @Header("Token") String token, @Query("ArtistID") String artistId);

    @GET("/api/app/artist/home-page")
    Observable<HttpResult<CreatorInfoModel>> getUserHomeInfo(@Header("client-type") String type, @Header("Token") String token, @Query("UserId") String userId);

    @PUT("/api/app/nft/evidence-to-casting")
    Observable<HttpResult<BaseResponseModel>> eviToCast(@Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Lists an artist's works by the UserId query (the parameter is named id). A null id omits the
     * filter, while Page and PageSize are always sent.
     */
    @GET("/api/app/artist/nft/list")
    Observable<HttpResult<MallListModel>> getNftsOfArtist(@Header("client-type") String type, @Header("Token") String token,
                                                          @Query("Page") int page,
                                                          @Query("PageSize") int pageSize,
                                                          @Query("UserId") String id);

    /**
     * Returns the caller's own releases as a MyNftModel. It takes no user id, so the account comes
     * from the Token header.
     */
    @GET("/api/app/nft/me/release")
    Observable<HttpResult<MyNftModel>> getMyCreateNft(@Header("client-type") String type, @Header("Token") String token,
                                                      @Query("Page") int page,
                                                      @Query("PageSize") int pageSize);

    @GET("/api/app/nft/mynfts")
    Observable<HttpResult<MallListModel>> getBoughtOfArtist(@Header("client-type") String type, @Header("Token") String token,
                                                            @Query("Page") int page,
                                                            @Query("PageSize") int pageSize,
                                                            @Query("UserId") String id);


    /**
     * getMyNftBought and getMyBuyNft both read nft/me/buy with the same parameters. One parses
     * into MyNftModel and the other into MyOrderListModel, so both models must fit the one reply
     * shape.
     */
    @GET("/api/app/nft/me/buy")
    Observable<HttpResult<MyNftModel>> getMyNftBought(@Header("client-type") String type, @Header("Token") String token,
                                                      @Query("Page") int page,
                                                      @Query("PageSize") int pageSize);
    @GET("/api/app/nft/me/buy")
    Observable<HttpResult<MyOrderListModel>> getMyBuyNft(@Header("client-type") String type, @Header("Token") String token,
                                                      @Query("Page") int page,
                                                      @Query("PageSize") int pageSize);

    /**
     * getSystemKeyData and getSystemKeyAbout query the same setting endpoint by Key. The first
     * leaves the value as an unconverted Object, and the second maps it into AboutModel, so choose
     * by how the key's value is used.
     */
    @GET("/api/app/system/setting/value")
    Observable<HttpResult<Object>> getSystemKeyData(@Header("client-type") String type, @Header("Token") String token,@Query("Key") String key);

    @GET("/api/app/system/setting/value")
    Observable<HttpResult<AboutModel>> getSystemKeyAbout(@Header("client-type") String type, @Header("Token") String token,@Query("Key") String key);

    /**
     * 藏品和创客结束
     */

    /**
     * 我的NFT开始
     */

    @GET("/api/app/evidence/me/list")
    Observable<HttpResult<EvidenceListModel>> getEvidenceList(@Header("client-type") String type, @Header("Token") String token,
                                                              @Query("Page") int page,
                                                              @Query("PageSize") int pageSize,
                                                              @Query("State") int state);

    /**
     * Reads one evidence record into NftsDetailModel, the same model used by getSubjectWorkDetail
     * and newGetMyOrderOrNftsDetail.
     */
    @GET("/api/app/evidence/detail")
    Observable<HttpResult<NftsDetailModel>> getEviDetail(@Header("Token") String token, @Query("ID") String id);


    /**
     * Releases a work on the unversioned nft/release path. The newGetMake methods post to
     * api/app/v2/nft/release.
     */
    @POST("/api/app/nft/release")
    Observable<HttpResult<BaseResponseModel>> publishArt(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @GET("/api/app/artist/column")
    Observable<HttpResult<UserColumnModel>> getUserColumn(@Header("Token") String token);

    /**
     * The config/kv endpoint is bound twice, here as a ValueModel and in getValueList as a
     * ValueListModel. The caller's Key decides which reply shape applies.
     */
    @GET("/api/app/config/kv")
    Observable<HttpResult<ValueModel>> getConfigValue(@Header("Token") String token, @Query("Key") String Key);

    /**
     * Changes a sale price with a PUT on sell/price. The reply is an unconverted Object.
     */
    @PUT("/api/app/sell/price")
    Observable<HttpResult<Object>> editMyNft(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    /**
     * createNftSell and createSellOrder post identical arguments to sell/create. Only
     * createNftSell maps the reply into a SellModel.
     */
    @POST("/api/app/sell/create")
    Observable<HttpResult<SellModel>> createNftSell(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/sell/create")
    Observable<HttpResult<BaseResponseModel>> createSellOrder(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Cancels a listing on sell/cancel. newCancleSellMyNfts cancels on the separate
     * flow/sell/cancel path.
     */
    @PUT("/api/app/sell/cancel")
    Observable<HttpResult<BaseResponseModel>> cancelNftCell(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @PUT("/api/app/flow/change/seenType")
    Observable<HttpResult<BaseResponseModel>> flowChangeSeentype(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    /**
     * 我的NFT结束
     */

    /**
     * 打赏关注开始
     */

    @POST("/api/app/flow/give/check")
    Observable<HttpResult<GiftInfoModel>> getGiftInfo(@Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Received and sent gift records are separate endpoints with identical paging arguments and a
     * shared GiftListModel. They take only the Token header.
     */
    @GET("/api/app/give/record/get-list")
    Observable<HttpResult<GiftListModel>> getGiftReceiveList(@Header("Token") String token, @Query("Page") int page,@Query("PageSize") int pageSize);

    @GET("/api/app/give/record/send-list")
    Observable<HttpResult<GiftListModel>> getGiftSendList(@Header("Token") String token, @Query("Page") int page,@Query("PageSize") int pageSize);

    /**
     * Gift endpoints split across three paths: getGiftInfo posts to flow/give/check, this requests
     * an SMS code on verify-code/give, and confirmGiftTo posts to flow/give/create.
     */
    @GET("/api/app/sms/verify-code/give")
    Observable<HttpResult<BaseResponseModel>> getGiftCode(@Header("Token") String token);

    @POST("/api/app/flow/give/create")
    Observable<HttpResult<BaseResponseModel>> confirmGiftTo(@Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Recommendations are keyed by NFTID. A null id drops the filter, while Page and PageSize are
     * always sent.
     */
    @GET("/api/app/flow/detail/flowreclist")
    Observable<HttpResult<MallListModel>> getRecommendList(@Header("client-type") String type, @Header("Token") String token,
                                                           @Query("Page") int page,
                                                           @Query("PageSize") int pageSize,
                                                           @Query("NFTID") String id);

    /**
     * Following and unfollowing go through user/me/follow and user/me/cancel/follow with
     * caller-built bodies. newFollowArtist uses artist/follow with a form field instead.
     */
    @POST("/api/app/user/me/follow")
    Observable<HttpResult<BaseResponseModel>> followCreator(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    @GET("/api/app/user/me/follow/list")
    Observable<HttpResult<MyCreatorListModel>> getFollowCreatorList(@Header("client-type") String type, @Header("Token") String token,
                                                                    @Query("Page") int page,
                                                                    @Query("PageSize") int pageSize);

    @POST("/api/app/user/me/cancel/follow")
    Observable<HttpResult<BaseResponseModel>> cancelFollowCreator(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    /**
     * 打赏关注结束
     */

    /**
     * 安全开始
     */
    @POST("/api/app/user/me/realname/submit")
    Observable<HttpResult<VerifiedStatusModel>> submitRealName(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    /**
     * A POST with no body; the only inputs are the two headers. It shares VerifiedStatusModel with
     * submitRealName.
     */
    @POST("/api/app/user/me/realname/check")
    Observable<HttpResult<VerifiedStatusModel>> checkRealName(@Header("client-type") String type, @Header("Token") String token);

    /**
     * 安全结束
     */

    /**
     * 云文件开始
     */

    @HTTP(method = "DELETE", path = "/api/app/evidence/delete", hasBody = true)
    Observable<HttpResult<BaseResponseModel>> deleteEvi(@Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Body-carrying DELETE whose reply is read as an array of Strings. It declares no Token or
     * client-type header; RequestClient adds the signed-in user's Token.
     */
    @HTTP(method = "DELETE", path = "/api/app/oss/smartcloud/rm", hasBody = true)
    Observable<HttpResult<String[]>> deleteFile(@Body RequestBody requestBody);

    /**
     * Pages with a continuation token instead of a page number. A null continueToken leaves
     * ContinueToken out of the query, and pageSize is always sent.
     */
    @GET("/api/app/oss/smartcloud/ls")
    Observable<HttpResult<CloudFileListModel>> getCloudList(@Query("DirPath") String dirPath,
                                                            @Query("ContinueToken") String continueToken,
                                                            @Query("PageSize") int pageSize);


    @GET("/api/app/oss/sts/bucket-info")
    Observable<HttpResult<OssModel>> getOssInfo(@Header("Token") String token);

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Header("range") String range, @Url String fileUrl);

    /**
     * 云文件结束
     */

    /**
     * 设置开始
     */

    @GET("/api/app/version/android/newest")
    Observable<HttpResult<AppVersionModel>> getNewVersion(@Header("client-type") String type, @Header("Token") String token);

    @GET("/api/app/help/list")
    Observable<HttpResult<HelperListModel>> getHelpList(@Header("client-type") String type, @Header("Token") String token,
                                                        @Query("Page") int page,
                                                        @Query("PageSize") int pageSize);

    @GET("/api/app/help/feedback/type")
    Observable<HttpResult<FeedbackModel>> getFeedbackType(@Header("Token") String token);

    /**
     * Feedback is submitted on the v2 path. Its types come from getFeedbackType, which takes only
     * the Token header.
     */
    @POST("/api/app/v2/help/feedback/add")
    Observable<HttpResult<BaseResponseModel>> addFeedback(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Asks whether a phone number exists via the Phone query. The answer arrives as a ResModel.
     */
    @GET("/api/app/user/does-phone-exist")
    Observable<HttpResult<ResModel>> getUserEXIST(@Header("client-type") String type, @Header("Token") String token,
                                                  @Query("Phone") String phone);
    @GET("/api/app/user/me/withdraw/info")
    Observable<HttpResult<WithdrawInfoModel>> getWithdrawInfo(@Header("client-type") String type, @Header("Token") String token);

    /**
     * Bank cards are listed, added (POST), edited (PUT) and deleted through separate
     * user/me/userbank paths.
     */
    @GET("/api/app/user/me/userbank/lists")
    Observable<HttpResult<BankListModel>> getBankList(@Header("client-type") String type, @Header("Token") String token);

    @POST("/api/app/user/me/userbank/add")
    Observable<HttpResult<BaseResponseModel>> addBankCard(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @PUT("/api/app/user/me/userbank/edit")
    Observable<HttpResult<BaseResponseModel>> editBankCard(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    /**
     * The card id goes in an ID query parameter; no body parameter is declared.
     */
    @HTTP(method = "DELETE", path = "/api/app/user/me/userbank/delete", hasBody = true)
    Observable<HttpResult<BaseResponseModel>> deleteBank(@Header("Token") String token,@Query("ID") String id);

    /**
     * A null phone omits the Phone filter, but realNameState is an int and is always sent. For
     * example, page 1, pageSize 20, phone null and realNameState 0 sends
     * Page=1&PageSize=20&RealNameState=0.
     */
    @GET("/api/app/user/me/invite/list")
    Observable<HttpResult<InviteModel>> getInviteList(@Header("Token") String token,@Query("Page") int page,
                                                      @Query("PageSize") int pageSize,
                                                      @Query("Phone") String phone,
                                                      @Query("RealNameState") int realNameState);
    @GET("/api/app/user/me/invite/bill/detail")
    Observable<HttpResult<TransDetailModel>> getInviteDetail(@Header("Token") String token,@Query("ID") String id);

    @GET("/api/app/user/me/invite/transactions")
    Observable<HttpResult<InviteTransModel>> getInviteTranList(@Header("Token") String token,@Query("Page") int page,
                                                               @Query("PageSize") int pageSize);
    @GET("/api/app/user/me/invite/amount")
    Observable<HttpResult<InviteAmountModel>> getInviteAmount(@Header("Token") String token);

    /**
     * Requests a withdrawal SMS code on verify-code/withdrawal with only the Token header.
     */
    @GET("/api/app/sms/verify-code/withdrawal")
    Observable<HttpResult<BaseResponseModel>> sendCashoutCode(@Header("Token") String token);

    /**
     * Four v2 withdrawal routes split by source (invite earnings or balance) and by channel. A
     * fifth, withdraw, posts to the unversioned withdraw/add. All take the same three arguments.
     */
    @POST("/api/app/user/me/v2/withdraw/invite/alipay")
    Observable<HttpResult<BaseResponseModel>> withdrawInviteAli(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/user/me/v2/withdraw/invite/wechat")
    Observable<HttpResult<BaseResponseModel>> withdrawInviteWx(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/user/me/v2/withdraw/alipay")
    Observable<HttpResult<BaseResponseModel>> withdrawAli(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/user/me/v2/withdraw/wechat")
    Observable<HttpResult<BaseResponseModel>> withdrawWx(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/user/me/withdraw/add")
    Observable<HttpResult<BaseResponseModel>> withdraw(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Lists fans for the UID query. A null uid drops the parameter, so the server decides whose
     * fans are returned.
     */
    @GET("/api/app/user/me/fans/list")
    Observable<HttpResult<FansModel>> getFansList(@Header("Token") String token, @Query("Page") int page,
                                                  @Query("PageSize") int pageSize,
                                                  @Query("UID") String uid);

    /**
     * Both share reports take only a caller-built body: nft shares go to share/report and moment
     * shares to moment/share.
     */
    @POST("/api/app/share/report")
    Observable<HttpResult<Object>> addNftShareCount(@Body RequestBody requestBody);

    @POST("/api/app/moment/share")
    Observable<HttpResult<Object>> addShareCount(@Body RequestBody requestBody);


    /**
     * 设置结束
     */

    /**
     * 签到✍开始
     */
    @GET("/api/app/points/config")
    Observable<HttpResult<SignConfigModel>> getSignConfig();

    /**
     * The points calls from here to getPointRecordList declare no headers. The sign-in state comes
     * back as an IntModel and the sign-in result as a SignModel.
     */
    @GET("/api/app/points/check/sign")
    Observable<HttpResult<IntModel>> getSignState();

    @POST("/api/app/points/sign")
    Observable<HttpResult<SignModel>> sign();

    @GET("/api/app/points/task/list")
    Observable<HttpResult<TaskListModel>> getTaskList();

    @POST("/api/app/points/draw")
    Observable<HttpResult<Object>> getTaskPoint(@Body RequestBody requestBody);

    /**
     * StartDate and EndDate are passed through as strings and omitted when null. Page, PageSize
     * and ChangeType are ints and always sent.
     */
    @GET("/api/app/points/record/list")
    Observable<HttpResult<PointListModel>> getPointRecordList(@Query("Page") int page,
                                                              @Query("PageSize") int pageSize,
                                                              @Query("StartDate") String startDate,
                                                              @Query("EndDate") String endDate,
                                                              @Query("ChangeType") int changeType);


    @GET("/api/app/config/kv")
    Observable<HttpResult<ValueListModel>> getValueList(@Header("Token") String token, @Query("Key") String key);

    @GET("/api/app/config/csgy")
    Observable<HttpResult<CSGYModel>> getCSGY(@Header("Token") String token);

    /**
     * 签到✍结束
     */


    /**
     * 专题开始
     */

    @GET("/api/app/subject/list")
    Observable<HttpResult<SubjectListModel>> getSubjectList(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("Name") String name);


    /**
     * Subject reads take only query values and no headers. A null id omits ID from the query.
     */
    @GET("/api/app/subject/detail")
    Observable<HttpResult<SubjectDetailModel>> getSubjectDetail(@Query("ID") String id);

    @GET("/api/app/subject/works/detail")
    Observable<HttpResult<NftsDetailModel>> getSubjectWorkDetail(@Query("ID") String id);

    @GET("/api/app/subject/works/detail/reclist")
    Observable<HttpResult<SubjectRecModel>> getSubjectRecList(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("ID") String id);

    /**
     * Page-view reports for subject works and for NFTs use separate paths and take only a body.
     */
    @POST("/api/app/subject/works/pageviews")
    Observable<HttpResult<BaseResponseModel>> recordSubjectNftDetail(@Body RequestBody requestBody);

    @POST("/api/app/nft/pageviews")
    Observable<HttpResult<BaseResponseModel>> recordNftDetail(@Body RequestBody requestBody);

    @POST("/api/app/subject/like")
    Observable<HttpResult<BaseResponseModel>> likeSubject(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);


    @POST("/api/app/subject/like/cancel")
    Observable<HttpResult<BaseResponseModel>> cancelLikeSubject(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    @POST("/api/app/subject/collection")
    Observable<HttpResult<BaseResponseModel>> collectSubject(@Header("client-type") String type, @Header("Token") String token,@Body RequestBody requestBody);

    /**
     * Carries the subject id as an ID query parameter with no body, matching cancelCollect for
     * NFTs.
     */
    @POST("/api/app/subject/collection/cancel")
    Observable<HttpResult<BaseResponseModel>> cancelCollectSubject(@Header("client-type") String type, @Header("Token") String token,@Query("ID") String id);

    /**
     * Subject purchases on the v3 paths mirror the flow/buy channels and take only the Token
     * header. The non-balance channels return a PayModel.
     */
    @POST("/api/app/v3/nft/subject/buy/alipay")
    Observable<HttpResult<PayModel>> aliBuySubject(@Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/v3/nft/subject/buy/wxpay")
    Observable<HttpResult<PayModel>> wxBuySubject(@Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Despite its name, unionpayBuySubjctHuiFu in the next method posts to the v3 ada/alipay path,
     * not the unionpay one.
     */
    @POST("/api/app/v3/nft/subject/buy/unionpay")
    Observable<HttpResult<PayModel>> unionpayBuySubjct(@Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/v3/nft/subject/buy/ada/alipay")
    Observable<HttpResult<PayModel>> unionpayBuySubjctHuiFu(@Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/v3/nft/subject/buy/balance")
    Observable<HttpResult<BaseResponseModel>> balanceBuySubject(@Header("Token") String token, @Body RequestBody requestBody);

    /**
     * The v4 balance purchase returns an OrderModel. paySubjectOrder posts to the separate v4
     * balance-pay path, while the v3 balance call returns only a BaseResponseModel.
     */
    @POST("/api/app/v4/nft/subject/buy/balance")
    Observable<HttpResult<OrderModel>> createSubjectOrder(@Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/v4/nft/subject/buy/balance-pay")
    Observable<HttpResult<BaseResponseModel>> paySubjectOrder(@Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Two overloads share the name getUserSubjectList, and Java picks one by argument list. Four
     * arguments (int, int, int, String) call subject/works/list filtered by IssueState and
     * SubjectId. Five arguments starting with two header Strings call artist/subject/works/list
     * filtered by UserId.
     */
    @GET("/api/app/subject/works/list")
    Observable<HttpResult<SubjectWorkListModel>> getUserSubjectList(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("IssueState") int issueState,@Query("SubjectId") String id);


    @GET("/api/app/artist/subject/works/list")
    Observable<HttpResult<SubjectWorkListModel>> getUserSubjectList(@Header("client-type") String type, @Header("Token") String token, @Query("Page") int page, @Query("PageSize") int pageSize, @Query("UserId") String userId);


    /**
     * mergeSubmit posts a body and returns an unconverted Object. The material list and task
     * detail are read by task ID.
     */
    @POST("/api/app/merge/submit")
    Observable<HttpResult<Object>> mergeSubmit(@Body RequestBody requestBody);

    @GET("/api/app/merge/task/material/list")
    Observable<HttpResult<ComposeMaterialModel>> getComposeMaterial(@Query("ID")String id);

    @GET("/api/app/merge/task/detail")
    Observable<HttpResult<ComposeTaskModel>> getComposeTask(@Query("ID")String id);

    /**
     * 专题结束
     */

    /// ----------排行----------///

    @GET("/api/app/top-rank/top-pularityList")
    Observable<HttpResult<NftRankModel>> getNftRankList(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("Type") int type);

    /**
     * Rank lists share one argument shape. Type is an int and always sent, and the popularity list
     * parses into NftRankModel while the collect and create lists use UserRankModel.
     */
    @GET("/api/app/top-rank/top-collectList")
    Observable<HttpResult<UserRankModel>> getCollectRankList(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("Type") int type);

    @GET("/api/app/top-rank/top-createList")
    Observable<HttpResult<UserRankModel>> getCreateRankList(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("Type") int type);


    /// ----------时刻推荐----------///

    @GET("/api/app/moment/list")
    Observable<HttpResult<SocialListModel>> getSocialRecList(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("IsOfficial") int isOfficial, @Query("OrderType") int orderType, @Query("MomentType") int momentType);

    /**
     * Shares moment/list with getSocialRecList but sends only Page, PageSize and a KeyWord, which
     * is omitted when null. IsOfficial, OrderType and MomentType are then absent from the query
     * rather than zero.
     */
    @GET("/api/app/moment/list")
    Observable<HttpResult<SocialListModel>> searchMomentList(@Query("Page") int page, @Query("PageSize") int pageSize,@Query("KeyWord")String keyword);

    /**
     * Lists moments under the topic given by PostTopicId. orderType is an int and always sent.
     */
    @GET("/api/app/moment/list/topic")
    Observable<HttpResult<SocialListModel>> getMomentsUnderTopic(@Query("Page") int page, @Query("PageSize") int pageSize, @Query("PostTopicId") String postTopicId, @Query("OrderType") int orderType);


    /**
     * These three moment lists take no headers and differ by path: follow, me, and user. Only the
     * user list adds a UserId query, which is omitted when null.
     */
    @GET("/api/app/moment/list/follow")
    Observable<HttpResult<SocialListModel>> getSocialFollowList(@Query("Page") int page, @Query("PageSize") int pageSize);

    @GET("/api/app/moment/list/me")
    Observable<HttpResult<SocialListModel>> getSocialMyPublishList(@Query("Page") int page, @Query("PageSize") int pageSize);

    @GET("/api/app/moment/list/user")
    Observable<HttpResult<SocialListModel>> getSocialUserPublishList(@Query("Page") int page, @Query("PageSize") int pageSize,@Query("UserId")String userId);


    @POST("/api/app/moment/like")
    Observable<HttpResult<Object>> likeSocialMoment(@Body RequestBody requestBody);

    @GET("/api/app/moment/follow/up")
    Observable<HttpResult<DotModel>> getFollowDot();


    /**
     * Null postMomentId or commentId values are dropped from the query, while the int sort is
     * always sent as CreatedSort.
     */
    @GET("/api/app/moment/comment/list")
    Observable<HttpResult<MomentCommentModel>> appMomentCommentList(@Query("Page") int page, @Query("PageSize") int pageSize,@Query("PostMomentId")String postMomentId,@Query("CommentId")String commentId,@Query("CreatedSort")int sort);

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of its root. The two give the same URL only when the base URL has no path segments. The same
     * applies to the merge-task lists, appMomentDetail and appMomentTopicList.
     */
    @POST("api/app/moment/comment")
    Observable<HttpResult<BaseResponseModel>> appMomentComment(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    /**
     * The progressing, finished and finished-record task lists take identical paging arguments and
     * parse into the same NftComposeTaskModel. The record detail uses its own model and an ID
     * query.
     */
    @GET("api/app/merge/task/progressing")
    Observable<HttpResult<NftComposeTaskModel>> appMergeTaskProgressing(@Header("Token") String token,
                                                                        @Query("Page") int page, @Query("PageSize") int pageSize);
    @GET("api/app/merge/task/finish")
    Observable<HttpResult<NftComposeTaskModel>> appMergeTaskFinish(@Header("Token") String token,
                                                                   @Query("Page") int page, @Query("PageSize") int pageSize);

    @GET("api/app/merge/task/finish/record")
    Observable<HttpResult<NftComposeTaskModel>> appMergeTaskFinishRecord(@Header("Token") String token,
                                                                         @Query("Page") int page, @Query("PageSize") int pageSize);

    @GET("/api/app/merge/task/finish/record/detail")
    Observable<HttpResult<NftComFinishTaskDetailsModel>> appMergeTaskFinishRecordDetail(@Header("Token") String token,
                                                                                        @Query("ID") String nftId);
    /**
     * Reads a single moment into SocialListModel.ListDTO, the list's item type, so the detail and
     * list screens share one item shape.
     */
    @GET("api/app/moment/detail")
    Observable<HttpResult<SocialListModel.ListDTO>>appMomentDetail(@Header("client-type") String type, @Header("Token") String token,@Query("ID") String id);


    @POST("/api/app/moment/create")
    Observable<HttpResult<BaseResponseModel>>appMomentCreate(@Header("client-type") String type,@Header("Token") String token,@Body RequestBody requestBody);


    @GET("api/app/moment/topic/list")
    Observable<HttpResult<NftMomentTopicListModel>> appMomentTopicList(@Header("client-type") String type, @Header("Token") String token);

    /**
     * Reads the same artist/info path as getCreatorInfo but maps it into ArtistDetailModel, so
     * both models must fit that reply.
     */
    @GET("/api/app/artist/info")
    Observable<HttpResult<ArtistDetailModel>> newArtistDetail(@Header("client-type") String type, @Header("Token") String token,@Query("ArtistID") String name);

    /**
     * This and the five methods after it are form-encoded: the single field is sent as a
     * URL-encoded body such as ArtistID=value. A null field is left out, producing an empty form.
     */
    @FormUrlEncoded
    @POST("/api/app/artist/follow")
    Observable<HttpResult<BaseResponseModel>> newFollowArtist(@Header("client-type") String type, @Header("Token") String token,@Field("ArtistID") String name);

    @FormUrlEncoded
    @POST("/api/app/artist/cancel/follow")
    Observable<HttpResult<BaseResponseModel>> newCancleFollowArtist(@Header("client-type") String type, @Header("Token") String token,@Field("ArtistID") String name);

    /**
     * Same path as collectNft, but the id is sent as a form field named ID rather than in a
     * caller-built body.
     */
    @FormUrlEncoded
    @POST("/api/app/nft/collection")
    Observable<HttpResult<BaseResponseModel>> newCollectNfts(@Header("client-type") String type, @Header("Token") String token,@Field("ID") String name);

    @FormUrlEncoded
    @POST("/api/app/nft/collection/cancel")
    Observable<HttpResult<BaseResponseModel>> newCancleCollectNfts(@Header("client-type") String type, @Header("Token") String token,@Field("ID") String name);

    @FormUrlEncoded
    @POST("/api/app/nft/like")
    Observable<HttpResult<BaseResponseModel>> newPriseNfts(@Header("client-type") String type, @Header("Token") String token,@Field("ID") String name);

    @FormUrlEncoded
    @POST("/api/app/nft/like/cancel")
    Observable<HttpResult<BaseResponseModel>> newCanclePriseNfts(@Header("client-type") String type, @Header("Token") String token,@Field("ID") String name);

    /**
     * Applying (v2 apply) and reapplying (v2 reapply) use separate paths with identical arguments.
     */
    @POST("/api/app/v2/artist/apply")
    Observable<HttpResult<BaseResponseModel>> newApplyArtist(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/v2/artist/reapply")
    Observable<HttpResult<BaseResponseModel>> newApplyAgainArtist(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Two pairs of methods share paths: the two newGetMake methods post to v2/nft/release, and the
     * two newGetRemake methods post to v2/nft/re-release. Within a pair they differ only by name,
     * so the body the caller builds decides the media kind.
     */
    @POST("/api/app/v2/nft/release")
    Observable<HttpResult<BaseResponseModel>> newGetMakeNftsAudioOrVideo(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/v2/nft/re-release")
    Observable<HttpResult<BaseResponseModel>> newGetRemakeNftsAudioOrVdieo(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/v2/nft/re-release")
    Observable<HttpResult<BaseResponseModel>> newGetRemakeNftsPicture(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/v2/nft/release")
    Observable<HttpResult<BaseResponseModel>> newGetMakeNftsAudioOrPicture(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @GET("/api/app/nft/source-file")
    Observable<HttpResult<GetFileBean>> newGetFileResource(@Header("client-type") String type, @Header("Token") String token,@Query("NFTID") String nftID);

    /**
     * Loads an existing release for re-release by its ID query. The reply is a
     * RemakeNftDetailModel.
     */
    @GET("/api/app/nft/re-release/detail")
    Observable<HttpResult<RemakeNftDetailModel>> newGetRemakeNftsDetail(@Header("client-type") String type, @Header("Token") String token,@Query("ID") String nftID);

    /**
     * Requests an upload certificate for the given FileName. The reply is a GetVideoIdModel.
     */
    @GET("/api/app/vod/upload/certificate")
    Observable<HttpResult<GetVideoIdModel>> newUploadResourseReturn(@Header("client-type") String type, @Header("Token") String token,@Query("FileName") String name);

    /**
     * State is a String here, so a null status omits the filter. Contrast getEvidenceList, whose
     * int State is always sent.
     */
    @GET("/api/app/flow/me/order/list")
    Observable<HttpResult<NftOrderListModel>> newGetMyOrderList(@Header("client-type") String type, @Header("Token") String token,
                                                                  @Query("Page") int page,
                                                                  @Query("PageSize") int pageSize,
                                                                @Query("State") String status);

    @GET("/api/app/flow/me/nft/list")
    Observable<HttpResult<NftOrderListModel>> newGetMyNftsList(@Header("client-type") String type, @Header("Token") String token,
                                                                @Query("Page") int page,
                                                                @Query("PageSize") int pageSize,
                                                               @Query("State") String status);

    /**
     * These three list calls reply as BaseResponseModel, not as a list model. getCollectList and
     * getLikeList read the first two paths with typed item models.
     */
    @GET("/api/app/nft/collection/list")
    Observable<HttpResult<BaseResponseModel>> newGetCollectNftsList(@Header("client-type") String type, @Header("Token") String token,
                                                                    @Query("Page") int page,
                                                                    @Query("PageSize") int pageSize);
    @GET("/api/app/nft/like/list")
    Observable<HttpResult<BaseResponseModel>> newGetPriseNftsList(@Header("client-type") String type, @Header("Token") String token,
                                                                    @Query("Page") int page,
                                                                    @Query("PageSize") int pageSize);
    @GET("/api/app/artist/follow/list")
    Observable<HttpResult<BaseResponseModel>> newGetMyFollowArtistList(@Header("client-type") String type, @Header("Token") String token,
                                                                  @Query("Page") int page,
                                                                  @Query("PageSize") int pageSize);

    /**
     * Selling, cancelling and deleting listings use flow/sell paths with POST, PUT and a
     * body-carrying DELETE respectively. Reselling an order uses the flow/resell paths.
     */
    @POST("/api/app/flow/sell/create")
    Observable<HttpResult<BaseResponseModel>> newSellMyNfts(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @PUT("/api/app/flow/sell/cancel")
    Observable<HttpResult<BaseResponseModel>> newCancleSellMyNfts(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @HTTP(method = "DELETE", path = "/api/app/flow/sell/delete", hasBody = true)
    Observable<HttpResult<BaseResponseModel>> newDeleteMyNfts(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/flow/buy/balance")
    Observable<HttpResult<BaseResponseModel>> newBuyNftsPay(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @POST("/api/app/flow/resell/create")
    Observable<HttpResult<BaseResponseModel>> newReSellMyOrder(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    @PUT("/api/app/flow/resell/cancel")
    Observable<HttpResult<BaseResponseModel>> newCancleResellMyOrder(@Header("client-type") String type, @Header("Token") String token, @Body RequestBody requestBody);

    /**
     * Reads artist/apply/detail into ArtistStateModel, the same model getArtistState fills from
     * artist/detail.
     */
    @GET("/api/app/artist/apply/detail")
    Observable<HttpResult<ArtistStateModel>>newApplyArtistInfo(@Header("client-type") String type, @Header("Token") String token);

    @GET("/api/app/artist/privacy")
    Observable<HttpResult<ArtistPrivateInfoBean>>newGetArtistInfo(@Header("client-type") String type, @Header("Token") String token);

    /**
     * Reads one order or owned item from flow/detail by ID into NftsDetailModel, the model shared
     * with the evidence and subject detail calls.
     */
    @GET("/api/app/flow/detail")
    Observable<HttpResult<NftsDetailModel>>newGetMyOrderOrNftsDetail(@Header("client-type") String type, @Header("Token") String token,@Query("ID") String nftID);

    /**
     * Reads certificate details for an NFTID. The reply is an NftsPartInfoModel.
     */
    @GET("/api/app/nft/cert/detail")
    Observable<HttpResult<NftsPartInfoModel>>newGetGoodsPartInfo(@Header("client-type") String type, @Header("Token") String token,@Query("NFTID") String nftID);

}
