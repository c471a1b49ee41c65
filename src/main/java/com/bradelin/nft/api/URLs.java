/*
 * Collects the backend's addresses as public string constants: three base addresses, an image
 * host, a document library host, the absolute WeChat OAuth2 token address, and about two hundred
 * REST paths grouped loosely by feature (login and SMS, wallet and withdrawal, payment, NFT
 * publishing and trading, subjects, social moments, storage, rankings). The class has no methods
 * or mutable state, so nothing here joins a base address to a path. Because every field is a
 * static final String literal, Java inlines each value into the classes that read it at compile
 * time, so changing a value here takes effect only after those classes are recompiled too.
 */
package com.bradelin.nft.api;

public class URLs {
    /**
     * Holds the same literal as BASE_URL_FORMAL rather than BASE_URL_DEBUG, but as a separate
     * literal, so editing BASE_URL_FORMAL later will not move BASE_URL with it.
     */
    public static final String BASE_URL = "https://api.example:8443";
    /**
     * Uses plain HTTP and its own port, unlike the HTTPS formal address, so requests sent against
     * this base travel without TLS.
     */
    public static final String BASE_URL_DEBUG = "http://203.0.113.10:9777";
    public static final String BASE_URL_FORMAL = "https://api.example:8443";
    /**
     * An absolute address on the public WeChat OAuth2 service, where an authorization code is
     * exchanged for an access token; unlike the relative paths below it, it must not be appended
     * to one of the base addresses.
     */
    public static final String WECHAT_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * A system property of this name points the WeChat token exchange at another address than
     * WECHAT_TOKEN.
     */
    public static final String WECHAT_TOKEN_PROPERTY = "nft.wechat.token.url";

