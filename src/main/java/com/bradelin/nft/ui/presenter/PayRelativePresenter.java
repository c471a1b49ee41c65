/*
 * Starts payments for orders and "subject" transfers through WeChat Pay, Alipay and two unionpay
 * routes, and reports the results to two optional view callbacks. Callers usually enter through
 * commonPay or commonPaySubject, which choose a route from buyType. The wx and ali routes first
 * ask the server for pay data, then pass the result on to wxPay or aliPay. The String overloads of
 * those methods hand the data to the WeChat SDK, or run the Alipay SDK on a worker thread whose
 * result comes back through mHandler and is broadcast on EventBus. The unionpay routes return the
 * server's PayModel straight to mIPayRelativeUnionpayView. Several subject requests send
 * themselves again when the server answers with ApiException code "30000".
 */
package com.bradelin.nft.ui.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.api.ApiException;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.BasePresenter;
import com.bradelin.nft.base.PayResult;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.constants.Constant;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.ui.bean.OrderModel;
import com.bradelin.nft.ui.bean.PayModel;
import com.bradelin.nft.ui.callback.IPayRelativeUnionpayView;
import com.bradelin.nft.ui.callback.IPayRelativeView;
import com.bradelin.nft.utils.NetworkUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PayRelativePresenter extends BasePresenter {
    /**
     * Receives the pay, balance and order results. It is set through setmIPayRelativeView and
     * stays null until then.
     */
    private IPayRelativeView mIPayRelativeView;
    /**
     * Receives the results of the unionpay methods and paySandUnionOrder. It is set through
     * setmIPayRelativeUnionpayView.
     */
    private IPayRelativeUnionpayView mIPayRelativeUnionpayView;

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the presenter, which must therefore be a Looper thread such as the main
     * thread. Only message 1, which aliPay(String) sends, is handled. A success posts an
     * EventBusBean with "APY_SUCCESS", and every other status posts one with "cancel".
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // The unchecked cast relies on aliPay(String) putting the Map returned by
                    // payV2 into msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.showToastShort("支付成功！");
                        EventBusBean bean = new EventBusBean(0, "APY_SUCCESS", "");
                        EventBus.getDefault().post(bean);

                    } else {
                        ToastUtils.showToastShort("支付失败！");
                        EventBusBean bean = new EventBusBean(0, "cancel", "");
                        EventBus.getDefault().post(bean);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public PayRelativePresenter(Context context) {
        super(context);
    }

    public void setmIPayRelativeView(IPayRelativeView mIPayRelativeView) {
        this.mIPayRelativeView = mIPayRelativeView;
    }

    public void setmIPayRelativeUnionpayView(IPayRelativeUnionpayView mIPayRelativeUnionpayView) {
        this.mIPayRelativeUnionpayView = mIPayRelativeUnionpayView;
    }

    /**
     * Asks the server for Alipay pay data for the amount and passes the PayModel to
     * onAliPaySuccess. On failure, the base subscriber's handling runs first and then
     * onAliPayError receives the message. This overload does not launch the Alipay SDK;
     * aliPay(String) does.
     */
    public void aliPay(double price) {
        mRequestClient.aliPay(price).subscribe(new ProgressSubscriber<PayModel>(mContext, true) {

            @Override
            public void onNext(PayModel payModel) {
                if (mIPayRelativeView != null) {
                    mIPayRelativeView.onAliPaySuccess(payModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mIPayRelativeView != null) {
                    mIPayRelativeView.onAliPayError(e.getMessage());
                }
            }
        });
    }

    /**
     * Works like aliPay(double), but uses the WeChat endpoint and the onWxPay callbacks. It does
     * not contact the WeChat SDK; wxPay(String) does.
     */
    public void wxPay(double price) {
        mRequestClient.wxPay(price).subscribe(new ProgressSubscriber<PayModel>(mContext, true) {

            @Override
            public void onNext(PayModel payModel) {
                if (mIPayRelativeView != null) {
                    mIPayRelativeView.onWxPaySuccess(payModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (mIPayRelativeView != null) {
                    mIPayRelativeView.onWxPayError(e.getMessage());
                }
            }
        });
    }

    /**
     * Only success reaches the view. Failures get ProgressSubscriber's default onError, because
     * onError is not overridden here.
     */
    public void getBalance() {
        mRequestClient.getBalance().subscribe(new ProgressSubscriber<BalanceModel>(mContext, false) {

            @Override
            public void onNext(BalanceModel balanceModel) {
                if (mIPayRelativeView != null) {
                    mIPayRelativeView.onGetBalanceSuccess(balanceModel);
                }
            }
        });
    }

    /**
     * Success and failure are both reported, through onNewBuyNftsPaySuccess and
     * onNewBuyNftsPayError.
     */
    public void buyNft(String cardId, String transferNo) {
        mRequestClient.newBuyNftsPay(cardId, transferNo).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {

            @Override
            public void onNext(BaseResponseModel baseResponseModel) {
                if (mIPayRelativeView != null) {
                    mIPayRelativeView.onNewBuyNftsPaySuccess(baseResponseModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mIPayRelativeView.onNewBuyNftsPayError(e.getMessage());
            }
        });
    }

    /**
     * On success, only the order id and sign from OrderModel go to onCreateOrderSuccess.
     */
    public void createSubjectOrder(String transferNo) {
        mRequestClient.createSubjectOrder(transferNo).subscribe(new ProgressSubscriber<OrderModel>(mContext, true) {
            @Override
            public void onNext(OrderModel orderModel) {
                mIPayRelativeView.onCreateOrderSuccess(orderModel.getOrderId(), orderModel.getSign());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mIPayRelativeView.onNewBuyNftsPayError(e.getMessage());
                // The error is reported to the view first, and then, for code "30000", the same
                // request is sent again with the same transferNo. Each failed retry reports its
                // error again.
                if (e instanceof ApiException) {
                    if ("30000".equals(((ApiException) e).code)) {
                        createSubjectOrder(transferNo);
                    }
                }
            }
        });
    }

    /**
     * Success uses the same onNewBuyNftsPaySuccess callback as buyNft.
     */
    public void paySubjectOrder(String transferNo, String orderId, String tradePassword) {
        mRequestClient.paySubjectOrder(transferNo, orderId, tradePassword).subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, true) {

            @Override
            public void onNext(BaseResponseModel baseResponseModel) {
                if (mIPayRelativeView != null) {
                    mIPayRelativeView.onNewBuyNftsPaySuccess(baseResponseModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only code "3003" reaches the view, as onPayTimeout. Any other error gets only
                // the base handling.
                if (e instanceof ApiException) {
                    if ("3003".equals(((ApiException) e).code)) {
                        mIPayRelativeView.onPayTimeout();
                    }
                }
            }
        });
    }


    /**
     * Fetches WeChat pay data for an existing order and forwards payModel.getResult() to wxPay.
     * Errors are not passed to the view.
     */
    public void wxBuy(String orderId) {
        mRequestClient.wxBuy(orderId).subscribe(new ProgressSubscriber<PayModel>(mContext, true) {
            @Override
            public void onNext(PayModel payModel) {
                if (mIPayRelativeView != null) {
                    wxPay(payModel.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    public void wxBuySubject(String transferNo) {
        mRequestClient.wxBuySubject(transferNo).subscribe(new ProgressSubscriber<PayModel>(mContext, true) {
            @Override
            public void onNext(PayModel payModel) {
                if (mIPayRelativeView != null) {
                    wxPay(payModel.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    // Code "7013" closes the screen. This assumes mContext is a BaseActivity.
                    if ("7013".equals(((ApiException) e).code)) {
                        ((BaseActivity)mContext).finish();
                    }
                }
                // Code "30000" sends the same request again with the same transferNo.
                if (e instanceof ApiException) {
                    if ("30000".equals(((ApiException) e).code)) {
                        wxBuySubject(transferNo);
                    }
                }
            }
        });
    }
    /**
     * Fetches Alipay pay data for an existing order and forwards payModel.getResult() to aliPay.
     * Errors are not passed to the view.
     */
    public void aliBuy(String orderId) {
        mRequestClient.aliBuy(orderId).subscribe(new ProgressSubscriber<PayModel>(mContext, true) {
            @Override
            public void onNext(PayModel payModel) {
                if (mIPayRelativeView != null) {
                    aliPay(payModel.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * The subject version of aliBuy. It sends itself again with the same SellNFTFlowID when the
     * error code is "30000".
     */
    public void aliBuySubjct(String SellNFTFlowID) {
        mRequestClient.aliBuySubject(SellNFTFlowID).subscribe(new ProgressSubscriber<PayModel>(mContext, true) {
            @Override
            public void onNext(PayModel payModel) {
                if (mIPayRelativeView != null) {
                    aliPay(payModel.getResult());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    if ("30000".equals(((ApiException) e).code)) {
                       aliBuySubjct(SellNFTFlowID);
                    }
                }
            }
        });
    }


    /**
     * Routes by buyType: 3 goes to wxBuy, 2 to aliBuy, 4 to unionpayBuy and 5 to unionpayBuyHuiFu.
     * The shared static Constant.isHuiFuState is set before each request, and it is true only for
     * 5. For example, buyType 1 or any other value starts no request and leaves the flag
     * unchanged.
     */
    public void commonPay(String orderId, int buyType, String returnUrl) {
        if (buyType == 3) {
            Constant.isHuiFuState = false;
            wxBuy(orderId);
        } else if (buyType == 2) {
            Constant.isHuiFuState = false;
            aliBuy(orderId);
        } else if (buyType == 4) {
            Constant.isHuiFuState = false;
            unionpayBuy(orderId, returnUrl);
        }else if (buyType == 5) {
            Constant.isHuiFuState = true;
            unionpayBuyHuiFu(orderId, returnUrl);
        }
    }

    /**
     * Uses the same buyType table as commonPay, but calls the subject methods. Here orderId is
     * passed on as their transferNo or SellNFTFlowID.
     */
    public void commonPaySubject(String orderId, int buyType, String returnUrl) {
        if (buyType == 3) {
            Constant.isHuiFuState = false;
            wxBuySubject(orderId);
        } else if (buyType == 2) {
            Constant.isHuiFuState = false;
            aliBuySubjct(orderId);
        } else if (buyType == 4) {
            Constant.isHuiFuState = false;
            unionpayBuySubjct(orderId, returnUrl);
        }else if (buyType == 5) {
            Constant.isHuiFuState = true;
            unionpayBuySubjctHuiFu(orderId, returnUrl);
        }
    }

    /**
     * Runs PayTask.payV2 on a new thread, so the calling thread does not wait for the Alipay flow.
     * It needs mContext to be a BaseActivity. The result map comes back as message 1 to mHandler,
     * so the toast and the EventBus post run on the handler's thread.
     */
    public void aliPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((BaseActivity) mContext);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Expects OrderInfo to be a JSON object with the string keys appId, partnerId, prepayId,
     * nonceStr, timeStamp, packageValue and sign. These are copied into a PayReq and sent through
     * the application's shared IWXAPI.
     */
    public void wxPay(String OrderInfo) {
        IWXAPI msgApi = NftApplication.getInstance().getmWxApi();
        try {
            JSONObject json = new JSONObject(OrderInfo);
            PayReq req = new PayReq();
            req.appId = json.getString("appId");
            req.partnerId = json.getString("partnerId");
            req.prepayId = json.getString("prepayId");
            req.nonceStr = json.getString("nonceStr");
            req.timeStamp = json.getString("timeStamp");
            req.packageValue = json.getString("packageValue");
            req.sign = json.getString("sign");
            msgApi.sendReq(req);
        } catch (JSONException e) {
            // Bad JSON or a missing key ends the method here, after the stack trace is printed. No
            // request is sent and no view is told.
            e.printStackTrace();
        }

    }





    /**
     * Sends the device IP from NetworkUtils along with the return URL. Success goes to
     * unionpayBuySubjctSuccess, and the request is sent again when the error code is "30000".
     */
    public void unionpayBuySubjct(String SellNFTFlowID, String ReturnUrl) {
        mRequestClient.unionpayBuySubjct(SellNFTFlowID, NetworkUtils.getIpAddress(mContext), ReturnUrl).subscribe(new ProgressSubscriber<PayModel>(mContext, true) {
            @Override
            public void onNext(PayModel payModel) {
                if (mIPayRelativeView != null) {
                    mIPayRelativeUnionpayView.unionpayBuySubjctSuccess(payModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    if ("30000".equals(((ApiException) e).code)) {
                        unionpayBuySubjct(SellNFTFlowID, ReturnUrl);
                    }
                }
            }
        });
    }

    /**
     * The order version of unionpayBuySubjct. It has no retry, and errors get only the base
     * handling.
     */
    public void unionpayBuy(String OrderId, String returnUrl) {
        mRequestClient.unionpayBuy(OrderId, NetworkUtils.getIpAddress(mContext), returnUrl).subscribe(new ProgressSubscriber<PayModel>(mContext, true) {
            @Override
            public void onNext(PayModel payModel) {
                if (mIPayRelativeView != null) {
                    mIPayRelativeUnionpayView.unionpayBuySuccess(payModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }

    /**
     * Success is passed to paySandUnionOrderSuccess on the unionpay view. Errors get only the base
     * handling.
     */
    public void paySandUnionOrder(String orderNo){
        mRequestClient.paySandUnionOrder(orderNo).subscribe(
                new ProgressSubscriber<BaseResponseModel>(mContext,true) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        if(mIPayRelativeView!=null){
                            mIPayRelativeUnionpayView.paySandUnionOrderSuccess(baseResponseModel);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }
        );
    }

    /**
     * The HuiFu version of unionpayBuySubjct, with the same IP, return URL and "30000" resend.
     * Success goes to unionpayBuySubjctSuccessHuiFu.
     */
    public void unionpayBuySubjctHuiFu(String SellNFTFlowID, String ReturnUrl) {
        mRequestClient.unionpayBuySubjctHuiFu(SellNFTFlowID, NetworkUtils.getIpAddress(mContext), ReturnUrl).subscribe(new ProgressSubscriber<PayModel>(mContext, true) {
            @Override
            public void onNext(PayModel payModel) {
                if (mIPayRelativeView != null) {
                    mIPayRelativeUnionpayView.unionpayBuySubjctSuccessHuiFu(payModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ApiException) {
                    if ("30000".equals(((ApiException) e).code)) {
                        unionpayBuySubjctHuiFu(SellNFTFlowID, ReturnUrl);
                    }
                }
            }
        });
    }

    /**
     * The HuiFu version of unionpayBuy. Success goes to unionpayBuySuccessHuiFu, and errors get
     * only the base handling.
     */
    public void unionpayBuyHuiFu(String OrderId, String returnUrl) {
        mRequestClient.unionpayBuyHuiFu(OrderId, NetworkUtils.getIpAddress(mContext), returnUrl).subscribe(new ProgressSubscriber<PayModel>(mContext, true) {
            @Override
            public void onNext(PayModel payModel) {
                if (mIPayRelativeView != null) {
                    mIPayRelativeUnionpayView.unionpayBuySuccessHuiFu(payModel);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        });
    }


}
