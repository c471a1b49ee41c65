/*
 * Wraps the Retrofit ServerAPI in one lazily built instance and turns each app request into an
 * Observable. Most public methods gather their values into a JSON body or plain arguments, add the
 * client type and current token where the endpoint takes them, and hand the call to send. send
 * unwraps the envelope on an io thread and delivers the result on the main thread. One shared
 * interceptor adds the Token to untagged calls for the app's host and keeps cloudTime in step with
 * the server clock. Calls without an endpoint fail at once through noEndpoint, and page-view
 * counts go out through fire with no subscriber.
 */
package com.bradelin.nft.api;

import android.text.TextUtils;

import com.bradelin.nft.UserData;
import com.bradelin.nft.ui.bean.AppMomentCreateRequest;
import com.bradelin.nft.ui.bean.AppSpace3dModel;
import com.bradelin.nft.ui.bean.AppVersionModel;
import com.bradelin.nft.ui.bean.ArtistDetailModel;
import com.bradelin.nft.ui.bean.ArtistStateModel;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.ui.bean.BankListModel;
import com.bradelin.nft.ui.bean.BannerListModel;
import com.bradelin.nft.ui.bean.CloudFileListModel;
import com.bradelin.nft.ui.bean.CollectionModel;
import com.bradelin.nft.ui.bean.ComposeMaterialModel;
import com.bradelin.nft.ui.bean.ComposeTaskModel;
import com.bradelin.nft.ui.bean.CreateOrderModel;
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
import com.bradelin.nft.ui.bean.MaterialMergeRequest;
import com.bradelin.nft.ui.bean.MeExtraModel;
import com.bradelin.nft.ui.bean.MomentCommentModel;
import com.bradelin.nft.ui.bean.MyCreatorListModel;
import com.bradelin.nft.ui.bean.MyOrderListModel;
import com.bradelin.nft.ui.bean.NFTDetailModel;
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
import com.bradelin.nft.ui.bean.PointListModel;
import com.bradelin.nft.ui.bean.PayModel;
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
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.bean.VerifiedStatusModel;
import com.bradelin.nft.ui.bean.WithdrawInfoModel;
import com.bradelin.nft.ui.bean.mynft.MyNftModel;
import com.bradelin.nft.ui.bean.requestBean.ConvertNftsParams;
import com.bradelin.nft.ui.bean.requestBean.MakeNftsParams;
import com.bradelin.nft.ui.bean.requestBean.NftsOrderSellParams;
import com.bradelin.nft.ui.bean.requestBean.ReMakeNftsParams;
import com.bradelin.nft.ui.bean.social.SocialListModel;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;

/**
 * The app's one door to its server: every ServerAPI call with the client-type and Token headers
 * filled in, a JSON body built from the caller's values, HttpResultFunc applied to the envelope and
 * the result delivered on the main thread.
 */
public class RequestClient {

    /**
     * Server time in seconds, taken from the Date header of the latest response.
     */
    public static long cloudTime = System.currentTimeMillis() / 1000;

    /**
     * A system property of this name points the app at another server than URLs.BASE_URL.
     */
    public static final String BASE_URL_PROPERTY = "nft.base.url";

    /**
     * Passed as the client-type argument wherever a ServerAPI method takes one, so every such call
     * reports the same value.
     */
    private static final String CLIENT_TYPE = "app";
    /**
     * Media type of each body built by body() and json(). Its charset parameter makes OkHttp
     * encode the JSON string as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * volatile so that a thread reading it outside the lock in getInstance sees a fully
     * constructed object, as double-checked locking requires.
     */
    private static volatile RequestClient instance;

    /**
     * Built once in the constructor. Every call below that reaches the network goes through this
     * one proxy.
     */
    private final ServerAPI serverAPI;
    /**
     * Default Gson with no naming policy, so request beans are written under their Java field
     * names and maps under their keys.
     */
    private final Gson gson = new Gson();