    /**
     * From here on, nearly every value is a path that starts with a slash and is relative to a
     * base address; this one and BIND_PHONE form the WeChat sign-in pair, login first, then phone
     * binding.
     */
    public static final String GET_WX_TOKEN = "/api/app/user/login/wechat";
    public static final String BIND_PHONE = "/api/app/user/signin/wechat";
    public static final String SEND_VERIFY_CODE_CHECK = "/api/app/sms/verify-code/signin-wechat";// 微信绑定发送验证码
    public static final String SEND_VERIFY_CODE = "/api/app/sms/verify-code";// 普通发送验证码
    /**
     * CHECK_VERIFY_CODE sits beside two different send-code paths; it is the only plain check path
     * in this group, and both send paths live under /api/app/sms/verify-code.
     */
    public static final String CHECK_VERIFY_CODE = "/api/app/sms/check-verify-code";
    public static final String REGIST = "/api/app/user/signup/phone-code";
    public static final String LOGIN_BY_SMS = "/api/app/user/signin/phone-code";
    public static final String LOGIN_BY_PSW = "/api/app/user/signin/phone-password";
    public static final String RESET_LOGIN_PASSWORD = "/api/app/user/me/sign-password/reset-by-phone";
    /**
     * Unbinding carries a v2 segment while binding on the next line does not; the version segment
     * is part of each literal, so the two paths cannot be built from one shared prefix.
     */
    public static final String UNBIND_WX = "/api/app/v2/user/me/wechat/unbind";
    public static final String BIND_WX = "/api/app/user/me/wechat/bind";
    public static final String USER_EXIST = "/api/app/user/does-phone-exist";
    public static final String SET_PASSWORD = "/api/app/user/sign-password/phone";
    public static final String EXIT_LOGIN = "/api/app/user/me/signout";
    public static final String GET_UNBIND_CODE = "/api/app/sms/verify-code/unbound_wechat";
    public static final String GET_USER_BOUGHT = "/api/app/nft/mynfts";
    public static final String GET_TRANSACTION_RECORD = "/api/app/pay/bill/list";
    public static final String GET_INVITE_AMOUNT = "/api/app/user/me/invite/amount";
    public static final String GET_INVITE_LIST = "/api/app/user/me/invite/list";
    public static final String GET_INVITE_TRANS = "/api/app/user/me/invite/transactions";
    public static final String GET_INVITE_DETAIL = "/api/app/user/me/invite/bill/detail";
    public static final String GET_WITHDRAW_INFO = "/api/app/user/me/withdraw/info";
    public static final String WITHDRAW_ADD = "/api/app/user/me/withdraw/add";
    /**
     * The plain and invite withdrawals each have WeChat and Alipay variants under
     * /user/me/v2/withdraw, the invite pair adding an invite segment before the channel name.
     */
    public static final String WITHDRAW_WX = "/api/app/user/me/v2/withdraw/wechat";
    public static final String WITHDRAW_ALI = "/api/app/user/me/v2/withdraw/alipay";
    public static final String WITH_DRAW_INVITE_WX = "/api/app/user/me/v2/withdraw/invite/wechat";
    public static final String WITH_DRAW_INVITE_ALI = "/api/app/user/me/v2/withdraw/invite/alipay";
    public static final String GET_TRANSACTION_STATE = "/api/app/pay/bill/detail";
    public static final String CHANGE_PSW_BY_OLD = "/api/app/user/me/sign-password/reset";
    public static final String GET_MALL_OR_SEARCH_LIST = "/api/app/mall/mall-list";
    public static final String GET_SEARCH_OPTION = "/api/app/mall/search-option";
    public static final String GET_BANNER_DATA = "/api/app/banner/list";
    public static final String GET_SIGN_STATE = "/api/app/points/check/sign";
    public static final String SIGN = "/api/app/points/sign";
    public static final String GET_TASK_LIST = "/api/app/points/task/list";
    public static final String POINT_CONFIG = "/api/app/points/config";
    public static final String GET_TASK_POINT = "/api/app/points/draw";
    public static final String GET_POINT_RECORD_LIST = "/api/app/points/record/list";
    public static final String GET_GIFT_INFO = "/api/app/flow/give/check";
    public static final String FLOW_CHANGE_SEENTYPE = "/api/app/flow/change/seenType";
    public static final String GET_GIFT_SEND_LIST = "/api/app/give/record/send-list";
    public static final String GET_GIFT_RECEIVE_LIST = "/api/app/give/record/get-list";
    public static final String GET_GIFT_CODE = "/api/app/sms/verify-code/give";
    public static final String CONFIRM_GIFT_TO = "/api/app/flow/give/create";
    public static final String GET_SQUARE_LIST = "/api/app/square/index-list";
    public static final String GET_HOME_ARTISTS = "/api/app/square/artist-list";
    /**
     * Differs from GET_SQUARE_LIST only by the v2 segment; both stay defined, so callers pick a
     * version by which constant they name.
     */
    public static final String GET_NEW_SQUARE = "/api/app/v2/square/index-list";
    public static final String GET_TRANSACTION_DETAIL = "/api/app/pay/nft/transactions/list";
    public static final String GET_COMPOSE_MATERIAL = "/api/app/merge/task/material/list";
    public static final String MERGE_SUBMIT = "/api/app/merge/submit";
    public static final String GET_COMPOSE_TASK_DETAIL = "/api/app/merge/task/detail";
    public static final String GET_HELPER_LIST = "/api/app/help/list";
    public static final String GET_FEEDBACK_TYPE = "/api/app/help/feedback/type";
    public static final String ADD_FEEDBACK = "/api/app/v2/help/feedback/add";
    public static final String GET_ME_EXTRA_INFO = "/api/app/user/me/usercenter";
    public static final String GET_FANS_LIST = "/api/app/user/me/fans/list";
    /**
     * Three families of payment paths follow: wallet top-ups under /pay/topup, single-item
     * purchases under /flow/buy, and subject purchases under /v3/nft/subject/buy, each split by
     * payment channel in the last segment.
     */
    public static final String UNIONPAY_PAY = "/api/app/pay/topup/unionpay";
    public static final String ALI_PAY = "/api/app/pay/topup/alipay";
    public static final String WX_PAY = "/api/app/pay/topup/wxpay";
    public static final String BUY_Ali = "/api/app/flow/buy/alipay";
    public static final String BUY_UNIONPAY = "/api/app/flow/buy/unionpay";
    public static final String BUY_WX = "/api/app/flow/buy/wxpay";
    public static final String BUY_Ali_SUBJECT = "/api/app/v3/nft/subject/buy/alipay";
    public static final String BUY_UNIONPAY_SUBJECT = "/api/app/v3/nft/subject/buy/unionpay";
    public static final String BUY_BALANCE_SUBJECT = "/api/app/v3/nft/subject/buy/balance";
    public static final String BUY_WX_SUBJECT = "/api/app/v3/nft/subject/buy/wxpay";

