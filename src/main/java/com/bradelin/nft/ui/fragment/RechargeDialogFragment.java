/*
 * Shows a bottom-anchored recharge dialog where the user picks an amount and a payment channel,
 * then pays through the matching payment SDK or app. Taps and typing set the shared fields
 * selectedNum and payType, and the recharge button passes them to RechargePresenter. The public
 * methods that take order data (aliPay, wxPay, aliPayHuiFu, unionpayPaySuccess) launch the
 * payment. Results come back through mHandler, an EventBus "APY_SUCCESS" event or
 * onActivityResult, and each success path refreshes the balance and dismisses. mActivity must be
 * set in onCreate before onCreateView uses it, and EventBus registration in onCreateView is paired
 * with unregistration in onDestroy.
 */
package com.bradelin.nft.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.adapter.NfrPayMethodAdapter;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.PayResult;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.constants.Constant;
import com.bradelin.nft.ui.activity.HsLagelDetailActivity;
import com.bradelin.nft.ui.bean.BalanceModel;
import com.bradelin.nft.ui.bean.PayMethodModel;
import com.bradelin.nft.ui.bean.PayModel;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.presenter.IpayView;
import com.bradelin.nft.ui.presenter.RechargePresenter;
import com.bradelin.nft.utils.NetworkUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.unionpay.UPPayAssistEx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IpayView so the presenter created in onCreateView can be handed this fragment as its
 * view.
 */
