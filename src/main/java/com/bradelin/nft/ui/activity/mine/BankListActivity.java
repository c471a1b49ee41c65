/*
 * Lists payout accounts: a WeChat row and an Alipay row are placed in front of the bank cards
 * fetched from RequestClient.getBankList, and tapping a row decides where to go next. The list is
 * fetched in getInitData and again on each onNewIntent. Tapping the WeChat row starts WeChat
 * authorization when no WeChat open id is known, and a BIND_SUCCESS event from EventBus marks the
 * account as bound. Other rows open CashOutActivity, or BindBankActivity for a card whose
 * isComplete is 2.
 */
package com.bradelin.nft.ui.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.adapter.MyBankAdapter;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.ui.activity.verified.VerifiedInfoActivity;
import com.bradelin.nft.ui.bean.BankListModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankListActivity extends BaseActivity implements
    BaseQuickAdapter.OnItemClickListener{

  @BindView(R.id.mRecycler)
  RecyclerView mRecycler;
  @BindView(R.id.ll_empty_view)
  LinearLayout emptyView;
  @BindView(R.id.ll_content_view)
  LinearLayout contentView;
  private IWXAPI iwxapi;
  private MyBankAdapter adapter;
  /**
   * Set from the bank-list response and passed on to BindBankActivity; it stays null until the
   * first fetch succeeds.
   */
  private String phone;
  /**
   * True when the user model has a non-empty WeChat open id, or after a BIND_SUCCESS event;
   * decides whether row 0 starts authorization or opens CashOutActivity.
   */
  private boolean isBind = false;
  /**
   * Read from the launching intent, false when the extra is absent, and forwarded in every bundle
   * that onItemClick builds.
   */
  private boolean isInvite = false;
  @Override
  public int getContentViewId() {
    return R.layout.activity_my_bank;
  }

  @Override
  public void onCreateNew(Bundle savedInstanceState) {
    // Registered here and unregistered in onDestroy, so BIND_SUCCESS events are only handled while
    // the screen exists.
    EventBus.getDefault().register(this);
    setTitle("选择提现账户");
    setShowTitleBar(true);
    setShowBack(true);
    mRecycler.setLayoutManager(new LinearLayoutManager(this));
    adapter = new MyBankAdapter();
    adapter.bindToRecyclerView(mRecycler);
    adapter.setOnItemClickListener(this);
    iwxapi = NftApplication.getInstance().getmWxApi();
    isBind = !StringUtils.isEmpty(UserData.getInstance().getUserModel().getWxOpenId());
    isInvite = getIntent().getBooleanExtra("isInvite",false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Each new intent delivered to this activity triggers a fresh fetch of the list.
    getBankList();
  }

  @Override
  public void getInitData() {
    getBankList();
  }

  @OnClick({R.id.ll_add_bank1, R.id.ll_add_bank2})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_add_bank1:
      case R.id.ll_add_bank2: {
        String isRealName = UserData.getInstance().getRealNameStatus();
        String name = UserData.getInstance().getUserModel().getRealName();
        String idCard = UserData.getInstance().getUserModel().getIDCardNumber();
        // Only the status string "3" opens BindBankActivity with phone, name and id card; any
        // other value, including a null status that becomes "null", opens VerifiedInfoActivity
        // with from_type 5.
        boolean auditSuccess = StringUtils.equals("3", isRealName + "");
        if (auditSuccess) {
          startActivity(new Intent(this, BindBankActivity.class)
              .putExtra("PhoneNumber", phone)
              .putExtra("UserName", name)
              .putExtra("IdCard",idCard));
        } else {
          Bundle bundle = new Bundle();
          bundle.putInt("from_type", 5);
          JugeAndOpenActivity(VerifiedInfoActivity.class, bundle);
        }
      }
      break;
      default: {
      }
      break;
    }
  }
  private void wxLoginActivity() {
    // Without WeChat installed, a toast is shown and no request is sent; otherwise an
    // authorization request with the snsapi_userinfo scope goes out through iwxapi.
    if (!iwxapi.isWXAppInstalled()) {
      ToastUtils.showToastShort("您还未安装微信客户端");
      return;
    }
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    req.state = "wechat_sdk_demo_test";
    // 向微信请求授权
    iwxapi.sendReq(req);
  }

  //接受消息
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventBusCallBack(EventBusBean event) {
    if (event != null) {
      switch (event.getType()) {
        case "BIND_SUCCESS":
          adapter.getUserInfo();
          isBind = true;
          break;
      }
    }
  }

  public void getBankList() {
    Log.i(TAG, "getBankList");
    RequestClient.getInstance().getBankList().subscribe(new ProgressSubscriber<BankListModel>(this, false) {
      @Override
      public void onNext(BankListModel model) {
        phone = model.getPhone();
        Log.i("HomeSquarePresenter", "getMallList");
            // The two empty beans wxBean and zfbBean are the WeChat and Alipay rows, ahead of
            // the server's bank cards.
            BankListModel.BankBean wxBean = new BankListModel.BankBean();
            BankListModel.BankBean zfbBean = new BankListModel.BankBean();
        // Rows 0 and 1 are always the two fixed rows, which onItemClick relies on by position;
        // server cards start at index 2.
        List<BankListModel.BankBean> dataList = new ArrayList<>();
            dataList.add(wxBean);
            dataList.add(zfbBean);
            dataList.addAll(model.getList());
        model.setList(dataList);
        // On success the content view replaces the empty view; onError below does the reverse.
        adapter.replaceData(model.getList());
        emptyView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        emptyView.setVisibility(View.VISIBLE);
        contentView.setVisibility(View.GONE);
      }
    });
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("isInvite", isInvite);
    // Row 0 starts authorization when unbound, else opens CashOutActivity with fromType 0; row 1
    // uses fromType 1. A card row opens BindBankActivity with its id when isComplete is 2, else
    // passes the card as bankBean to CashOutActivity and closes this screen.
    if(position==0 && !isBind){
      wxLoginActivity();
    }else  if(position==0){
      bundle.putInt("fromType", 0);
      openActivity(CashOutActivity.class,bundle);
    }else  if(position==1){
      bundle.putInt("fromType", 1);
      openActivity(CashOutActivity.class,bundle);
    }else {
      // this.adapter is used because the parameter named adapter hides the field.
      BankListModel.BankBean item = (BankListModel.BankBean) this.adapter.getItem(position);
      if (item.getIsComplete() == 2) {
        startActivity(new Intent(this, BindBankActivity.class)
            .putExtra("bankId", item.getiD())
            .putExtra("PhoneNumber", phone)
            .putExtra("UserName", UserData.getInstance().getUserModel().getRealName())
            .putExtra("IdCard", UserData.getInstance().getUserModel().getIDCardNumber()));
      } else {
        bundle.putSerializable("bankBean", item);
        openActivity(CashOutActivity.class, bundle);
            finish();
      }
    }
  }
}