    /**
     * Ends with a trailing slash, unlike the other base addresses, so a file name appended to it
     * needs no leading slash of its own.
     */
    public static final String BASE_URL_IMGS = "http://images.example/";
    public static final String BASE_URL_DOC = "http://203.0.113.20:57487";//文档库地址

    public static final String GET_BANK_LIST = "/api/app/user/me/userbank/lists";
    public static final String ADD_BANK_CARD = "/api/app/user/me/userbank/add";
    public static final String EDIT_BANK_CARD = "/api/app/user/me/userbank/edit";
    public static final String BANK_DELETE = "/api/app/user/me/userbank/delete";
    public static final String GET_BANLANCE = "/api/app/pay/me/balance";
    public static final String TRANSACTION_RECORD = "/api/app/pay/transactions/list";
    public static final String SET_PSW_FRIST = "/api/app/user/me/sign-password/first";
    public static final String RESET_PAY_PASSWORD = "/api/app/pay/password/phone";
    /**
     * These three use lowerCamel names unlike the rest of the class; RESET_PAY_PASSWORD above
     * resets by phone, while resetPayPassword resets through /pay/password/reset.
     */
    public static final String resetPayPassword = "/api/app/pay/password/reset";
    public static final String setPayPassword = "/api/app/pay/password/first";
    public static final String checkPayPassword = "/api/app/pay/password/check";
    public static final String EDIT_DESCRIPTION = "/api/app/user/me/description";
    public static final String APPLY_TOBE_ARTIST = "/api/app/artist";
    public static final String GET_ARTIST_STATE = "/api/app/artist/detail";
    /**
     * Holds the same path as NEW_ARTIST_DETAIL; the two are independent literals, so changing one
     * leaves the other pointing at the old address.
     */
    public static final String GET_CREATOR_INFO = "/api/app/artist/info";
    public static final String GET_CREATOR_TOP = "/api/app/square/artist-top";
    public static final String GET_NFT_TOP = "/api/app/square/nft-top";
    public static final String ART_PUBLISH = "/api/app/nft/release";
    public static final String GET_USER_COLUMN = "/api/app/artist/column";
    public static final String GET_CSGY = "/api/app/config/csgy";
    public static final String GET_CONFIG_VALUE = "/api/app/config/kv";
    public static final String GET_EVIDENCE_LIST = "/api/app/evidence/me/list";
    public static final String EVI_TO_CAST = "/api/app/nft/evidence-to-casting";
    public static final String EVI_DETAIL = "/api/app/evidence/detail";
    public static final String EVI_DELETE = "/api/app/evidence/delete";
    public static final String GET_USER_HOME_PAGE = "/api/app/artist/home-page";
    /**
     * The like and collection paths here repeat, value for value, in NEW_PRISE_NFTS through
     * NEW_COLLECT_NFTS_LIST further down; an edit to one set has to be mirrored in the other.
     */
    public static final String LIKE_NFT = "/api/app/nft/like";
    public static final String CANCEL_LIKE_NFT = "/api/app/nft/like/cancel";
    public static final String COLLECT_NFT = "/api/app/nft/collection";
    public static final String CANCEL_COLLECT_NFT = "/api/app/nft/collection/cancel";
    public static final String MY_LIKE_LIST = "/api/app/nft/like/list";
    public static final String MY_COLLECT_LIST = "/api/app/nft/collection/list";
	/**
	 * Same path as MY_BUY_NFT further down.
	 */
	public static final String MY_NFT_BOUGHT = "/api/app/nft/me/buy";// 我买下的nft
    public static final String NEW_GET_FILE_RESOURCE = "/api/app/nft/source-file";
    /**
     * Both release constants share one v2 path, and the re-release pair further down does the
     * same, so audio, video and picture uploads go to one address; any difference between them has
     * to come from the request body.
     */
    public static final String NEW_MAKE_NFTS_AUDIO_OR_VIDEO = "/api/app/v2/nft/release";
    public static final String NEW_MAKE_NFTS_PICTURE = "/api/app/v2/nft/release";
    public static final String EDIT_USER_BIND_PHONE = "/api/app/user/me/phone";
    public static final String VERIFIED_USER_BIND_PHONE = "/api/app/user/me/phone/check";
    public static final String SEND_SMS_TO_BIND_PHONE = "/api/app/user/me/sms/verify-code";
    public static final String VERIFIED_USER_BIND_PHONE_SMS = "/api/app/user/me/sms/check-verify-code";
    public static final String VERIFIED_USER_PSW = "/api/app/user/me/sign-password/check";
    public static final String NEW_APPLY_ARTIST = "/api/app/v2/artist/apply";
    public static final String NEW_ARTIST_DETAIL = "/api/app/artist/info";
    public static final String NEW_APPLY_ARTIST_INFO = "/api/app/artist/apply/detail";
    public static final String USER_INFO = "/api/app/user/me/info";
    /**
     * USER_REALNAME_FACE and GETUSER_ME_REALNAME_FACE on the next lines hold the same path, so any
     * get-versus-submit distinction has to come from the HTTP method the caller uses.
     */
    public static final String SET_USER_AVATAR = "/api/app/v2/user/me/avatar";
    public static final String USER_REALNAME_FACE = "/api/app/v2/user/me/realname/face";
    public static final String GETUSER_ME_REALNAME_FACE = "/api/app/v2/user/me/realname/face";
    public static final String NEW_REMAKE_NFTS_AUDIO_OR_VIDEO = "/api/app/v2/nft/re-release";
    public static final String NEW_REMAKE_NFTS_PICTURE = "/api/app/v2/nft/re-release";
    public static final String NEW_GET_REMAKE_NFT_DETAIL = "/api/app/nft/re-release/detail";
    public static final String NEW_PRISE_NFTS = "/api/app/nft/like";
    public static final String NEW_CANCLE_PRISE_NFTS = "/api/app/nft/like/cancel";
    public static final String NEW_PRISE_NFTS_LIST = "/api/app/nft/like/list";
    public static final String NEW_COLLECT_NFTS = "/api/app/nft/collection";
    public static final String NEW_CANCLE_COLLECT_NFTS = "/api/app/nft/collection/cancel";
    public static final String NEW_COLLECT_NFTS_LIST = "/api/app/nft/collection/list";
    public static final String NEW_APPLY_AGAIN_ARTIST = "/api/app/v2/artist/reapply";
    public static final String NEW_FOLLOW_ARTIST = "/api/app/artist/follow";
    public static final String NEW_CANCLE_FOLLOW_ARTIST = "/api/app/artist/cancel/follow";
    public static final String NEW_MY_NFTS_LIST = "/api/app/flow/me/nft/list";
    /**
     * The flow sell paths here are distinct from CREATE_SELL and CANCEL_SELL under /api/app/sell
     * further down; both sets are live constants.
     */
    public static final String NEW_SELL_MY_NFTS = "/api/app/flow/sell/create";
    public static final String NEW_CANCLE_SELL_MY_NFTS = "/api/app/flow/sell/cancel";
    public static final String NEW_DELETE_MY_NFTS = "/api/app/flow/sell/delete";
    public static final String NEW_GOODS_PART_INFO = "/api/app/nft/cert/detail";
    public static final String NEW_UPLOAD_RESOURSE_RETURN = "/api/app/vod/upload/certificate";
    public static final String NEW_MY_ORDER_LIST = "/api/app/flow/me/order/list";
    public static final String NEW_MY_ORDER_OR_NFTS_DETAIL = "/api/app/flow/detail";
    public static final String GET_RECOMMAND_LIST = "/api/app/flow/detail/flowreclist";
    public static final String NEW_RESELL_MY_ORDER = "/api/app/flow/resell/create";
    public static final String NEW_CANCLE_MY_ORDER = "/api/app/flow/resell/cancel";
    public static final String NEW_BUY_NFTS_PAY = "/api/app/flow/buy/balance";
    public static final String NEW_MY_FOLLOW_ARTIST_LIST = "/api/app/artist/follow/list";
    public static final String NEW_GET_ARTIST_INFO = "/api/app/artist/privacy";
    /**
     * Same path as CANCEL_ORDER_PAY further down.
     */
    public static final String ORDER_CANCLE = "/api/app/order/cancel";
    public static final String ORDER_DELETE = "/api/app/order/delete";
    public static final String SYSTEM_KEY_DATA = "/api/app/system/setting/value";
    public static final String RECORD_NFT_DETAIL = "/api/app/nft/pageviews";
    public static final String ADD_SHARE_COUNT = "/api/app/moment/share";
    /**
     * The three constants from here through BUY_UNIONPAY_SUBJECT_HUIFU are ada/alipay variants of
     * top-up, flow buy and subject buy, each inserting an ada segment before the channel.
     */
    public static final String ALI_PAY_HUIFU = "/api/app/pay/topup/ada/alipay";
    public static final String BUY_UNIONPAY_HUIFU = "/api/app/flow/buy/ada/alipay";
    public static final String BUY_UNIONPAY_SUBJECT_HUIFU = "/api/app/v3/nft/subject/buy/ada/alipay";
    public static final String PAY_SAND_UNION_ORDER = "/api/app/pay/sand/union/order";
    public static final String PAY_SAND_UNION_ORDER_HUIFU = "/api/app/pay/sand/ada/order";
    /**
     * Only an Android newest-version path is defined; nothing in this class selects a platform.
     */
    public static final String GET_NEWEST_VERSION = "/api/app/version/android/newest";
    public static final String GET_SUBJECT_DETAIL = "/api/app/subject/detail";
    public static final String GET_SUBJECT_WORK_DETAIL = "/api/app/subject/works/detail";
    public static final String GET_SUBJECT_WORK_LIST = "/api/app/subject/works/list";
    public static final String GET_SUBJECT_RECOMMEND_LIST = "/api/app/subject/works/detail/reclist";
    public static final String GET_SUBJECT_LIST = "/api/app/subject/list";
    /**
     * APP_SPACE_3D_SWITCH extends this path with a /switch segment.
     */
    public static final String API_APP_SPACE_3D = "/api/app/space/3d";


