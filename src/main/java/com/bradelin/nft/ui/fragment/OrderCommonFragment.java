/*
 * Shows one tab of the user's collection orders as a paged list. The "type" argument decides which
 * order state is requested and which action buttons each row gets. Refresh, load-more, becoming
 * visible, the first resume of tab "0", each successful action and a "RefreshOrderCommonFragment"
 * event all set page and call getData(type). The presenter's list reply lands in
 * onNewGetMyOrderListSuccess, which fills mData for the adapter. A row's save button runs this
 * chain: file request, presenter reply, handler message, goToDownload starting DownFileService,
 * then the service callbacks that clear isDownloading and have the media scanner index the saved
 * file.
 */
package com.bradelin.nft.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.bumptech.glide.Glide;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.CustomProgress;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.baselist.BaseViewHolder;
import com.bradelin.nft.base.baselist.CommListFragment;
import com.bradelin.nft.base.baselist.CommRecyclerAdapter;
import com.bradelin.nft.base.baselist.EventBusBean;
import com.bradelin.nft.server.DownFileService;
import com.bradelin.nft.ui.activity.nft.MyNftDetailActivity;
import com.bradelin.nft.ui.activity.order.GiftDetailActivity;
import com.bradelin.nft.ui.bean.GetFileBean;
import com.bradelin.nft.ui.bean.NftOrderListModel;
import com.bradelin.nft.ui.bean.SearchOptionModel;
import com.bradelin.nft.ui.callback.INewMyOrderView;
import com.bradelin.nft.ui.presenter.NewMyOrderPresenter;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.FileUtils;
import com.bradelin.nft.utils.RxTimer;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.TimeUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.utils.VerifyDialog;
import com.bradelin.nft.views.RoundCornerImageview;
import com.bradelin.nft.views.dialog.CommonDialogTip;
import com.bradelin.nft.views.dialog.CommonInputPriceDialog;
import com.bradelin.nft.views.dialog.HnOrderCommonDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view and as DownFileService's download listener. It is registered on
 * EventBus from onCreate until onDestroy.
 */
public class OrderCommonFragment extends CommListFragment implements INewMyOrderView, DownFileService.IDownFile {

    /**
     * Key under which newInstance stores the tab type; onCreate reads it back from the arguments.
     */
    private static final String ARG_PARAM1 = "type";
    /**
     * 1-based page sent to the presenter. Setting it to 1 makes the next reply replace mData;
     * onLoadmore increments it so the next reply is appended.
     */
    private int page = 1;
    /**
     * Rows asked for per request. A reply with fewer rows than this turns off further load-more.
     */
    private int pageSize = 10;
    /**
     * Backing list for the adapter. getItemCount returns its size, and every row and click handler
     * reads its bean from here by position.
     */
    private List<NftOrderListModel.ListBean> mData = new ArrayList<>();
    /**
     * Tab type string. getData maps "0" to "4" onto server state codes, and the binding code uses
     * it to force extra buttons on.
     */
    private String type;
    String key = "";
    /**
     * Timers cancelled before every fetch and again in onDestroy.
     */
    private List<RxTimer> timeList = new ArrayList<>();
    private VerifyDialog verifyDialog;
    private NewMyOrderPresenter newMyOrderPresenter;