public class RechargeDialogFragment extends DialogFragment implements IpayView {
    private View view;
    private BaseActivity mActivity;
    private RechargePresenter mRechargePresenter;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    /**
     * Empty until the pay-method request returns, and replaced wholesale in getPayMethod; the
     * item-click handler clears default flags across this list.
     */
    private List<PayMethodModel> payMethodModelList = new ArrayList<>();
    private boolean isWxPay = false;
    /**
     * Channel codes dispatched by the recharge button: 2 Alipay, 3 WeChat, 4 cloud flash pay, 5
     * Huifu. The default 2 matches the Alipay row, and getPayMethod may replace it with the first
     * configured method.
     */
    private int payType = 2;
    private final String mMode = "01";
    /**
     * The amount sent to the presenter. Preset rows set 100, 300 or 600, clearing the text field
     * resets it to 100, and a typed number overrides it when the recharge button is pressed.
     */
    private int selectedNum = 100;//默认：100
    /**
     * Written by aliPayHuiFu and unionpayPaySuccess; onActivityResult reads the static
     * Constant.PUBLIC_ORDERID instead.
     */
    private String OrderID = "";

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it is called here rather than in
        // onCreateView.
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
        // Later used as the context for inflation, requests and the presenter; the cast throws
        // ClassCastException if the host activity is not a BaseActivity.
        mActivity = (BaseActivity) getActivity();

    }

    /**
     * Loads the "pay-method" config, parses its value as a JSON array of PayMethodModel and drops
     * entries whose method is 1. It then marks the first remaining entry as default, adopts its
     * method as payType and appends the list to the adapter.
     */
    private void getPayMethod() {
        //获取支付方式
        RequestClient.getInstance()
                .GetConfigValue("pay-method")
                .subscribe(new ProgressSubscriber<ValueModel>(mActivity, true) {
                    @Override
                    public void onNext(ValueModel mModel) {
                        payMethodModelList = new Gson().fromJson(mModel.getValue(), new TypeToken<ArrayList<PayMethodModel>>() {
                        }.getType());
                        Log.e("OkHttpEEE", "获取数组长度；" + (payMethodModelList == null ? 0 : payMethodModelList.size()));
                        if (payMethodModelList != null && payMethodModelList.size() > 0) {
                            // The i-- after a removal re-checks the slot the next element shifted
                            // into; for methods [1,1,2], index 0 is removed twice and the loop
                            // ends with [2].
                            for (int i = 0; i < payMethodModelList.size(); i++) {
                                switch (payMethodModelList.get(i).getPayMethod()) {
                                    case 1:
                                        payMethodModelList.remove(i);
                                        i--;
                                        break;
                                }
                            }

                            // The list can be empty here if every entry was method 1; payType then
                            // keeps its previous value and nothing is marked.
                            if (payMethodModelList.size() > 0) {
                                payType = payMethodModelList.get(0).getPayMethod();
                                payMethodModelList.get(0).setDefaultState(true);
                            }

                            // Runs only if the parsed list was non-null and non-empty before
                            // filtering, so a list made only of method-1 entries adds an empty
                            // list.
                            adapter.addData(payMethodModelList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private NfrPayMethodAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(true);
        // Inflated with a null parent, so the root's layout params are ignored; the window's
        // width, height and gravity are set in onStart instead.
        view = View.inflate(mActivity, R.layout.dialog_recharge_bean, null);
        ButterKnife.bind(this, view);
        mRechargePresenter = new RechargePresenter(mActivity);
        mRechargePresenter.setView(this);

        mRecycler.setLayoutManager(new LinearLayoutManager(mActivity));

        adapter = new NfrPayMethodAdapter();
        adapter.bindToRecyclerView(mRecycler);
        getPayMethod();
        // On a tap, payType follows the tapped item, every item in payMethodModelList is
        // unflagged, the tapped one is flagged, and the whole list is redrawn.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PayMethodModel mModel = (PayMethodModel) adapter.getItem(position);
                payType = mModel.getPayMethod();
                for (int i = 0; i < payMethodModelList.size(); i++) {
                    payMethodModelList.get(i).setDefaultState(false);
                }
                mModel.setDefaultState(true);
                adapter.notifyDataSetChanged();
                Log.e("OkHttpEEE", "onItemClick获取：" + mModel.getPayName());
            }
        });

        // Any edit hides all three preset checkmarks; when the field becomes empty, 100 is
        // reselected both visually and in selectedNum.
        etRechargeNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                iv_100Picked.setVisibility(View.GONE);
                iv_300Picked.setVisibility(View.GONE);
                iv_600Picked.setVisibility(View.GONE);
                if (s.length() == 0) {
                    iv_100Picked.setVisibility(View.VISIBLE);
                    selectedNum = 100;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Lets onEventBusCallBack receive payment-success events while the dialog exists;
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizing is done in onStart because the dialog window exists by then, making it full
        // width, content height and anchored to the bottom.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    @BindView(R.id.et_recharge_num)
    EditText etRechargeNum;
    @BindView(R.id.iv_100_picked)
    ImageView iv_100Picked;
    @BindView(R.id.iv_300_picked)
    ImageView iv_300Picked;
    @BindView(R.id.iv_600_picked)
    ImageView iv_600Picked;
    @BindView(R.id.rl_wx_pay)
    RelativeLayout rlWxPay;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.btn_recharge)
    Button btnRecharge;
    @BindView(R.id.iv_pick_wxpay)
    ImageView ivPickWxPay;
    @BindView(R.id.iv_pick_alipay)
    ImageView ivAliPay;

    @BindView(R.id.iv_pick_alipay_huifu)
    ImageView ivAliPayHuifu;
    @BindView(R.id.rl_100_beans)
    RelativeLayout rl_100Beans;
    @BindView(R.id.rl_300_beans)
    RelativeLayout rl_300Beans;
    @BindView(R.id.rl_600_beans)
    RelativeLayout rl_600Beans;

    @BindView(R.id.tv_recharge_protocol)
    TextView tvRechargeProto;

    /**
     * ButterKnife routes every listed view id here, and each case updates the channel, the amount
     * or the dialog.
     */
    @OnClick({R.id.tv_recharge_protocol, R.id.rl_100_beans, R.id.rl_wx_pay, R.id.rl_ali_pay, R.id.btn_recharge, R.id.iv_close_dialog,
            R.id.rl_300_beans, R.id.rl_600_beans, R.id.rl_ali_cloudflashpay, R.id.rl_ali_pay_huifu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only swaps check icons among the Alipay, Huifu and cloud flash pay rows; isWxPay and
            // the WeChat checkmark are left as they are.
            case R.id.rl_ali_cloudflashpay://云闪付支付
                payType = 4;
                ivAliPay.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPickCloudflashpay.setImageResource(R.mipmap.icon_order_pay_check);
                ivAliPayHuifu.setImageResource(R.mipmap.icon_order_pay_uncheck);
                break;
            case R.id.rl_ali_pay_huifu://汇付支付
                payType = 5;
                ivAliPayHuifu.setImageResource(R.mipmap.icon_order_pay_check);
                ivAliPay.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivPickCloudflashpay.setImageResource(R.mipmap.icon_order_pay_uncheck);
                break;
            // Selecting Alipay switches the visible checkmark away from WeChat and resets the
            // icons of the two other Alipay-style rows.
            case R.id.rl_ali_pay://支付宝支付
                ivPickWxPay.setVisibility(View.GONE);
                ivAliPay.setVisibility(View.VISIBLE);
                isWxPay = false;
                payType = 2;
                ivAliPay.setImageResource(R.mipmap.icon_order_pay_check);
                ivPickCloudflashpay.setImageResource(R.mipmap.icon_order_pay_uncheck);
                ivAliPayHuifu.setImageResource(R.mipmap.icon_order_pay_uncheck);
                break;
            // Only visibility and isWxPay are changed here; the check-image resources of the other
            // rows stay as they were.
            case R.id.rl_wx_pay://微信支付
                ivPickWxPay.setVisibility(View.VISIBLE);
                ivAliPay.setVisibility(View.GONE);
                isWxPay = true;
                payType = 3;
                break;
            case R.id.tv_recharge_protocol:
                // Opens the detail screen with the extra "type" set to "3".
                startActivity(new Intent(mActivity, HsLagelDetailActivity.class).putExtra("type", "3"));
                break;
            case R.id.rl_100_beans:
                // The field is cleared first because the text watcher answers an empty field by
                // reselecting 100; the lines after it then override that with this row's choice.
                etRechargeNum.setText("");
                iv_100Picked.setVisibility(View.VISIBLE);
                iv_300Picked.setVisibility(View.GONE);
                iv_600Picked.setVisibility(View.GONE);
                selectedNum = 100;
                break;
            case R.id.rl_300_beans:
                etRechargeNum.setText("");
                iv_100Picked.setVisibility(View.GONE);
                iv_300Picked.setVisibility(View.VISIBLE);
                iv_600Picked.setVisibility(View.GONE);
                selectedNum = 300;
                break;
            case R.id.rl_600_beans:
                etRechargeNum.setText("");
                iv_100Picked.setVisibility(View.GONE);
                iv_300Picked.setVisibility(View.GONE);
                iv_600Picked.setVisibility(View.VISIBLE);
                selectedNum = 600;
                break;
            case R.id.btn_recharge:
                // A typed amount takes precedence over the preset, so "250" sends 250. Text that
                // Integer.valueOf cannot parse, such as letters or a value beyond int range, shows
                // a toast and aborts.
                if (!StringUtils.isEmpty(etRechargeNum.getText().toString())) {
                    try {
                        selectedNum = Integer.valueOf(etRechargeNum.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtils.showToastShort("请输入充值金额！");
                        return;
                    }
                }
                // Catches a typed "0", which parses without error.
                if (selectedNum == 0) {
                    ToastUtils.showToastShort("请输入充值金额！");
                    return;
                }
                // Only Huifu sets the static isHuiFuState to true and every other channel clears
                // it, so the flag reflects the latest channel. A payType outside 2 to 5 does
                // nothing.
                if (payType == 2) {//支付宝支付
                    Constant.isHuiFuState = false;
                    mRechargePresenter.aliPay(selectedNum);
                } else if (payType == 3) {//微信支付
                    Constant.isHuiFuState = false;
                    mRechargePresenter.wxPay(selectedNum);
                } else if (payType == 4) {//云闪付
                    Constant.isHuiFuState = false;
                    // Cloud flash pay and Huifu also pass the device IP address and a return
                    // target to the presenter.
                    mRechargePresenter.unionpayPay(selectedNum, NetworkUtils.getIpAddress(getContext()), "scheme://heshunft/cloudpaymywallet");
                } else if (payType == 5) {//汇付
                    Constant.isHuiFuState = true;
                    mRechargePresenter.aliPayHuiFu(selectedNum, NetworkUtils.getIpAddress(getContext()), Constant.RechargeHuiFuReturnUrl);
                }
                break;
            case R.id.iv_close_dialog:
                dismiss();
                break;
        }
    }

    @Override
    public void onGetBalanceSuccess(BalanceModel mModel) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tags the message that carries the Alipay SDK result from the payment thread to mHandler.
     */
    public static final int SDK_PAY_FLAG = 1;
    private static final String TN_URL_01 = "http://203.0.113.10:9777/sim/getacptn";
    /**
     * The Handler is created with the constructing thread's Looper, normally the main thread, so
     * the toasts and dismiss in handleMessage run on the UI thread after payV2 finishes in the
     * background.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Only a status equal to "9000" counts as success; any other value, including
                    // null, which TextUtils.equals handles, shows the failure toast and leaves the
                    // dialog open.
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        ToastUtils.showToastShort(getString(R.string.pay_success));
                        mRechargePresenter.getBalance();
                        dismiss();
                    } else {
                        ToastUtils.showToastShort(getString(R.string.pay_failed));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付
     */
    public void aliPay(final String orderInfo) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler under SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝汇付支付
     */
    public void aliPayHuiFu(PayModel mModel) {
        // A null result shows the failure toast and opens nothing; otherwise the order id is kept
        // both here and in Constant.PUBLIC_ORDERID before the Alipay app is opened.
        if (mModel.getResult() != null) {
            OrderID = mModel.getOrderID();
            Constant.PUBLIC_ORDERID = mModel.getOrderID();
        } else {
            ToastUtils.showToastShort(getString(R.string.pay_failed));
            return;
        }
        // The result string is appended to the alipays URL without encoding and opened through an
        // ACTION_VIEW intent.
        String url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + mModel.getResult();
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * 微信支付
     *
     * @param orderParams 微信预支付订单信息
     */
    public void wxPay(String orderParams) {
        // Builds a PayReq from the JSON fields and sends it through the application's WeChat API.
        // Any missing key throws JSONException, which is only printed, so no request is sent.
        IWXAPI wxapi = NftApplication.getInstance().getmWxApi();

        try {
            JSONObject jsonObject = new JSONObject(orderParams);
            PayReq req = new PayReq();
            req.appId = jsonObject.getString("appId");  //应用ID
            req.partnerId = jsonObject.getString("partnerId");  //商户号
            req.prepayId = jsonObject.getString("prepayId");    //预支付订单ID
            req.nonceStr = jsonObject.getString("nonceStr");    //随机字符串
            req.timeStamp = jsonObject.getString("timeStamp");  //时间戳
            req.packageValue = jsonObject.getString("packageValue");    //第三方数据包
            req.sign = jsonObject.getString("sign");    //签名
            wxapi.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered on the main thread; only the "APY_SUCCESS" type is handled, which refreshes the
     * balance and closes the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean messageEvent) {
        if (messageEvent == null) {
            return;
        }
        switch (messageEvent.getType()) {
            case "APY_SUCCESS"://充值成功
                mRechargePresenter.getBalance();
                dismiss();
                break;
        }
    }

    /**
     * 云闪付支付
     */
    public void unionpayPaySuccess(PayModel mModel) {
        // Starts the UnionPay assistant only when a result is present; a null result is silently
        // ignored and stores no order id.
        if (mModel.getResult() != null) {
            OrderID = mModel.getOrderID();
            Constant.PUBLIC_ORDERID = mModel.getOrderID();
            UPPayAssistEx.startPay(getContext(), null, null, mModel.getResult(), "00");
        }
    }

    /**
     * requestCode and resultCode are ignored, and the outcome is read from the "pay_result" extra,
     * defaulting to an empty string. "success" asks the presenter to confirm the order stored in
     * Constant.PUBLIC_ORDERID, and values other than success, fail and cancel are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        String str = data.getExtras().getString("pay_result", ""); // 接收返回支付结果
        if (str.equalsIgnoreCase("success")) {
            // 成功
            mRechargePresenter.paySandUnionOrder(Constant.PUBLIC_ORDERID);
        } else if (str.equalsIgnoreCase("fail")) {
            // 失败
            ToastUtils.showToastShort("支付失败！");
        } else if (str.equalsIgnoreCase("cancel")) {
            // 用户取消了支付
            ToastUtils.showToastShort("用户取消了支付");
        }
    }

    /**
     * Final step of the cloud flash pay path after paySandUnionOrder: refreshes the balance and
     * closes the dialog.
     */
    public void paySandUnionOrderSuccess(BaseResponseModel mModel) {
        mRechargePresenter.getBalance();
        dismiss();
    }

    /**
     * Checkmark for the cloud flash pay row, swapped by the cloud flash pay, Huifu and Alipay
     * click cases.
     */
    @BindView(R.id.iv_pick_cloudflashpay)
    ImageView ivPickCloudflashpay;

}