    public static final String APP_SPACE_3D_SWITCH = "/api/app/space/3d/switch";
    public static final String LIKE_SUBJECT = "/api/app/subject/like";
    public static final String CANCEL_LIKE_SUBJECT = "/api/app/subject/like/cancel";
    public static final String DELETE_CLOUD_FILE = "/api/app/oss/smartcloud/rm";
    /**
     * The two STS paths share the /api/app/oss/sts prefix, and the smartcloud rm and ls paths
     * share /api/app/oss/smartcloud.
     */
    public static final String STS_TOKEN = "/api/app/oss/sts/token";
    public static final String BUCKET_INFO = "/api/app/oss/sts/bucket-info";
    public static final String GET_USER_SUBJECT_WORK = "/api/app/artist/subject/works/list";
    public static final String RECORD_SUBJECT_NFT_DETAIL = "/api/app/subject/works/pageviews";
    public static final String COLLECT_SUBJECT = "/api/app/subject/collection";
    public static final String CANCEL_COLLECT_SUBJECT = "/api/app/subject/collection/cancel";
    public static final String GET_CLOUD_LIST = "/api/app/oss/smartcloud/ls";
    public static final String GET_SOCIAL_REC_LIST = "/api/app/moment/list";
    public static final String GET_SOCIAL_FOLLOW_LIST = "/api/app/moment/list/follow";
    public static final String LIKE_SOCIAL_MOMENT = "/api/app/moment/like";
    public static final String GET_MY_SOCIAL_PUBLISH_LIST = "/api/app/moment/list/me";
    public static final String GET_SOCIAL_FOLLOW_DOT = "/api/app/moment/follow/up";
    public static final String GET_USER_SOCIAL_PUBLISH_LIST = "/api/app/moment/list/user";
    /**
     * The spelling CREATEOR belongs to the constant names only; the paths end in /follow and
     * /cancel/follow under /user/me.
     */
    public static final String FOLLOW_CREATEOR = "/api/app/user/me/follow";
    public static final String FOLLOW_CREATOR_LIST = "/api/app/user/me/follow/list";
    public static final String CANCEL_FOLLOW_CREATEOR = "/api/app/user/me/cancel/follow";
    public static final String APP_MOMENT_COMMENT_LIST = "api/app/moment/comment/list";
    public static final String APP_MOMENT_COMMENT = "api/app/moment/comment";
    public static final String APP_MOMENT_DETAIL = "api/app/moment/detail";
    public static final String APP_MERGE_TASK_PROGRESSING = "api/app/merge/task/progressing";
    public static final String APP_MERGE_TASK_FINISH = "api/app/merge/task/finish";
    public static final String APP_MERGE_TASK_FINISH_RECORD = "api/app/merge/task/finish/record";
    public static final String APP_MOMENT_CREATE = "/api/app/moment/create";
    public static final String APP_MERGE_TASK_FINISH_RECORD_DETAIL = "/api/app/merge/task/finish/record/detail";
    public static final String APP_MOMENT_TOPIC_LIST = "api/app/moment/topic/list";
    public static final String GET_MOMENT_UNDER_TOPIC = "/api/app/moment/list/topic";
    public static final String ADD_SHARE_NUM = "/api/app/share/report";
    public static final String CREATE_ORDER = "/api/app/order/create";
    /**
     * Subject purchase by balance takes two paths under v4: the first creates the order, and the
     * second appends -pay to the same path for payment, unlike the single v3 BUY_BALANCE_SUBJECT.
     */
    public static final String CREATE_ORDER_BALANCE_SUBJECT = "/api/app/v4/nft/subject/buy/balance";//购买订单
    public static final String PAY_ORDER_BALANCE_SUBJECT = "/api/app/v4/nft/subject/buy/balance-pay";//用余额支付订单
    public static final String PAY_BANLANCE = "/api/app/order/pay/balance";//余额支付