    /**
     * Passes the tab type through fragment arguments, which Android restores when the fragment is
     * recreated.
     */
    public static OrderCommonFragment newInstance(String param1) {
        OrderCommonFragment fragment = new OrderCommonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void fetchData() {
    }

    /**
     * The presenter has to exist before any getData call, because every list and action request
     * goes through it. EventBus registration here is paired with unregister in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
        }
        newMyOrderPresenter = new NewMyOrderPresenter(mActivity);
        newMyOrderPresenter.setINewMyOrderView(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only tab "0" reloads on resume, and only while isFirstInto is still true, meaning no
        // non-null list reply has arrived yet. The other tabs load through setUserVisibleHint.
        if(StringUtils.equals("0",type)&&isFirstInto){
            page = 1;
            getData(type);
        }
    }

    @Override
    protected CommRecyclerAdapter setAdapter() {
        // Binds each row from mData at its position: thumbnail, texts, price, file-type icon,
        // source flag, visibility label, the set of action buttons, and the click handlers for
        // them.
        return new CommRecyclerAdapter() {
            @Override
            protected void onBindView(BaseViewHolder holder, int position) {

                RoundCornerImageview iv_icon=(RoundCornerImageview) holder.getView(R.id.fiv_icon);
                TextView tv_title =(TextView)holder.getView(R.id.tv_title);
                TextView tv_content = (TextView)holder.getView(R.id.tv_content);
                TextView tv_money = (TextView)holder.getView(R.id.tv_money);

                TextView tv_save_img = (TextView)holder.getView(R.id.tv_save_img);
                TextView tv_to_resell = (TextView)holder.getView(R.id.tv_to_resell);
                TextView tv_cancle_resell = (TextView)holder.getView(R.id.tv_cancle_resell);
                TextView tv_had_resell = (TextView)holder.getView(R.id.tv_had_resell);

                RelativeLayout rlItem=(RelativeLayout)holder.getView(R.id.rl_item);

                ImageView iv_goods_type = (ImageView)holder.getView(R.id.iv_goods_type);
                TextView tv_audit_fail_tip=(TextView)holder.getView(R.id.tv_audit_fail_tip);

                TextView tv_gift_to = (TextView)holder.getView(R.id.tv_gift_to);
                ImageView imgWorksFlag=(ImageView)holder.getView(R.id.img_works_flag);
                LinearLayout layout_visible_state=(LinearLayout)holder.getView(R.id.layout_visible_state);
                TextView tvVisibleState=(TextView)holder.getView(R.id.tv_visible_state);

                // seenType 1 shows the hidden label; any other value shows the all-visible label.
                if(mData.get(position).getSeenType()==1){//1：不可见
                    tvVisibleState.setText("不可见");
                }else {
                    tvVisibleState.setText("全部可见");
                }
                // Uses the application context, so the Glide request is not tied to the fragment's
                // lifecycle. The same load_failure drawable serves as both placeholder and error
                // image.
                Glide.with(NftApplication.getContext()).load(mData.get(position).getThumbnail())
                        .placeholder(NftApplication.getContext().getDrawable(R.drawable.load_failure))
                        .error(NftApplication.getContext().getDrawable(R.drawable.load_failure)).into(iv_icon);
                // Title and description fall back to fixed placeholder text whenever
                // StringUtils.isNotEmpty(..., true) is false for the value.
                tv_title.setText(StringUtils.isNotEmpty(mData.get(position).getTitle(),true)?mData.get(position).getTitle():"暂无名称");

                tv_content.setText(StringUtils.isNotEmpty(mData.get(position).getDescription(),true)?mData.get(position).getDescription():"暂无描述");
                // descriptionType 2 removes the description line entirely; any other value shows
                // it.
                if (mData.get(position).getDescriptionType() == 2) {
                    tv_content.setVisibility(View.GONE);
                } else {
                    tv_content.setVisibility(View.VISIBLE);
                }
                tv_money.setText("￥ "+mData.get(position).getPrice());
                // fileType values 1 and 5 share the picture icon, and 4 sets a transparent color
                // resource. Any other value leaves the icon as the recycled view last had it.
                switch (mData.get(position).getFileType()) {
                    case 1:
                        iv_goods_type.setImageResource(R.mipmap.icon_goods_type_picture);
                        break;
                    case 2:
                        iv_goods_type.setImageResource(R.mipmap.icon_goods_type_video);
                        break;
                    case 3:
                        iv_goods_type.setImageResource(R.mipmap.icon_goods_type_audio);
                        break;
                    case 4:
                        iv_goods_type.setImageResource(R.color.translate);
                        break;
                    case 5:
                        iv_goods_type.setImageResource(R.mipmap.icon_goods_type_picture);
                        break;
                }

                // Every action button is hidden first because row views are recycled. The blocks
                // below only turn on what applies to this row, or hide it again.
                tv_save_img.setVisibility(View.GONE);
                tv_to_resell.setVisibility(View.GONE);
                tv_cancle_resell.setVisibility(View.GONE);
                tv_had_resell.setVisibility(View.GONE);
                tv_gift_to.setVisibility(View.GONE);

                //作品来源 （1：空投  2 合成 3：积分兑换）
                int mFlowTag = mData.get(position).getFlowTag();
                // flowTag 0 uses INVISIBLE, so the flag keeps its space. Values 1 to 3 pick a
                // source image, and other values leave the previous state.
                switch (mFlowTag) {
                    case 0:
                        imgWorksFlag.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        imgWorksFlag.setVisibility(View.VISIBLE);
                        imgWorksFlag.setImageResource(R.drawable.icon_airdrop_reward);
                        break;
                    case 2:
                        imgWorksFlag.setVisibility(View.VISIBLE);
                        imgWorksFlag.setImageResource(R.drawable.icon_compose_reward);
                        break;
                    case 3:
                        imgWorksFlag.setVisibility(View.VISIBLE);
                        imgWorksFlag.setImageResource(R.drawable.icon_integral_convert);
                        break;
                }

                // State 6 gives save plus cancel-resell, 7 gives only the sold label, and 8 or 13
                // give save plus resell. The visibility-state layout is shown for 6, 8 and 13 and
                // hidden for 7. Other states leave that layout as the recycled view had it.
                switch (mData.get(position).getState()){
                    case 6:
                        tv_save_img.setVisibility(View.VISIBLE);
                        tv_cancle_resell.setVisibility(View.VISIBLE);
                        layout_visible_state.setVisibility(View.VISIBLE);
                        break;
                    case 7:
                        tv_had_resell.setVisibility(View.VISIBLE);
                        layout_visible_state.setVisibility(View.GONE);
                        break;
                    case 8:
                    case 13:
                        tv_save_img.setVisibility(View.VISIBLE);
                        tv_to_resell.setVisibility(View.VISIBLE);
                        layout_visible_state.setVisibility(View.VISIBLE);
                        break;
                }
                //按页面类型统一处理
                if(StringUtils.equals("1",type)){
                    tv_save_img.setVisibility(View.VISIBLE);
                    tv_to_resell.setVisibility(View.VISIBLE);
                }else if(StringUtils.equals("3",type)){
                    tv_save_img.setVisibility(View.VISIBLE);
                    tv_cancle_resell.setVisibility(View.VISIBLE);
                }else if(StringUtils.equals("4",type)){
                    tv_had_resell.setVisibility(View.VISIBLE);
                }

                // canGive 1 adds the gift button; the disabled check further down can hide it
                // again.
                if(mData.get(position).getCanGive()==1){
                    tv_gift_to.setVisibility(View.VISIBLE);
                }
                //禁止转售, 如果禁止转售的话,不能再转售,取消转售是可以点的
                if(mData.get(position).getAllowResell()==2){
                    tv_to_resell.setVisibility(View.GONE);
                }
                //判断是否是无效订单
                if(mData.get(position).getInvalid() == 2){
                    tv_save_img.setVisibility(View.GONE);
                    tv_to_resell.setVisibility(View.GONE);
                    tv_cancle_resell.setVisibility(View.GONE);
                    tv_had_resell.setVisibility(View.VISIBLE);
                    String messageData = mData.get(position).getInvalidMessage();
                    tv_had_resell.setText(StringUtils.isEmpty(messageData) ?"无效订单":messageData);
                    layout_visible_state.setVisibility(View.GONE);
                }else {
                    tv_had_resell.setText("已转卖");
                }
                //禁用
                if(mData.get(position).getIsDisabled()==2){
                    tv_to_resell.setVisibility(View.GONE);
                    tv_cancle_resell.setVisibility(View.GONE);
                    tv_had_resell.setVisibility(View.VISIBLE);
                    tv_audit_fail_tip.setVisibility(View.VISIBLE);
                    tv_gift_to.setVisibility(View.GONE);
                    tv_had_resell.setText("已禁用");

                    String disabledReason = mData.get(position).getDisabledReason();
                    String content = StringUtils.isEmpty(disabledReason) ? "失败原因：不符合平台标" : "禁用原因："+disabledReason;
                    tv_audit_fail_tip.setText(content);
                    // Passes the range 0 to 5, which matches the five-character label prefix of
                    // either message, so only the prefix is colored red.
                    CommonUtils.setContentColor(tv_audit_fail_tip, mActivity, 0, 5, "#F02D3C");
                    layout_visible_state.setVisibility(View.GONE);
                }else {
                    tv_audit_fail_tip.setVisibility(View.GONE);
                }

                //点击赠送
                tv_gift_to.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // nextCanGiveTime is compared in seconds against the current epoch
                        // milliseconds divided by 1000. A future time shows the waiting dialog;
                        // otherwise GiftDetailActivity opens with the row bean cast to Parcelable.
                        if(mData.get(position).getNextCanGiveTime()>System.currentTimeMillis()/1000){
                            showVerifyDialog(mData.get(position).getNextCanGiveTime());
                        }else{
                            startActivity(new Intent(mActivity, GiftDetailActivity.class).putExtra("nftDetailModel", (Parcelable) mData.get(position)));
                        }
                    }
                });

                tv_save_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only one download at a time. The flag is set once a download link
                        // arrives and cleared by onDownErrors or onDownFinish.
                        if(isDownloading){
                            ToastUtils.showCenterToast("文件下载中...");
                            return;
                        }
                        // The row must allow downloading before any permission or network work is
                        // done.
                        if(!mData.get(position).isCanDownloadFile()){
                            ToastUtils.showCenterToast("该文件不允许下载");
                            return;
                        }
                        //判断是否拥有存储权限
                        String [] permission ={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                        // Only write permission is checked, while the request asks for both with
                        // request code 1. requestPermissions does not block, so the file request
                        // below is sent whether or not the user grants it.
                        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(mActivity,permission,1);
                        }
                        // onNewGetFileResourceSuccess handles the reply and starts the download.
                        newMyOrderPresenter.newGetFileResource(mData.get(position).getNFTID());
                    }
                });

                tv_to_resell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabled while the price dialog is open, so repeated taps cannot stack
                        // dialogs. The callback re-enables it whatever the result.
                        tv_to_resell.setEnabled(false);
                        String nftName=mData.get(position).getDescription();
                        // The dialog is given the description as the item name, along with the
                        // current price and the platform fee ratio.
                        new CommonInputPriceDialog(getActivity(),nftName,mData.get(position).getPrice(), mData.get(position).getPlatformFeeRatio(), new CommonInputPriceDialog.OnCallBack() {
                            @Override
                            public void callBack(int result, String price) {
                                tv_to_resell.setEnabled(true);

                                if(result == 1){
                                    // Result 1 means the user confirmed. Double.valueOf throws
                                    // NumberFormatException if the entered price is not numeric.
                                    // On success, onNewReSellMyOrderSuccess reloads page 1.
                                    newMyOrderPresenter.newReSellMyOrder(mData.get(position).getID(),Double.valueOf(price));
                                }
                            }
                        }).show();
                    }
                });

                tv_cancle_resell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same guard as resell: disabled until the confirm dialog answers.
                        tv_cancle_resell.setEnabled(false);
                        String cancle_sell_text_2 = getString(R.string.cancle_sell_2);
                        new CommonDialogTip(getActivity(), cancle_sell_text_2, new CommonDialogTip.OnCallBack() {
                            @Override
                            public void callBack(int result) {
                                tv_cancle_resell.setEnabled(true);
                                if(1 == result){
                                    // Only result 1 sends the request;
                                    // onNewCancleResellMyOrderSuccess then reloads page 1.
                                    newMyOrderPresenter.newCancleResellMyOrder(mData.get(position).getID());
                                }
                            }
                        }).show();
                    }
                });

                rlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with the order id, this tab's type, tag "0" and
                        // the whole row bean as a Parcelable.
                        mActivity.startActivity(new Intent(mActivity, MyNftDetailActivity.class).putExtra("order_id",mData.get(position).getID())
                                .putExtra("type",type).putExtra("tag","0").putExtra("order_bean",(Parcelable) mData.get(position)));
                    }
                });

                layout_visible_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row's adapter position is passed here; the row is found again by ID
                        // after the server replies.
                        choiceAuthenticationMode(position);
                    }
                });
            }

            @Override
            protected int getLayoutID(int viewType) {
                return R.layout.item_new_order_list;
            }

            @Override
            public int getItemCount() {
                return mData.size();
            }
        };
    }


    /**
     * Captures the bean at click time and opens the dialog preset to its current seenType. The
     * chosen value is sent straight through RequestClient, not the presenter. On success only the
     * local bean and its row are updated, with no list reload.
     */
    private void choiceAuthenticationMode(int position) {
        final NftOrderListModel.ListBean bean = mData.get(position);
        HnOrderCommonDialog hnOrderCommonDialog = HnOrderCommonDialog.newInstance(bean.getSeenType());
        hnOrderCommonDialog.show(mActivity.getSupportFragmentManager(), "ordermycollect");
        hnOrderCommonDialog.setOnImageCallBack(new HnOrderCommonDialog.OnImageCallBack() {
            @Override
            public void onVerifiedTypee(int choiceVerifiedType) {
                RequestClient.getInstance().flowChangeSeentype(bean.getID(), choiceVerifiedType)
                        .subscribe(new ProgressSubscriber<BaseResponseModel>(mActivity, false) {
                            @Override
                            public void onNext(BaseResponseModel baseHttpModel) {
                                // Switches to the UI thread before mData and the adapter are
                                // touched.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Searches by ID instead of reusing the clicked position,
                                        // because the list may have been reloaded while the
                                        // request was pending. IDs are compared as strings, only
                                        // the first match is changed, and if the row is gone
                                        // nothing happens.
                                        String itemId = String.valueOf(bean.getID());
                                        for (int i = 0; i < mData.size(); i++) {
                                            if (itemId.equals(String.valueOf(mData.get(i).getID()))) {
                                                mData.get(i).setSeenType(choiceVerifiedType);
                                                notifyItemChangedPosition(i);
                                                break;
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        });
            }
        });
    }

    /**
     * Left empty; all fetching goes through getData(String), which needs the tab type.
     */
    @Override
    protected void getData() {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The reply for page > 1 is appended to mData rather than replacing it.
        page++;
        getData(type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData(type);
    }

    /**
     * 页面对用户可见时重新加载第一页数据
     *
     * @param isVisibleToUser 是否对用户可见
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads page 1 every time the tab becomes visible, not only the first time.
        if (isVisibleToUser) {
            page = 1;
            getData(type);
        }
    }

    /**
     * @param order_type 订单类型
     */
    private void getData(String order_type) {
        // Stops running countdowns before new data replaces the rows.
        for (RxTimer item : timeList) {
            item.cancel();
        }
        // Tab types map to server state codes: "0"→"0", "1"→"8", "2"→"13", "3"→"6", "4"→"7". These
        // are the same state numbers the row binding switches on. Any other type sends no request.
        if (StringUtils.equals("0", order_type)) {
            newMyOrderPresenter.newGetMyOrderList(page, pageSize, "0");
        } else if (StringUtils.equals("1", order_type)) {
            newMyOrderPresenter.newGetMyOrderList(page, pageSize, "8");
        } else if (StringUtils.equals("2", order_type)) {
            newMyOrderPresenter.newGetMyOrderList(page, pageSize, "13");
        } else if (StringUtils.equals("3", order_type)) {
            newMyOrderPresenter.newGetMyOrderList(page, pageSize, "6");
        } else if (StringUtils.equals("4", order_type)) {
            newMyOrderPresenter.newGetMyOrderList(page, pageSize,"7");
        }
    }
    /**
     * nextTime is in epoch seconds, so it is multiplied by 1000 for Date. It is formatted as
     * month-day and time in the default locale and placed in the title. A new dialog replaces the
     * field on each call, and the close icon is hidden after showing, so only the button dismisses
     * it.
     */
    private void showVerifyDialog(long nextTime) {
        verifyDialog = new VerifyDialog(mActivity);
        verifyDialog.setMessage("温馨提示");
        verifyDialog.setBtnText("知道啦");
        Date timeData=new Date(nextTime*1000l);
        SimpleDateFormat format=new SimpleDateFormat("MM-dd HH:mm:ss", Locale.getDefault());
        String timeStr=format.format(timeData);
        verifyDialog.setTitle(String.format("本藏品将于%s后可转赠",timeStr));
        verifyDialog.setOnButtnClickListener(new VerifyDialog.onButtnClickListener() {
            @Override
            public void onVerifyClick(View view) {
                verifyDialog.dissmissDialog();
            }
        });
        verifyDialog.showDialog();
        verifyDialog.hideCloseIv();
    }

    @Override
    public void onGetSearchOptionSuccess(SearchOptionModel searchOptionModel) {

    }

    /**
     * Page 1 finishes refresh and replaces mData, showing the empty view if the list is empty.
     * Later pages finish load-more and append. A null model shows the empty view but keeps the old
     * rows and leaves refresh unfinished.
     */
    @Override
    public void onNewGetMyOrderListSuccess(NftOrderListModel nftOrderListModel) {
        if (nftOrderListModel != null) {
            if (page == 1) {
                refreshFinish();
                mData.clear();
                if (nftOrderListModel.getList() != null && nftOrderListModel.getList().size() > 0) {
                    mData.addAll(nftOrderListModel.getList());
                }else {
                    setEmpty(getString(R.string.cube_ptr_not_order_data), R.drawable.empty_order_com);
                }
            } else {
                finishLoadmore();
                if (nftOrderListModel.getList() != null && nftOrderListModel.getList().size() > 0) {
                    mData.addAll(nftOrderListModel.getList());
                }
            }
            // A short page ends paging. For example, with pageSize 10 and 7 rows returned, no more
            // load-more is offered. A null list skips this check.
            if(nftOrderListModel.getList()!=null&&nftOrderListModel.getList().size()<pageSize){
                finishLoadmoreWithNoMoreData();
            }
            if(mAdapter!=null){
                mAdapter.notifyDataSetChanged();
            }
            // Cleared on any non-null reply, so onResume stops auto-reloading tab "0" after the
            // first load.
            isFirstInto=false;
        } else {
            setEmpty(getString(R.string.cube_ptr_not_order_data), R.drawable.empty_order_com);
        }
    }

    @Override
    public void onNewSellMyNftsSuccess(BaseResponseModel baseResponseModel) {
        // Each action-success callback below follows this pattern: reset to page 1, refetch this
        // tab and show a success toast. The changed order therefore moves to its new tab.
        page = 1;
        getData(type);
        ToastUtils.showCenterToast("操作成功");
    }
    @Override
    public void onNewGetMyNftsListSuccess(NftOrderListModel nftModelReturn) {

    }

    @Override
    public void onNewCancleSellMyNftsSuccess(BaseResponseModel baseResponseModel) {
        page = 1;
        getData(type);
        ToastUtils.showCenterToast("操作成功");
    }

    @Override
    public void onNewDeleteMyNftsSuccess(BaseResponseModel baseResponseModel) {
        page = 1;
        getData(type);
        ToastUtils.showCenterToast("操作成功");
    }

    @Override
    public void onNewReSellMyOrderSuccess(BaseResponseModel baseResponseModel) {
        page = 1;
        getData(type);
        ToastUtils.showCenterToast("操作成功");
    }

    @Override
    public void onNewCancleResellMyOrderSuccess(BaseResponseModel baseResponseModel) {
        page = 1;
        getData(type);
        ToastUtils.showCenterToast("操作成功");
    }

    @Override
    public void onNewGetFileResourceSuccess(GetFileBean getFileBean) {
        // Only a non-blank URL starts a download and sets isDownloading; otherwise nothing is
        // posted and the flag stays clear.
        if(getFileBean!=null&& StringUtils.isNotEmpty(getFileBean.getURL(),true)){
            getFileBean.setURL(getFileBean.getURL().replace("\\u0026", "&"));
            // The file type travels as msg.what, the URL as msg.obj and the extension in the
            // bundle, which matches the handler's javadoc.
            Message msg = new Message();
            msg.obj = getFileBean.getURL();
            msg.what = Integer.valueOf(getFileBean.getFileType());
            Bundle bundle =new Bundle();
            bundle.putString("fileSuffix",getFileBean.getFileExt());
            msg.setData(bundle);
            handler.sendMessage(msg);
            // Set right after posting, so any tap that comes before a download callback is refused
            // by the save button's check.
            isDownloading = true;
            downloadType = Integer.valueOf(getFileBean.getFileType());
        }
    }
    /**
     * what 为文件类型，obj 为下载地址，fileSuffix 为文件扩展名
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String fileSuffix = msg.getData().getString("fileSuffix");
            // The name is the timestamp string with the server's extension appended directly, with
            // no separator added here.
            String name  =TimeUtils.getTimeStamp()+fileSuffix;

            String url = (String) msg.obj;
            // ext is always "JPG" whatever the file type; the real extension only reaches the
            // service inside name.
            String ext = "JPG";
            String category = String.valueOf(msg.what);
            goToDownload(name,url,ext,category);
        }
    };
    /**
     * 文件类型
     */
    private int downloadType;
    /**
     * Sent as save_path on each download, but it is assigned only in onDownFinish. The first
     * download in a fragment sends the empty string, and later ones send the path computed after
     * the previous download.
     */
    String savePath = "";
    /**
     * @param name 文件名称
     * @param url 必填  下载地址
     * @param ext 必填  下载文件格式(扩展名)
     * @param category 必填 下载文件类别
     */
    private void goToDownload(String name,String url,String ext,String category) {
        // Starts the service with the URL, path, name, ext and category. It then registers this
        // fragment through DownFileService's static setter and shows a non-cancelable
        // "downloading" progress.
        Intent intent = new Intent(mActivity, DownFileService.class);  //创建服务所使用的Intent
        intent.putExtra("file_url", url);
        intent.putExtra("save_path",savePath);   //存储的本地的地址
        intent.putExtra("name",name);   //文件名称
        intent.putExtra("ext",ext);
        intent.putExtra("category",category);
        mActivity.startService(intent);      //开始服务
        DownFileService.setDownFileListener(this);             //设置监听
        CustomProgress.show(mActivity, "下载中", false, null);
    }
    /**
     * Guards the save button against a second download; it is set in onNewGetFileResourceSuccess
     * and onDownloading.
     */
    private boolean isDownloading = false;

    @Override
    public void onDownErrors() {
        // Clearing the flag on error lets the save button start a new download.
        isDownloading = false;
    }

    @Override
    public void onDownloading(int fileSize) {
        isDownloading = true;
    }

    @Override
    public void onDownFinish(String fileName) {
        // Picks a save folder from the storage state: a download folder when FileUtils reports an
        // SD card, otherwise DCIM/Camera for one specific Build.BRAND value, or plain DCIM for any
        // other brand.
        isDownloading = false;
        if (FileUtils.isHasSdcard()){
            savePath = Environment.getExternalStorageDirectory()+ "/download/";
        }else{
            if(Build.BRAND.equals("Xiaomi")){ // 小米手机
                savePath = Environment.getExternalStorageDirectory().getPath()+"/DCIM/Camera/";
            }else{
                Log.v("qwe","002");
                savePath = Environment.getExternalStorageDirectory().getPath()+"/DCIM/";
            }

        }
        // The toast shows only the folder, not the file name.
        ToastUtils.showToastLong("已下载至:"+savePath);
        //设置完保存文件路径之后，可以利用广播实现图库更新，实时将文件更新到本地图库。
        File file = new File(savePath,fileName);
        if (file.exists()) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(file));
            mActivity.sendBroadcast(intent);
        }

    }
    /**
     * True until the first non-null list reply; only onResume reads it.
     */
    private boolean isFirstInto=true;
    /**
     * Counts down a 30-minute window, once per second. leftTime is 1800 minus
     * TimeUtils.getLeftTime(times), and each tick shows leftTime - number as mm:ss. For example,
     * leftTime 125 at tick 5 leaves 120, giving minute 2, second 0 and "02:00". Once number passes
     * leftTime, the view is hidden and the timer cancels itself.
     */
    private void startTimer(RxTimer rxTimer,TextView tv_countdown,long times){
        //开启倒计时，时间到了隐藏控件
        rxTimer.interval(1000, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                long leftTime = 30 * 60 - TimeUtils.getLeftTime(times);
                if (number > leftTime) {
                    tv_countdown.setVisibility(View.GONE);//时间到了，隐藏按钮，

                    rxTimer.cancel();

                } else {
                    long currentTimes = leftTime - number;
                    //转换成分和秒
                    int minute = (int) (currentTimes / 60);
                    // Remainder seconds; minutes and seconds are each zero-padded to two digits
                    // below.
                    int second = (int) (currentTimes - minute * 60);
                    String minuteStr = "";
                    String secondStr = "";
                    if (minute < 10) {
                        minuteStr = "0" + minute;
                    } else {
                        minuteStr = "" + minute;
                    }
                    if (second < 10) {
                        secondStr = "0" + second;
                    } else {
                        secondStr = "" + second;
                    }
                    tv_countdown.setText("转藏将在 " + minuteStr + ":" + secondStr + "秒后关闭");
                }
            }
        });
    }
    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onCreate. Timers are cancelled so they
        // stop updating views after the fragment is gone.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        for (RxTimer item : timeList) {
            item.cancel();
        }
    }
    /**
     * Delivered on the main thread. Null events are ignored, and only the
     * "RefreshOrderCommonFragment" type reloads page 1; every other type is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCallBack(EventBusBean eventBusBean) {
        if (eventBusBean == null) {
            return;
        }
        switch (eventBusBean.getType()) {
            case "RefreshOrderCommonFragment":
                page = 1;
                getData(type);
                break;
            default:
                break;
        }
    }

}