    /**
     * Private, so the instance comes only from getInstance. The client, its interceptor and the
     * base URL are therefore set up once per process.
     */
    private RequestClient() {
        // A connection has 15 seconds to open and each read 30 seconds. A longer wait fails the
        // call, and the error reaches the subscriber's onError.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // Calls whose ServerAPI method declares no Token header (the moment lists,
                    // likes, the description, …) still name the signed-in user, on the app's own
                    // server only: a file URL on another host is not sent the Token.
                    Request request = chain.request();
                    // A Token header declared by ServerAPI wins. If none is declared, the stored
                    // token is added only when it is non-empty and the host matches. For example,
                    // a like call to the app host while signed in gets the stored token. The same
                    // call made while token() is empty goes out unchanged.
                    if (request.header("Token") == null && !TextUtils.isEmpty(token()) && onServer(request.url())) {
                        // Requests are immutable, so a copy carrying the header is built and
                        // passed on in place of the original.
                        request = request.newBuilder().header("Token", token()).build();
                    }
                    // The Date check below needs the real response, so the request is sent first.
                    Response response = chain.proceed(request);
                    // OkHttp parses the HTTP date itself. A missing or unparseable header gives
                    // null and leaves cloudTime as it was.
                    Date date = response.headers().getDate("Date");
                    if (date != null) {
                        // Milliseconds are cut to whole seconds, so 5,250 ms gives 5. This runs on
                        // OkHttp's thread for every response with a Date header, whatever its
                        // status code and whichever host sent it, including file downloads.
                        cloudTime = date.getTime() / 1000;
                    }
                    // The response is passed back untouched. Envelope checks happen later, in
                    // HttpResultFunc inside send.
                    return response;
                })
                .build();
        // Retrofit requires the base URL to end in a slash, so one is appended to the property
        // value or URLs.BASE_URL. The URL is read only here, once per instance. Gson parses
        // replies, and the RxJava 1 adapter makes each ServerAPI method return an Observable.
        serverAPI = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, URLs.BASE_URL) + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ServerAPI.class);
    }

    /**
     * Lazy, thread-safe singleton. The first caller builds the client, and all later callers share
     * it.
     */
    public static RequestClient getInstance() {
        // Fast path without the lock once the instance exists.
        if (instance == null) {
            synchronized (RequestClient.class) {
                // Checked again inside the lock, because another thread may have built the
                // instance while this one waited.
                if (instance == null) {
                    instance = new RequestClient();
                }
            }
        }
        return instance;
    }

    /** Whether the URL is on the app's own server, the one host that is sent the user's Token. */
    public static boolean onServer(HttpUrl url) {
        // Read on each call, whereas the Retrofit base URL is fixed when the instance is built.
        // Set the property before the first getInstance so both agree.
        HttpUrl server = HttpUrl.parse(System.getProperty(BASE_URL_PROPERTY, URLs.BASE_URL));
        // Only the host is compared, not the scheme, port or path. If HttpUrl cannot parse the
        // base URL, server is null, no URL counts as on the server, and the interceptor adds no
        // Token at all.
        return url != null && server != null && url.host().equals(server.host());
    }

    private static String token() {
        // Read fresh on each call. A declared Token argument therefore holds the token current
        // when the client method ran, and a later sign-in does not change an Observable that was
        // already built.
        return UserData.getInstance().getToken();
    }

    /**
     * A JSON object body from name/value pairs: body("Phone", phone, "Password", pwd).
     */
    private RequestBody body(Object... pairs) {
        // LinkedHashMap keeps keys in argument order, so the JSON lists them as given. A repeated
        // key keeps its first position but takes the later value.
        Map<String, Object> map = new LinkedHashMap<>();
        // Steps two at a time: even slots are names, odd slots their values. An odd count throws
        // ArrayIndexOutOfBoundsException on the last name, and a non-String name throws
        // ClassCastException. Both happen at call time, before any Observable exists.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        // With no pairs the map is empty and the body is {}, which is what apiAppSpace3d sends.
        return json(map);
    }

    /**
     * A JSON body from a request bean or collection, with the bean's own field names.
     */
    private RequestBody json(Object value) {
        // Gson picks the JSON shape from the value's runtime type. A bean becomes an object and a
        // String[] or List becomes an array, so deleteCloud sends ["a","b"] for two paths a and b.
        return RequestBody.create(JSON, gson.toJson(value));
    }

    /**
     * The Observable is cold, so nothing is sent until someone subscribes, and each subscription
     * sends its own request. The map turns HttpResult<T> into T through HttpResultFunc. The
     * request and that mapping run on an io thread, and onNext, onError and onCompleted arrive on
     * the main thread, where views can be updated.
     */
    private static <T> Observable<T> send(Observable<HttpResult<T>> call) {
        return call.map(new HttpResultFunc<T>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * For the few calls the app makes that have no ServerAPI endpoint: no request is sent and the
     * subscriber gets an ApiException in onError on the main thread.
     */
    private static <T> Observable<T> noEndpoint(String method) {
        // The ApiException carries code "-1" and a message naming the method, e.g. "createOrder:
        // no server endpoint".
        return Observable.<T>error(new ApiException("-1", method + ": no server endpoint"))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Fire and forget: sends the request on an io thread and ignores the result and any error.
     */
    private static <T> void fire(Observable<HttpResult<T>> call) {
        // Subscribes here at once, so the request goes out on an io thread as soon as the method
        // is called. The empty error handler stops RxJava 1 from raising
        // OnErrorNotImplementedException for a failed count. The subscription is not kept, so it
        // cannot be cancelled.
        call.map(new HttpResultFunc<T>())
                .subscribeOn(Schedulers.io())
                .subscribe(result -> { }, error -> { });
    }

    /**
     * No Token argument is passed, but the interceptor still attaches any stored non-empty token
     * to this request, because nothing is declared for it. For a password p the body is
     * {"Phone":phone,"Password":p}.
     */
    public Observable<TokenModel> loginByPassword(String phone, String password) {
        return send(serverAPI.loginByPassword(CLIENT_TYPE, body("Phone", phone, "Password", password)));
    }

    /**
     * The common pattern for reads here: client type and the current token, with no body.
     */
    public Observable<UserModel> getUserInfo() {
        return send(serverAPI.getUserInfo(CLIENT_TYPE, token()));
    }

    /**
     * Same header-only shape as getUserInfo. The reply model carries the version data.
     */
    public Observable<AppVersionModel> getNewVersion() {
        return send(serverAPI.getNewVersion(CLIENT_TYPE, token()));
    }

    // ---------------------------------------------------------------- sign-in and account

    public Observable<TokenModel> loginBySms(String phone, String code) {
        // For phone p and code c the body is {"Phone":p,"Code":c}, with no Token argument.
        return send(serverAPI.loginBySms(CLIENT_TYPE, body("Phone", phone, "Code", code)));
    }

    /**
     * The third value is the invite code (LoginPresenter names it password).
     */
    public Observable<TokenModel> registerByCode(String phone, String code, String inviteCode) {
        return send(serverAPI.regist(CLIENT_TYPE, body("Phone", phone, "Code", code, "InviteCode", inviteCode)));
    }

    public Observable<TokenModel> bindPhone(String openId, String unionId, String phone, String code,
                                            String accessToken, String inviteCode) {
        // Keys go in this order: OpenId, UnionId, Phone, Code, AccessToken, InviteCode. None of
        // the values is checked here, so empty strings reach the server as they are.
        return send(serverAPI.bindPhone(CLIENT_TYPE, body("OpenId", openId, "UnionId", unionId, "Phone", phone,
                "Code", code, "AccessToken", accessToken, "InviteCode", inviteCode)));
    }

    public Observable<TokenModel> getWxToken(String openId, String accessToken) {
        // Unlike the other sign-in calls, this one passes the current token as well as the body.
        return send(serverAPI.getWxToken(CLIENT_TYPE, token(), body("OpenId", openId, "AccessToken", accessToken)));
    }

    public Observable<BaseResponseModel> sendVerifyCode(String phone) {
        // Sends {"Phone":phone} with no Token argument.
        return send(serverAPI.sendVerifyCode(CLIENT_TYPE, body("Phone", phone)));
    }

    public Observable<BaseResponseModel> sendVerifyCodeCheck(String phone) {
        // Same {"Phone":phone} body as sendVerifyCode, sent through a different ServerAPI method.
        return send(serverAPI.sendVerifyCodeCheck(CLIENT_TYPE, body("Phone", phone)));
    }

    public Observable<BaseResponseModel> setPassword(String phone, String code, String password) {
        // Phone, SMS code and new password go in one body with no Token argument. No hashing is
        // applied here.
        return send(serverAPI.setPassword(CLIENT_TYPE, body("Phone", phone, "Code", code, "Password", password)));
    }

    public Observable<BaseResponseModel> checkVerifyCode(String phone, String code) {
        // Checks a code on its own with the same Phone/Code body as loginBySms.
        return send(serverAPI.checkVerifyCode(CLIENT_TYPE, body("Phone", phone, "Code", code)));
    }

    public Observable<ResModel> getUserExist(String phone) {
        // The phone travels as a plain argument, not inside a JSON body.
        return send(serverAPI.getUserEXIST(CLIENT_TYPE, token(), phone));
    }

    public Observable<Object> exitLogin() {
        // This method does not clear the stored token, so the interceptor keeps adding it until it
        // is cleared elsewhere.
        return send(serverAPI.exitLogin(CLIENT_TYPE, token()));
    }

    // ---------------------------------------------------------------- user profile and security

    public Observable<BaseResponseModel> setUserAvatar(String avatar) {
        // Only the Avatar field is sent. The reply is a BaseResponseModel, not an updated user.
        return send(serverAPI.setUserAvatar(CLIENT_TYPE, token(), body("Avatar", avatar)));
    }

    /**
     * The fourth value is the e-mail address (EditUserInfoActivity), birthday is in seconds.
     */
    public Observable<UserModel> setUserInfo(String nickName, int sex, long birthday, String email) {
        // All four fields go in every call, so changing only the nickname still needs the current
        // sex, birthday and e-mail. Sex is written as a JSON number and birthday as a whole
        // number, e.g. 86400 for one day after the epoch.
        return send(serverAPI.setUserInfo(CLIENT_TYPE, token(),
                body("NickName", nickName, "Sex", sex, "Birthday", birthday, "Email", email)));
    }

    public Observable<MeExtraModel> getMeExtra() {
        return send(serverAPI.getMeExtra(CLIENT_TYPE, token()));
    }

    public Observable<BaseResponseModel> editDescrpiton(String description) {
        // No client type or Token argument is passed. The Token comes only from the interceptor,
        // so a caller without a stored token sends none.
        return send(serverAPI.editDescription(body("Description", description)));
    }

    /**
     * Values as ChangeBindPhoneSecondActivity passes them: old phone's SMS code, new phone, new
     * phone's SMS code.
     */
    public Observable<Object> editUserBindPhone(String oldCode, String phone, String code) {
        return send(serverAPI.editUserBindPhone(CLIENT_TYPE, token(), body("OldCode", oldCode, "Phone", phone, "Code", code)));
    }

    public Observable<Object> verifiedUserBindPhone(String phone) {
        // Sends {"Phone":phone} with client type and token.
        return send(serverAPI.verifiedUserBindPhone(CLIENT_TYPE, token(), body("Phone", phone)));
    }

    public Observable<Object> verifiedUserBindPhoneSms(String code) {
        // Sends {"Code":code} with client type and token to a separate endpoint from
        // verifiedUserBindPhone.
        return send(serverAPI.verifiedUserBindPhoneSms(CLIENT_TYPE, token(), body("Code", code)));
    }

    public Observable<Object> sendSmsToBindPhone() {
        // No body and no phone argument. Only client type and token are passed.
        return send(serverAPI.sendSmsToBindPhone(CLIENT_TYPE, token()));
    }

    public Observable<Object> changePswByOld(String oldPassword, String password) {
        // Old and new passwords are sent exactly as the caller gives them. No hashing happens in
        // this class.
        return send(serverAPI.changePswByOld(CLIENT_TYPE, token(), body("OldPassword", oldPassword, "Password", password)));
    }

    public Observable<Object> verifiedUserPsw(String password) {
        // Same pass-through as changePswByOld: the password is not transformed here.
        return send(serverAPI.verifiedUserPsw(CLIENT_TYPE, token(), body("Password", password)));
    }

    public Observable<BaseResponseModel> setPswFrist(String password) {
        // Same single Password body as verifiedUserPsw, sent to a different endpoint.
        return send(serverAPI.setPswFrist(CLIENT_TYPE, token(), body("Password", password)));
    }

    public Observable<BaseResponseModel> resetLoginPassword(String code, String password) {
        // Only the token is passed, with no client type. ServerAPI's method is spelled
        // resetLoginPasword.
        return send(serverAPI.resetLoginPasword(token(), body("Code", code, "Password", password)));
    }

    public Observable<BaseResponseModel> bindWx(String openId, String unionId, String accessToken) {
        // Three values of the third-party account go in one body. No client type argument is
        // passed.
        return send(serverAPI.bindWx(token(), body("OpenId", openId, "UnionId", unionId, "AccessToken", accessToken)));
    }

    public Observable<BaseResponseModel> unBindWx(String code) {
        // One Code field plus the token, with no client type.
        return send(serverAPI.unbindWx(token(), body("Code", code)));
    }

    public Observable<BaseResponseModel> getUnbindCode() {
        // Token only, with no body and no client type.
        return send(serverAPI.getUnbindCode(token()));
    }

    public Observable<AppSpace3dModel> apiAppSpace3d() {
        // Sends the empty object {} rather than no body, because body() with no pairs still builds
        // an empty map.
        return send(serverAPI.apiAppSpace3d(CLIENT_TYPE, token(), body()));
    }

    public Observable<BaseResponseModel> appSpace3dSwitch(int seenType) {
        // seenType goes under SeenType as a JSON number. Its allowed values are set by the server.
        return send(serverAPI.appSpace3dSwitch(CLIENT_TYPE, token(), body("SeenType", seenType)));
    }

    public Observable<VerifiedStatusModel> submitRealName(String botp, String realName, String idCardNumber,
                                                          String nftId, String nftPassword) {
        // Five fields in this order: Botp, RealName, IDCardNumber, NFTID, NFTPassword. The reply
        // is a VerifiedStatusModel.
        return send(serverAPI.submitRealName(CLIENT_TYPE, token(), body("Botp", botp, "RealName", realName,
                "IDCardNumber", idCardNumber, "NFTID", nftId, "NFTPassword", nftPassword)));
    }

    public Observable<VerifiedStatusModel> checkRealName() {
        // Reads the status with only client type and token.
        return send(serverAPI.checkRealName(CLIENT_TYPE, token()));
    }

    public Observable<UserRealnameFaceModel> userRealnameFace(String realName, String idCardNumber, String redirectUrl) {
        // Name, ID number and redirect address go in one body. The status is read separately
        // through getUserMeRealnameFace with a flow id.
        return send(serverAPI.userRealnameFace(CLIENT_TYPE, token(),
                body("RealName", realName, "IDCardNumber", idCardNumber, "RedirectUrl", redirectUrl)));
    }

    public Observable<VerifiedStatusModel> getUserMeRealnameFace(String flowId) {
        // flowId travels as a plain argument, not in a body.
        return send(serverAPI.getUserMeRealnameFace(CLIENT_TYPE, token(), flowId));
    }

    // ---------------------------------------------------------------- wallet: top-up, pay password, bills

    public Observable<BalanceModel> getBalance() {
        // Balance read with client type and token only.
        return send(serverAPI.getBalance(CLIENT_TYPE, token()));
    }

    public Observable<PayModel> aliPay(double money) {
        // money is a double, so Gson writes it with a fraction: 10 becomes {"Money":10.0}. No
        // rounding to cents happens here.
        return send(serverAPI.aliPay(CLIENT_TYPE, token(), body("Money", money)));
    }

    public Observable<PayModel> aliPayHuiFu(double money, String deviceIp, String returnUrl) {
        // Same amount as aliPay, plus device IP and return URL, under the keys Money, DeviceIp and
        // ReturnUrl.
        return send(serverAPI.aliPayHuiFu(CLIENT_TYPE, token(),
                body("Money", money, "DeviceIp", deviceIp, "ReturnUrl", returnUrl)));
    }

    /**
     * ServerAPI.wxPay takes the Token header first and client-type second.
     */
    public Observable<PayModel> wxPay(double money) {
        return send(serverAPI.wxPay(token(), CLIENT_TYPE, body("Money", money)));
    }

    public Observable<PayModel> unionpayPay(double money, String deviceIp, String returnUrl) {
        // Same three fields as aliPayHuiFu, sent to a different endpoint.
        return send(serverAPI.unionpayPay(CLIENT_TYPE, token(),
                body("Money", money, "DeviceIp", deviceIp, "ReturnUrl", returnUrl)));
    }

    public Observable<BaseResponseModel> paySandUnionOrder(String orderId) {
        // The order id is a plain argument next to the token. No client type is passed.
        return send(serverAPI.paySandUnionOrder(token(), orderId));
    }

    public Observable<BaseResponseModel> paySandUnionOrderHuiFu(String orderId) {
        // Same argument shape as paySandUnionOrder, sent to a different endpoint.
        return send(serverAPI.paySandUnionOrderHuiFu(token(), orderId));
    }

    /**
     * First pay password (PayPasswordPresenter), md5-hashed by the caller.
     */
    public Observable<BaseResponseModel> setPayPassword(String payPassword) {
        return send(serverAPI.setPayPassword(CLIENT_TYPE, token(), body("PayPassword", payPassword)));
    }

    /**
     * Pay password reset by SMS code (ChangePasswordActivity), md5-hashed by the caller.
     */
    public Observable<BaseResponseModel> setPayPassword(String code, String payPassword) {
        // Overloads are picked by argument count: two strings land here, one lands in the
        // first-time form. This one calls resetPayPasword with no client type.
        return send(serverAPI.resetPayPasword(token(), body("Code", code, "PayPassword", payPassword)));
    }

    public Observable<BaseResponseModel> resetPayPassword(String oldPayPassword, String payPassword) {
        // Old and new pay passwords go under OldPayPassword and PayPassword. Nothing is hashed in
        // this class.
        return send(serverAPI.resetPayPassword(CLIENT_TYPE, token(),
                body("OldPayPassword", oldPayPassword, "PayPassword", payPassword)));
    }

    public Observable<BaseResponseModel> checkPayPassword(String payPassword) {
        // Checks a pay password without changing it, using the same single-field body as the
        // one-argument setPayPassword.
        return send(serverAPI.checkPayPassword(CLIENT_TYPE, token(), body("PayPassword", payPassword)));
    }

    public Observable<NftTransModel> getNftTrans(String nftId) {
        // nftId travels as a plain argument.
        return send(serverAPI.getNftTrans(CLIENT_TYPE, token(), nftId));
    }

    public Observable<TransactionRecordModel> getTransactionRecord(int page, int pageSize, int kind) {
        // Three plain int arguments follow the token. No defaults or bounds are applied here, so
        // page 0 or a negative size goes to the server as is.
        return send(serverAPI.getTransactionRecord(CLIENT_TYPE, token(), page, pageSize, kind));
    }

    public Observable<TransDetailModel> getTransDetail(String id) {
        return send(serverAPI.getTransDetail(CLIENT_TYPE, token(), id));
    }

    // ---------------------------------------------------------------- buying

    public Observable<PayModel> aliBuy(String id) {
        // The buying calls pass the token but no client type, with the item id under ID.
        return send(serverAPI.aliBuy(token(), body("ID", id)));
    }

    public Observable<PayModel> wxBuy(String id) {
        // Same {"ID":id} body as aliBuy, sent to a different endpoint.
        return send(serverAPI.wxBuy(token(), body("ID", id)));
    }

    public Observable<PayModel> unionpayBuy(String id, String deviceIp, String returnUrl) {
        // ID plus DeviceIp and ReturnUrl, in that key order.
        return send(serverAPI.unionpayBuy(token(), body("ID", id, "DeviceIp", deviceIp, "ReturnUrl", returnUrl)));
    }

    public Observable<PayModel> unionpayBuyHuiFu(String id, String deviceIp, String returnUrl) {
        // Same three fields as unionpayBuy, sent to a different endpoint.
        return send(serverAPI.unionpayBuyHuiFu(token(), body("ID", id, "DeviceIp", deviceIp, "ReturnUrl", returnUrl)));
    }

    /**
     * Balance purchase of a flow: (order or flow id, md5 pay password) as EnterPwdDialog passes them.
     */
    public Observable<BaseResponseModel> newBuyNftsPay(String id, String payPassword) {
        return send(serverAPI.newBuyNftsPay(CLIENT_TYPE, token(), body("ID", id, "PayPassword", payPassword)));
    }

    public Observable<PayModel> aliBuySubject(String sellNftFlowId) {
        // Subject purchases key the flow under SellNFTFlowID instead of ID.
        return send(serverAPI.aliBuySubject(token(), body("SellNFTFlowID", sellNftFlowId)));
    }

    public Observable<PayModel> wxBuySubject(String sellNftFlowId) {
        return send(serverAPI.wxBuySubject(token(), body("SellNFTFlowID", sellNftFlowId)));
    }

    public Observable<PayModel> unionpayBuySubjct(String sellNftFlowId, String deviceIp, String returnUrl) {
        // SellNFTFlowID plus DeviceIp and ReturnUrl. ServerAPI's method is spelled
        // unionpayBuySubjct.
        return send(serverAPI.unionpayBuySubjct(token(),
                body("SellNFTFlowID", sellNftFlowId, "DeviceIp", deviceIp, "ReturnUrl", returnUrl)));
    }

    public Observable<PayModel> unionpayBuySubjctHuiFu(String sellNftFlowId, String deviceIp, String returnUrl) {
        // Same three fields as unionpayBuySubjct, sent to a different endpoint.
        return send(serverAPI.unionpayBuySubjctHuiFu(token(),
                body("SellNFTFlowID", sellNftFlowId, "DeviceIp", deviceIp, "ReturnUrl", returnUrl)));
    }

    public Observable<OrderModel> createSubjectOrder(String sellNftFlowId) {
        // Returns an OrderModel. paySubjectOrder then takes an order id, pay password and
        // signature.
        return send(serverAPI.createSubjectOrder(token(), body("SellNFTFlowID", sellNftFlowId)));
    }

    /**
     * Values as EnterPwdDialog passes them: order id, md5 pay password, order signature.
     */
    public Observable<BaseResponseModel> paySubjectOrder(String orderId, String payPassword, String sign) {
        return send(serverAPI.paySubjectOrder(token(), body("OrderID", orderId, "PayPassword", payPassword, "Sign", sign)));
    }

    public Observable<BaseResponseModel> cancelPay(String orderId) {
        // Sends {"OrderID":orderId} with client type and token.
        return send(serverAPI.cancelPay(CLIENT_TYPE, token(), body("OrderID", orderId)));
    }

    public Observable<BaseResponseModel> cancleOrder(String orderId) {
        // Same {"OrderID":orderId} body as cancelPay, sent through a different ServerAPI method.
        return send(serverAPI.cancleOrder(CLIENT_TYPE, token(), body("OrderID", orderId)));
    }

    public Observable<BaseResponseModel> deleteOrder(String orderId) {
        // The order id is a plain argument here, not a body.
        return send(serverAPI.deleteOrder(CLIENT_TYPE, token(), orderId));
    }

    /**
     * ServerAPI has no order-create call (URLs.CREATE_ORDER is not declared there).
     */
    public Observable<CreateOrderModel> createOrder(String nftId) {
        return noEndpoint("createOrder");
    }

    /**
     * ServerAPI has no order-list call with a type filter.
     */
    public Observable<MyOrderListModel> getMyOrder(String type, String page, String pageSize) {
        return noEndpoint("getMyOrder");
    }

    /**
     * ServerAPI has no call for the old sell list (URLs.MY_SELL_LIST is not declared there).
     */
    public Observable<MyOrderListModel> getHomeMeList(String status, String page, String pageSize) {
        return noEndpoint("getHomeMeList");
    }

    /**
     * ServerAPI has no call returning NFTDetailModel.
     */
    public Observable<NFTDetailModel> getMyOrderDetail(String orderId) {
        return noEndpoint("getMyOrderDetail");
    }

    /**
     * ServerAPI has no call returning NFTDetailModel.
     */
    public Observable<NFTDetailModel> getSellOrderDetail(String id) {
        return noEndpoint("getSellOrderDetail");
    }

    public Observable<MyOrderListModel> getMyBuyNft(String page, String pageSize) {
        // page and pageSize arrive as strings and are parsed here, so "2" gives 2. A non-numeric,
        // empty or null value throws NumberFormatException at call time, before any Observable is
        // returned.
        return send(serverAPI.getMyBuyNft(CLIENT_TYPE, token(), Integer.parseInt(page), Integer.parseInt(pageSize)));
    }

    // ---------------------------------------------------------------- mall, lists, detail

    public Observable<CreatorListModel> getCreatorTop() {
        // Client type and token only, with no paging.
        return send(serverAPI.getCreatorTop(CLIENT_TYPE, token()));
    }

    public Observable<BaseResponseModel> addBankCard(String cardId, String bankName, String phone) {
        // Card fields go under CardID, BankName and Phone. editBankCard adds the record's ID in
        // front of them.
        return send(serverAPI.addBankCard(CLIENT_TYPE, token(), body("CardID", cardId, "BankName", bankName, "Phone", phone)));
    }

    public Observable<BaseResponseModel> editBankCard(String id, String cardId, String bankName, String phone) {
        return send(serverAPI.editBankCard(CLIENT_TYPE, token(), body("ID", id, "CardID", cardId, "BankName", bankName, "Phone", phone)));
    }

    public Observable<PointListModel> getPointRecordList(int page, int pageSize, String startDate, String endDate, int changeType) {
        // No client type or token argument, so the token comes from the interceptor. Dates are
        // passed as strings in whatever format the caller builds.
        return send(serverAPI.getPointRecordList(page, pageSize, startDate, endDate, changeType));
    }

    public Observable<HomeSquareModel> getSquareData() {
        // No arguments at all. When a token is stored, the interceptor adds it.
        return send(serverAPI.getSquareData());
    }

    public Observable<BannerListModel> getBannerList(String columnId) {
        // columnId travels as a plain argument with client type and token.
        return send(serverAPI.getBannerList(CLIENT_TYPE, token(), columnId));
    }

    public Observable<MallListModel> getMallList(int page, int pageSize, String category, String keyword, int sellState,
                                                 int order, int orderType, String tag, String columnId,
                                                 int isOfficial, int tabType) {
        // Eleven filters pass through unchanged in this order. No default is applied here, so each
        // int flag reaches the server as the caller set it.
        return send(serverAPI.getMallList(CLIENT_TYPE, token(), page, pageSize, category, keyword, sellState,
                order, orderType, tag, columnId, isOfficial, tabType));
    }

    public Observable<SearchOptionModel> getSearchOption() {
        // Client type and token only.
        return send(serverAPI.getSearchOption(CLIENT_TYPE, token()));
    }

    public Observable<CreatorListModel> getHomeCreators(int page, int pageSize) {
        // Paging values pass through unchanged.
        return send(serverAPI.getHomeCreators(CLIENT_TYPE, token(), page, pageSize));
    }

    public Observable<CollectionModel> getLikeList(int page, int pageSize) {
        // The like and collect lists share the same paging arguments and both return a
        // CollectionModel.
        return send(serverAPI.getLikeList(CLIENT_TYPE, token(), page, pageSize));
    }

    public Observable<CollectionModel> getCollectList(int page, int pageSize) {
        return send(serverAPI.getCollectList(CLIENT_TYPE, token(), page, pageSize));
    }

    public Observable<BaseResponseModel> collectNft(String nftId) {
        // Collect and like send the id in a JSON body under ID, whereas cancelCollect passes it as
        // a plain argument.
        return send(serverAPI.collectNft(CLIENT_TYPE, token(), body("ID", nftId)));
    }

    public Observable<BaseResponseModel> likeNft(String nftId) {
        return send(serverAPI.likeNft(CLIENT_TYPE, token(), body("ID", nftId)));
    }

    public Observable<BaseResponseModel> cancelLike(String nftId) {
        // Unlike cancelCollect, this keeps the {"ID":nftId} body.
        return send(serverAPI.cancelLike(CLIENT_TYPE, token(), body("ID", nftId)));
    }

    public Observable<BaseResponseModel> cancelCollect(String nftId) {
        // The id travels as a plain argument, not inside a body.
        return send(serverAPI.cancelCollect(CLIENT_TYPE, token(), nftId));
    }

    public Observable<BaseResponseModel> newCollectNfts(String id) {
        // The four new collect and praise calls each pass the id as a plain argument rather than
        // in a body.
        return send(serverAPI.newCollectNfts(CLIENT_TYPE, token(), id));
    }

    public Observable<BaseResponseModel> newCancleCollectNfts(String id) {
        return send(serverAPI.newCancleCollectNfts(CLIENT_TYPE, token(), id));
    }

    public Observable<BaseResponseModel> newPriseNfts(String id) {
        return send(serverAPI.newPriseNfts(CLIENT_TYPE, token(), id));
    }

    public Observable<BaseResponseModel> newCanclePriseNfts(String id) {
        return send(serverAPI.newCanclePriseNfts(CLIENT_TYPE, token(), id));
    }

    public Observable<CreatorInfoModel> getUserHomeInfo(String userId) {
        // userId travels as a plain argument with client type and token.
        return send(serverAPI.getUserHomeInfo(CLIENT_TYPE, token(), userId));
    }

    public Observable<MallListModel> getNftsOfArtist(int page, int pageSize, String userId) {
        // Paging values come first, then the user id.
        return send(serverAPI.getNftsOfArtist(CLIENT_TYPE, token(), page, pageSize, userId));
    }

    public Observable<MallListModel> getBought(int page, int pageSize, String userId) {
        // Calls ServerAPI.getBoughtOfArtist with the same argument order as getNftsOfArtist.
        return send(serverAPI.getBoughtOfArtist(CLIENT_TYPE, token(), page, pageSize, userId));
    }

    public Observable<MyNftModel> getMyCreateNft(int page, int pageSize) {
        // Paging values only, after client type and token.
        return send(serverAPI.getMyCreateNft(CLIENT_TYPE, token(), page, pageSize));
    }

    public Observable<MyNftModel> getMyNftBought(int page, int pageSize) {
        // Same paging shape as getMyCreateNft, sent to a different endpoint.
        return send(serverAPI.getMyNftBought(CLIENT_TYPE, token(), page, pageSize));
    }

    public Observable<MallListModel> getRecommendList(int page, int pageSize, String nftId) {
        // nftId goes last, after the paging values.
        return send(serverAPI.getRecommendList(CLIENT_TYPE, token(), page, pageSize, nftId));
    }

    public Observable<NftsDetailModel> newGetMyOrderOrNftsDetail(String id) {
        // One id serves both order and NFT lookups here, as a plain argument.
        return send(serverAPI.newGetMyOrderOrNftsDetail(CLIENT_TYPE, token(), id));
    }

    public Observable<NftsPartInfoModel> newGetGoodsPartInfo(String nftId) {
        // nftId travels as a plain argument with client type and token.
        return send(serverAPI.newGetGoodsPartInfo(CLIENT_TYPE, token(), nftId));
    }

    /**
     * Page-view count; the caller does not subscribe, so this sends it and ignores the reply.
     */
    public void recordNftDetail(String nftId) {
        // Runs on call, not on subscription, because fire subscribes itself. Only NFTID is sent,
        // with no client type or Token argument, so the interceptor supplies the token.
        fire(serverAPI.recordNftDetail(body("NFTID", nftId)));
    }

    public Observable<Object> addNftShareCount(int type, String id) {
        // type is written as a number and id as a string. There is no Token argument, so the
        // interceptor supplies it.
        return send(serverAPI.addNftShareCount(body("Type", type, "ID", id)));
    }

    public Observable<ValueModel> GetConfigValue(String key) {
        // key travels as a plain argument with the token and no client type.
        return send(serverAPI.getConfigValue(token(), key));
    }

    // ---------------------------------------------------------------- my NFTs, selling, gifts, orders (flow)

    public Observable<EvidenceListModel> getEvidenceList(int page, int pageSize, int state) {
        // state is an int filter here, whereas the flow lists below take a string state.
        return send(serverAPI.getEvidenceList(CLIENT_TYPE, token(), page, pageSize, state));
    }

    public Observable<NftsDetailModel> getEviDetail(String id) {
        // Token only, with no client type. The id is a plain argument, while deleteEvi puts it in
        // a body.
        return send(serverAPI.getEviDetail(token(), id));
    }

    public Observable<BaseResponseModel> deleteEvi(String id) {
        // Sends {"ID":id} with the token and no client type.
        return send(serverAPI.deleteEvi(token(), body("ID", id)));
    }

    public Observable<BaseResponseModel> convertNft(ConvertNftsParams params) {
        // The whole ConvertNftsParams bean is serialized under its field names and sent through
        // ServerAPI.eviToCast.
        return send(serverAPI.eviToCast(token(), json(params)));
    }

    public Observable<BaseResponseModel> publishArt(String title, String description, String coverUrl,
                                                    String categoryId, String price) {
        // Price is a string here, unlike the double prices of the sell calls, so Gson writes it
        // quoted: "9.9" rather than 9.9.
        return send(serverAPI.publishArt(CLIENT_TYPE, token(), body("Title", title, "Description", description,
                "CoverUrl", coverUrl, "CategoryID", categoryId, "Price", price)));
    }

    public Observable<UserColumnModel> getUserColumn() {
        // Token only, with no client type.
        return send(serverAPI.getUserColumn(token()));
    }

    public Observable<Object> editMyNft(String id, double price, String payPassword) {
        // price is written as a JSON number and the pay password passes through unchanged.
        return send(serverAPI.editMyNft(CLIENT_TYPE, token(), body("ID", id, "Price", price, "PayPassword", payPassword)));
    }

    public Observable<SellModel> createNftSell(String id, double price, String description) {
        // Keys are ID, Price and Description, and the reply is a SellModel.
        return send(serverAPI.createNftSell(CLIENT_TYPE, token(), body("ID", id, "Price", price, "Description", description)));
    }

    /**
     * Same endpoint and field names as createNftSell.
     */
    public Observable<BaseResponseModel> createSellOrder(String id, double price, String description) {
        return send(serverAPI.createSellOrder(CLIENT_TYPE, token(), body("ID", id, "Price", price, "Description", description)));
    }

    public Observable<BaseResponseModel> cancelNftSell(String sellId) {
        // ServerAPI's method is spelled cancelNftCell. The sell id goes under SellID.
        return send(serverAPI.cancelNftCell(CLIENT_TYPE, token(), body("SellID", sellId)));
    }

    /**
     * Same endpoint as cancelNftSell (PUT /api/app/sell/cancel).
     */
    public Observable<BaseResponseModel> cancleSellOrder(String sellId) {
        return send(serverAPI.cancelNftCell(CLIENT_TYPE, token(), body("SellID", sellId)));
    }

    /**
     * The only sell-delete endpoint ServerAPI has: DELETE /api/app/flow/sell/delete.
     */
    public Observable<BaseResponseModel> deleteSellOrder(String id) {
        return send(serverAPI.newDeleteMyNfts(CLIENT_TYPE, token(), body("ID", id)));
    }

    public Observable<BaseResponseModel> flowChangeSeentype(String id, int seenType) {
        // Sends the flow ID with SeenType as a JSON number.
        return send(serverAPI.flowChangeSeentype(CLIENT_TYPE, token(), body("ID", id, "SeenType", seenType)));
    }

    public Observable<GiftInfoModel> getGiftInfo(String id, String userId) {
        // ID and UserId go in a JSON body with the token and no client type.
        return send(serverAPI.getGiftInfo(token(), body("ID", id, "UserId", userId)));
    }

    public Observable<GiftListModel> getGiftReceiveList(int page, int pageSize) {
        // Paging values only, after the token.
        return send(serverAPI.getGiftReceiveList(token(), page, pageSize));
    }

    public Observable<GiftListModel> getGiftSendList(int page, int pageSize) {
        // Same paging shape as getGiftReceiveList, sent to a different endpoint.
        return send(serverAPI.getGiftSendList(token(), page, pageSize));
    }

    public Observable<BaseResponseModel> getGiftCode() {
        // Token only, with no body.
        return send(serverAPI.getGiftCode(token()));
    }

    public Observable<BaseResponseModel> confirmGiftTo(String id, String toUserId, String verifyCode) {
        // Three fields in order: ID, ToUserId, VerifyCode.
        return send(serverAPI.confirmGiftTo(token(), body("ID", id, "ToUserId", toUserId, "VerifyCode", verifyCode)));
    }

    public Observable<NftOrderListModel> newGetMyOrderList(int page, int pageSize, String state) {
        // state is a string filter passed as given, after the paging values.
        return send(serverAPI.newGetMyOrderList(CLIENT_TYPE, token(), page, pageSize, state));
    }

    public Observable<NftOrderListModel> newGetMyNftsList(int page, int pageSize, String state) {
        // Same argument shape as newGetMyOrderList, sent to a different endpoint.
        return send(serverAPI.newGetMyNftsList(CLIENT_TYPE, token(), page, pageSize, state));
    }

    public Observable<BaseResponseModel> newSellMyNfts(NftsOrderSellParams params) {
        // The whole NftsOrderSellParams bean is serialized under its own field names.
        return send(serverAPI.newSellMyNfts(CLIENT_TYPE, token(), json(params)));
    }

    public Observable<BaseResponseModel> newCancleSellMyNfts(String id) {
        // Sends {"ID":id} with client type and token.
        return send(serverAPI.newCancleSellMyNfts(CLIENT_TYPE, token(), body("ID", id)));
    }

    public Observable<BaseResponseModel> newDeleteMyNfts(String id) {
        return send(serverAPI.newDeleteMyNfts(CLIENT_TYPE, token(), body("ID", id)));
    }

    public Observable<BaseResponseModel> newReSellMyOrder(String id, double price) {
        // The price is written as a JSON number next to the ID.
        return send(serverAPI.newReSellMyOrder(CLIENT_TYPE, token(), body("ID", id, "Price", price)));
    }

    public Observable<BaseResponseModel> newCancleResellMyOrder(String id) {
        // Same {"ID":id} body as newCancleSellMyNfts, sent to a different endpoint.
        return send(serverAPI.newCancleResellMyOrder(CLIENT_TYPE, token(), body("ID", id)));
    }

    public Observable<GetFileBean> newGetFileResource(String nftId) {
        // nftId travels as a plain argument. The reply is a GetFileBean.
        return send(serverAPI.newGetFileResource(CLIENT_TYPE, token(), nftId));
    }

    // ---------------------------------------------------------------- publishing, creators

    public Observable<BaseResponseModel> newApplyArtist(String nickName, String phone, String artistDescription,
                                                        String avatarFileUrl, String workDescription, String workName,
                                                        String workFileUrl, int type, String businessLicenseUrl,
                                                        String categoryId) {
        // Both apply calls share artistBody, so a first application and a repeat send identical
        // fields. Only the endpoint differs.
        return send(serverAPI.newApplyArtist(CLIENT_TYPE, token(), artistBody(nickName, phone, artistDescription,
                avatarFileUrl, workDescription, workName, workFileUrl, type, businessLicenseUrl, categoryId)));
    }

    public Observable<BaseResponseModel> newApplyAgainArtist(String nickName, String phone, String artistDescription,
                                                             String avatarFileUrl, String workDescription, String workName,
                                                             String workFileUrl, int type, String businessLicenseUrl,
                                                             String categoryId) {
        return send(serverAPI.newApplyAgainArtist(CLIENT_TYPE, token(), artistBody(nickName, phone, artistDescription,
                avatarFileUrl, workDescription, workName, workFileUrl, type, businessLicenseUrl, categoryId)));
    }

    private RequestBody artistBody(String nickName, String phone, String artistDescription, String avatarFileUrl,
                                   String workDescription, String workName, String workFileUrl, int type,
                                   String businessLicenseUrl, String categoryId) {
        // Ten fields in a fixed order. AvatarFileURL, WorkFileURL and BusinessLicenseURL end in
        // upper-case URL, and JSON keys are case-sensitive, so renaming one changes what the
        // server receives.
        return body("NickName", nickName, "Phone", phone, "ArtistDescription", artistDescription,
                "AvatarFileURL", avatarFileUrl, "WorkDescription", workDescription, "WorkName", workName,
                "WorkFileURL", workFileUrl, "Type", type, "BusinessLicenseURL", businessLicenseUrl,
                "CategoryID", categoryId);
    }

    public Observable<ArtistStateModel> newApplyArtistInfo() {
        // Client type and token only. The reply is the ArtistStateModel.
        return send(serverAPI.newApplyArtistInfo(CLIENT_TYPE, token()));
    }

    public Observable<ArtistDetailModel> newArtistDetail(String artistId) {
        // artistId travels as a plain argument.
        return send(serverAPI.newArtistDetail(CLIENT_TYPE, token(), artistId));
    }

    public Observable<BaseResponseModel> newGetMyFollowArtistList(int page, int pageSize) {
        // Paging values only. The reply is a bare BaseResponseModel rather than a typed list.
        return send(serverAPI.newGetMyFollowArtistList(CLIENT_TYPE, token(), page, pageSize));
    }

    public Observable<BaseResponseModel> newGetMakeNfts(MakeNftsParams params) {
        // MakeNftsParams is sent whole as JSON through ServerAPI.newGetMakeNftsAudioOrVideo.
        return send(serverAPI.newGetMakeNftsAudioOrVideo(CLIENT_TYPE, token(), json(params)));
    }

    public Observable<BaseResponseModel> newGetRemakeNfts(ReMakeNftsParams params) {
        // ReMakeNftsParams is sent whole as JSON through ServerAPI.newGetRemakeNftsAudioOrVdieo.
        return send(serverAPI.newGetRemakeNftsAudioOrVdieo(CLIENT_TYPE, token(), json(params)));
    }

    public Observable<RemakeNftDetailModel> newGetRemakeNftsDetail(String id) {
        // The id travels as a plain argument. The reply is a RemakeNftDetailModel.
        return send(serverAPI.newGetRemakeNftsDetail(CLIENT_TYPE, token(), id));
    }

    public Observable<GetVideoIdModel> newUploadResourseReturn(String fileName) {
        // fileName travels as a plain argument. The reply is a GetVideoIdModel.
        return send(serverAPI.newUploadResourseReturn(CLIENT_TYPE, token(), fileName));
    }

    public Observable<BaseResponseModel> followCreator(String userId) {
        // Follow and unfollow both send {"UserId":userId}. Only the endpoint differs.
        return send(serverAPI.followCreator(CLIENT_TYPE, token(), body("UserId", userId)));
    }

    public Observable<BaseResponseModel> cancelFollowCreator(String userId) {
        return send(serverAPI.cancelFollowCreator(CLIENT_TYPE, token(), body("UserId", userId)));
    }

    public Observable<MyCreatorListModel> getFollowList(int page, int pageSize) {
        // Calls ServerAPI.getFollowCreatorList with the paging values.
        return send(serverAPI.getFollowCreatorList(CLIENT_TYPE, token(), page, pageSize));
    }

    public Observable<FansModel> getFansList(int page, int pageSize, String uid) {
        // Token only, with no client type. uid goes after the paging values.
        return send(serverAPI.getFansList(token(), page, pageSize, uid));
    }

    // ---------------------------------------------------------------- cloud files, oss

    public Observable<String[]> deleteCloud(String[] paths) {
        // No Token argument is passed. The paths go as a JSON array, and the reply is parsed as a
        // String[].
        return send(serverAPI.deleteFile(json(paths)));
    }

    public Observable<CloudFileListModel> getCloudList(String dirPath, String continueToken, int pageSize) {
        // No Token argument is passed. dirPath and continueToken go as given, with pageSize last.
        return send(serverAPI.getCloudList(dirPath, continueToken, pageSize));
    }

    public Observable<OssModel> getOssInfo() {
        // Token only, with no client type.
        return send(serverAPI.getOssInfo(token()));
    }

    /**
     * Whole-file GET of the given URL (no range): the file's bytes, not parsed as an envelope. They
     * are read on the io thread, since the finished call closes its stream. fromPageName is the
     * caller's own bookkeeping and is not sent.
     */
    public Observable<byte[]> downloadFile(String fileUrl, String fromPageName) {
        // Not routed through send, because the reply is a raw ResponseBody, not an HttpResult
        // envelope. The interceptor adds the Token only when fileUrl's host is the app's server.
        return serverAPI.downloadFile(null, fileUrl)
                .map(body -> {
                    try {
                        // bytes() loads the whole file into memory, so a large file costs its full
                        // size in heap.
                        return body.bytes();
                    } catch (IOException e) {
                        // Wraps the checked IOException in an unchecked one so it can leave the
                        // lambda and reach onError.
                        throw Exceptions.propagate(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // ---------------------------------------------------------------- settings, help, invite, withdraw

    public Observable<HelperListModel> getHelperList() {
        // Asks for page 1 with 100 entries, so entries past the hundredth are not fetched.
        return send(serverAPI.getHelpList(CLIENT_TYPE, token(), 1, 100));
    }

    public Observable<FeedbackModel> getFeedbackType() {
        // Token only, with no client type.
        return send(serverAPI.getFeedbackType(token()));
    }

    public Observable<BaseResponseModel> addFeedback(int typeId, String content, String picture) {
        // typeId is written as a JSON number. picture is a single string, not a list.
        return send(serverAPI.addFeedback(CLIENT_TYPE, token(), body("TypeID", typeId, "Content", content, "Picture", picture)));
    }

    public Observable<WithdrawInfoModel> getWithdrawInfo() {
        // Client type and token only.
        return send(serverAPI.getWithdrawInfo(CLIENT_TYPE, token()));
    }

    public Observable<BankListModel> getBankList() {
        // Client type and token only.
        return send(serverAPI.getBankList(CLIENT_TYPE, token()));
    }

    public Observable<BaseResponseModel> deleteBank(String id) {
        // The id travels as a plain argument with the token and no client type.
        return send(serverAPI.deleteBank(token(), id));
    }

    public Observable<InviteModel> getInviteList(int page, int pageSize, String phone, int realNameState) {
        // phone and realNameState pass through as given after the paging values.
        return send(serverAPI.getInviteList(token(), page, pageSize, phone, realNameState));
    }

    public Observable<TransDetailModel> getInviteTranDetail(String id) {
        // Calls ServerAPI.getInviteDetail and returns the same TransDetailModel type as
        // getTransDetail.
        return send(serverAPI.getInviteDetail(token(), id));
    }

    public Observable<InviteTransModel> getInviteTranList(int page, int pageSize) {
        // Paging values only, after the token.
        return send(serverAPI.getInviteTranList(token(), page, pageSize));
    }

    public Observable<InviteAmountModel> getInviteAmount() {
        // Token only, with no body.
        return send(serverAPI.getInviteAmount(token()));
    }

    public Observable<BaseResponseModel> sendCashoutCode() {
        // Token only, with no body.
        return send(serverAPI.sendCashoutCode(token()));
    }

    public Observable<BaseResponseModel> withdrawAli(double money, String payPassword, String name,
                                                     String account, String code) {
        // Five fields in this order: Money, PayPassword, Name, Account, Code. withdrawInviteAli
        // sends the same body to a different endpoint.
        return send(serverAPI.withdrawAli(CLIENT_TYPE, token(), body("Money", money, "PayPassword", payPassword,
                "Name", name, "Account", account, "Code", code)));
    }

    public Observable<BaseResponseModel> withdrawInviteAli(double money, String payPassword, String name,
                                                           String account, String code) {
        // Same five fields as withdrawAli, sent to a different endpoint.
        return send(serverAPI.withdrawInviteAli(CLIENT_TYPE, token(), body("Money", money, "PayPassword", payPassword,
                "Name", name, "Account", account, "Code", code)));
    }

    public Observable<BaseResponseModel> withdrawWx(double money, String payPassword, String name, String code) {
        // Unlike the two calls above, the body has no Account field. withdrawInviteWx sends the
        // same four fields to a different endpoint.
        return send(serverAPI.withdrawWx(CLIENT_TYPE, token(), body("Money", money, "PayPassword", payPassword,
                "Name", name, "Code", code)));
    }

    public Observable<BaseResponseModel> withdrawInviteWx(double money, String payPassword, String name, String code) {
        // Same four fields as withdrawWx, sent to a different endpoint.
        return send(serverAPI.withdrawInviteWx(CLIENT_TYPE, token(), body("Money", money, "PayPassword", payPassword,
                "Name", name, "Code", code)));
    }

    // ---------------------------------------------------------------- sign-in points

    public Observable<SignConfigModel> getSignConfig() {
        // The sign-in-points calls pass no client type or Token argument, so any token comes from
        // the interceptor.
        return send(serverAPI.getSignConfig());
    }

    public Observable<IntModel> getSignState() {
        // No arguments at all.
        return send(serverAPI.getSignState());
    }

    public Observable<SignModel> sign() {
        // Because the Observable is cold, each subscription sends its own sign request.
        return send(serverAPI.sign());
    }

    public Observable<TaskListModel> getTaskList() {
        // No arguments at all.
        return send(serverAPI.getTaskList());
    }

    public Observable<Object> getTaskPoint(String id) {
        // Sends {"ID":id} with no Token argument.
        return send(serverAPI.getTaskPoint(body("ID", id)));
    }

    // ---------------------------------------------------------------- subjects

    public Observable<SubjectListModel> getSubjectList(int page, int pageSize, String name) {
        // No Token argument is passed. name goes as a plain filter value.
        return send(serverAPI.getSubjectList(page, pageSize, name));
    }

    public Observable<SubjectDetailModel> getSubjectDetail(String id) {
        // The id travels as a plain argument, with no token.
        return send(serverAPI.getSubjectDetail(id));
    }

    public Observable<NftsDetailModel> getSubjectWorkDetail(String id) {
        // Same id-only shape as getSubjectDetail. The reply is an NftsDetailModel.
        return send(serverAPI.getSubjectWorkDetail(id));
    }

    public Observable<SubjectRecModel> getSubjectRecList(int page, int pageSize, String id) {
        // The id goes last, after the paging values.
        return send(serverAPI.getSubjectRecList(page, pageSize, id));
    }

    /**
     * Page-view count; the caller does not subscribe, so this sends it and ignores the reply.
     */
    public void recordSubjectDetail(String id) {
        // Same pattern as recordNftDetail, but the body key is ID, not NFTID.
        fire(serverAPI.recordSubjectNftDetail(body("ID", id)));
    }

    public Observable<BaseResponseModel> likeSubject(String id) {
        // Sends {"ID":id} with client type and token.
        return send(serverAPI.likeSubject(CLIENT_TYPE, token(), body("ID", id)));
    }

    public Observable<BaseResponseModel> cancelLikeSubject(String id) {
        // Same {"ID":id} body as likeSubject, sent to a different endpoint.
        return send(serverAPI.cancelLikeSubject(CLIENT_TYPE, token(), body("ID", id)));
    }

    public Observable<BaseResponseModel> collectSubject(String id) {
        // Sends {"ID":id} with client type and token.
        return send(serverAPI.collectSubject(CLIENT_TYPE, token(), body("ID", id)));
    }

    public Observable<BaseResponseModel> cancelCollectSubject(String id) {
        // Unlike collectSubject, the id travels as a plain argument, not a body.
        return send(serverAPI.cancelCollectSubject(CLIENT_TYPE, token(), id));
    }

    /**
     * /api/app/subject/works/list (IssueState, SubjectId).
     */
    public Observable<SubjectWorkListModel> getSubjectWorkList(int page, int pageSize, int issueState, String subjectId) {
        // Both this and getUserSubject call overloads named getUserSubjectList. This one passes no
        // client type or token.
        return send(serverAPI.getUserSubjectList(page, pageSize, issueState, subjectId));
    }

    /**
     * /api/app/artist/subject/works/list (UserId).
     */
    public Observable<SubjectWorkListModel> getUserSubject(int page, int pageSize, String userId) {
        // The other overload, with client type and token and a userId instead of issueState and
        // subjectId.
        return send(serverAPI.getUserSubjectList(CLIENT_TYPE, token(), page, pageSize, userId));
    }

    // ---------------------------------------------------------------- compose (merge) tasks

    public Observable<Object> mergeSubmit(String verifyCode, String taskId, MaterialMergeRequest request) {
        // Changes the caller's request object in place, so after this call the same instance
        // carries these values.
        request.setVerifyCode(verifyCode);
        request.setID(taskId);
        // Serialized only after both setters run, so the body already holds the code and task id.
        return send(serverAPI.mergeSubmit(json(request)));
    }

    public Observable<ComposeMaterialModel> getComposeMaterial(String taskId) {
        // taskId travels as a plain argument, with no Token argument.
        return send(serverAPI.getComposeMaterial(taskId));
    }

    public Observable<ComposeTaskModel> getComposeTask(String taskId) {
        // Same id-only shape as getComposeMaterial.
        return send(serverAPI.getComposeTask(taskId));
    }

    public Observable<NftComposeTaskModel> appMergeTaskProgressing(int page, int pageSize) {
        // Token only. The three merge-task lists share the paging arguments and the
        // NftComposeTaskModel reply.
        return send(serverAPI.appMergeTaskProgressing(token(), page, pageSize));
    }

    public Observable<NftComposeTaskModel> appMergeTaskFinish(int page, int pageSize) {
        return send(serverAPI.appMergeTaskFinish(token(), page, pageSize));
    }

    public Observable<NftComposeTaskModel> appMergeTaskFinishRecord(int page, int pageSize) {
        return send(serverAPI.appMergeTaskFinishRecord(token(), page, pageSize));
    }

    public Observable<NftComFinishTaskDetailsModel> appMergeTaskFinishRecordDetail(String id) {
        // The id travels as a plain argument with the token.
        return send(serverAPI.appMergeTaskFinishRecordDetail(token(), id));
    }

    // ---------------------------------------------------------------- rankings

    public Observable<NftRankModel> getNftRankList(int page, int pageSize, int type) {
        // No Token argument is passed. type goes through as given.
        return send(serverAPI.getNftRankList(page, pageSize, type));
    }

    public Observable<UserRankModel> getCollectorRankList(int page, int pageSize, int type) {
        // Calls ServerAPI.getCollectRankList. The creator ranking below calls getCreateRankList.
        return send(serverAPI.getCollectRankList(page, pageSize, type));
    }

    public Observable<UserRankModel> getCreatorRankList(int page, int pageSize, int type) {
        // Same argument shape as the collector ranking, sent to a different endpoint.
        return send(serverAPI.getCreateRankList(page, pageSize, type));
    }

    // ---------------------------------------------------------------- moments (social)

    public Observable<SocialListModel> getSocialRecList(int page, int pageSize, int isOfficial, int orderType, int momentType) {
        // The moment lists here pass no client type or Token argument and rely on the interceptor.
        return send(serverAPI.getSocialRecList(page, pageSize, isOfficial, orderType, momentType));
    }

    public Observable<SocialListModel> searchMomentList(int page, int pageSize, String keyword) {
        // keyword goes as given, after the paging values.
        return send(serverAPI.searchMomentList(page, pageSize, keyword));
    }

    public Observable<SocialListModel> getMomentsUnderTopic(int page, int pageSize, String topicId, int orderType) {
        // topicId and orderType go after the paging values.
        return send(serverAPI.getMomentsUnderTopic(page, pageSize, topicId, orderType));
    }

    public Observable<SocialListModel> getSocialFollowList(int page, int pageSize) {
        // Paging values only.
        return send(serverAPI.getSocialFollowList(page, pageSize));
    }

    public Observable<SocialListModel> getSoicalMyPublishList(int page, int pageSize) {
        // Calls ServerAPI.getSocialMyPublishList.
        return send(serverAPI.getSocialMyPublishList(page, pageSize));
    }

    public Observable<SocialListModel> getSoicalUserPublishList(int page, int pageSize, String userId) {
        // Calls ServerAPI.getSocialUserPublishList with userId last.
        return send(serverAPI.getSocialUserPublishList(page, pageSize, userId));
    }

    public Observable<Object> likeSocialMoment(String momentId) {
        // Sends {"ID":momentId} with no client type or Token argument.
        return send(serverAPI.likeSocialMoment(body("ID", momentId)));
    }

    public Observable<Object> addShareCount(String momentId) {
        // Same {"ID":momentId} body as likeSocialMoment, sent to a different endpoint.
        return send(serverAPI.addShareCount(body("ID", momentId)));
    }

    public Observable<DotModel> getFollowDot() {
        // No arguments. The reply is a DotModel.
        return send(serverAPI.getFollowDot());
    }

    public Observable<MomentCommentModel> appMomentCommentList(int page, int pageSize, String postMomentId,
                                                               String commentId, int createdSort) {
        // commentId and createdSort pass through unchanged, after the moment id.
        return send(serverAPI.appMomentCommentList(page, pageSize, postMomentId, commentId, createdSort));
    }

    /**
     * Values as the screens pass them: moment id, id of the comment replied to ("" for none), text.
     */
    public Observable<BaseResponseModel> appMomentComment(String postMomentId, String commentId, String content) {
        // Unlike the moment lists, this passes client type and token explicitly.
        return send(serverAPI.appMomentComment(CLIENT_TYPE, token(),
                body("PostMomentId", postMomentId, "CommentId", commentId, "Content", content)));
    }

    public Observable<SocialListModel.ListDTO> appMomentDetail(String id) {
        // The reply type is SocialListModel.ListDTO, the same shape as one entry of the moment
        // lists.
        return send(serverAPI.appMomentDetail(CLIENT_TYPE, token(), id));
    }

    public Observable<BaseResponseModel> appMomentCreate(String content, List<String> pictures, List<String> topicIds) {
        // Content, pictures and topic ids are wrapped in AppMomentCreateRequest and serialized
        // under its field names, with both lists written as JSON arrays.
        return send(serverAPI.appMomentCreate(CLIENT_TYPE, token(), json(new AppMomentCreateRequest(content, pictures, topicIds))));
    }

    public Observable<NftMomentTopicListModel> appMomentTopicList() {
        // Client type and token only.
        return send(serverAPI.appMomentTopicList(CLIENT_TYPE, token()));
    }
}