    /**
     * These three share the /api/app/sell prefix; EDIT_MY_NFT below also sits under it and changes
     * a price at /sell/price.
     */
    public static final String CREATE_SELL = "/api/app/sell/create";
    public static final String CANCEL_SELL = "/api/app/sell/cancel";
    public static final String MY_SELL_LIST = "/api/app/sell/me/list";

    public static final String MY_BUY_NFT = "/api/app/nft/me/buy";
    public static final String MY_NFT_CREATOR = "/api/app/nft/me/release";
    /**
     * The cash-out code is sent through the shared SMS verify-code path with a withdrawal segment,
     * alongside the give and signin-wechat variants above.
     */
    public static final String SEND_CASH_OUT_CODE = "/api/app/sms/verify-code/withdrawal";
    public static final String CANCEL_ORDER_PAY = "/api/app/order/cancel";
    public static final String EDIT_MY_NFT = "/api/app/sell/price";
    /**
     * All three ranking paths share /api/app/top-rank and differ only in their last segment.
     */
    public static final String GET_RANK_COLLECTOR = "/api/app/top-rank/top-collectList";
    public static final String GET_RANK_NFT = "/api/app/top-rank/top-pularityList";
    public static final String GET_RANK_CREATOR = "/api/app/top-rank/top-createList";
    /**
     * The realname check and submit paths here have no version segment and sit beside the v2 face
     * paths defined earlier, which are separate literals.
     */
    public static final String REAL_NAME_CHECK = "/api/app/user/me/realname/check";
    public static final String REAL_NAME_SUBMIT = "/api/app/user/me/realname/submit";
    /**
     * Lists an artist's NFTs under /api/app/artist, separate from the subject works list for an
     * artist defined earlier under /artist/subject.
     */
    public static final String GET_NFTS_OF_ARTISTS = "/api/app/artist/nft/list";
}
