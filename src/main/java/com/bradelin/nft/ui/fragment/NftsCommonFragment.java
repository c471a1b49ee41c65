/*
 * Shows one tab of the user's own NFTs as a paged list and offers actions on each row. The tab
 * type from the arguments picks a status code that getData passes to the order presenter, and
 * onNewGetMyNftsListSuccess either replaces or appends rows in mData depending on the shared page
 * counter. Row buttons open confirm or sell dialogs whose results call delete, sell or cancel-sell
 * on the presenter, and each success resets to page 1 and reloads. Search options cached in model
 * supply the tag choices for the sell dialog, and the artist state read on resume decides where a
 * tap on the empty view leads.
 */
package com.bradelin.nft.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.base.baselist.BaseViewHolder;
import com.bradelin.nft.base.baselist.CommListFragment;
import com.bradelin.nft.base.baselist.CommRecyclerAdapter;
import com.bradelin.nft.ui.activity.arts.ApplyCommonActivity;
import com.bradelin.nft.ui.activity.nft.CreateNftsActivity;
import com.bradelin.nft.ui.activity.nft.MyNftDetailActivity;
import com.bradelin.nft.ui.bean.GetFileBean;
import com.bradelin.nft.ui.bean.NftOrderListModel;
import com.bradelin.nft.ui.bean.SearchOptionModel;
import com.bradelin.nft.ui.bean.requestBean.NftsOrderSellParams;
import com.bradelin.nft.ui.callback.IMainView;
import com.bradelin.nft.ui.callback.INewMyOrderView;
import com.bradelin.nft.ui.presenter.MainPresenter;
import com.bradelin.nft.ui.presenter.NewMyOrderPresenter;
import com.bradelin.nft.utils.CommonUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.dialog.CommonDialogTip;
import com.bradelin.nft.views.dialog.MyNftsOnSellDialog;
import com.bradelin.nft.widget.FrescoImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for two presenters and as its own empty-view click listener; both presenters
 * are created and wired in onCreate, before any of their callbacks can be delivered here.
 */
public class NftsCommonFragment extends CommListFragment implements INewMyOrderView, IMainView, CommListFragment.OnEmptyClickListener {


    /**
     * Bundle keys for the tab type string and the NFT total, written by newInstance and read back
     * in onCreate.
     */
    private static final String ARG_PARAM1 = "type";
    private static final String ARG_PARAM2 = "total";

    private String[] arrayId;

    private String type;
    private MainPresenter mainPresenter;
    /**
     * Page number of the current list request, starting at 1; resume, refresh and every successful
     * row action reset it to 1, and load more raises it by one.
     */
    private int page = 1;
    private int pageSize = 10;

    private NewMyOrderPresenter myOrderPresenter;
    /**
     * Rows bound by the adapter; getItemCount reads this size, so every change here must be
     * followed by notifyDataSetChanged.
     */
    private List<NftOrderListModel.ListBean> mData = new ArrayList();
    /**
     * Tags of the tapped row's category, replaced on each sell tap and handed to the sell dialog.
     */
    private List<SearchOptionModel.CategoryTagsBean.TagsBean> tagsBeans = new ArrayList();
    /**
     * Artist state copied from UserData on each resume and read by onViewClick.
     */
    private int applyState;
    /**
     * Search options from the presenter; null until the first non-null response arrives, and a
     * null response later keeps the old value.
     */
    private SearchOptionModel model;
    /**
     * When zero, an empty first page also calls setEmptyJump on the empty view.
     */
    private int nftTotal;
    private List<String> listId = new ArrayList<>();


    public NftsCommonFragment() {
    }

    /**
     * The tab type must be one of "0" to "6" for getData to send any request; the total only
     * controls the empty-view jump.
     */
    public static NftsCommonFragment newInstance(String param1, int param2) {
        NftsCommonFragment fragment = new NftsCommonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putInt(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getString(ARG_PARAM1);
            nftTotal = getArguments().getInt(ARG_PARAM2);
        }
        // Each presenter gets this fragment as its view, so list, action and search option results
        // come back through the callbacks below.
        myOrderPresenter = new NewMyOrderPresenter(mActivity);
        myOrderPresenter.setINewMyOrderView(this);
        mainPresenter = new MainPresenter(mActivity);
        mainPresenter.setiApplyView(this);
        this.setOnEmptyClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from the first page and refetches search options, so the list is
        // rebuilt rather than appended to.
        page = 1;
        getData(type);
        myOrderPresenter.getSearchOption();
        // Artist state is taken from the UserData singleton and passed through the same callback a
        // presenter would use, without a request.
        onGetArtistState(UserData.getInstance().getArtistState());
    }

    @Override
    protected CommRecyclerAdapter setAdapter() {
        return new CommRecyclerAdapter() {
            @Override
            protected int getLayoutID(int i) {
                return R.layout.item_new_nfts_list;
            }

            @Override
            protected void onBindView(BaseViewHolder holder, int position) {
                FrescoImageView fivIcon = (FrescoImageView) holder.getView(R.id.fiv_icon);
                TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
                TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                TextView tvMoney = (TextView) holder.getView(R.id.tv_money);
                LinearLayout llMoney = (LinearLayout) holder.getView(R.id.ll_money);
                TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);
                TextView tvOnSell = (TextView) holder.getView(R.id.tv_on_sell);
                TextView tvCancleSell = (TextView) holder.getView(R.id.tv_cancle_sell);
                TextView tvHadSell = (TextView) holder.getView(R.id.tv_had_sell);
                TextView tvOnAudit = (TextView) holder.getView(R.id.tv_on_audit);
                TextView tvAuditFail = (TextView) holder.getView(R.id.tv_audit_fail);
                TextView tvAuditFailTip = (TextView) holder.getView(R.id.tv_audit_fail_tip);
                TextView tvAllowTip = (TextView) holder.getView(R.id.tv_allow_tip);
                RelativeLayout rlItem = (RelativeLayout) holder.getView(R.id.rl_item);
                ImageView ivGoodsType = (ImageView) holder.getView(R.id.iv_goods_type);

                fivIcon.setImageURI(mData.get(position).getThumbnail());

                // A blank or missing title or description falls back to a fixed placeholder text.
                tvTitle.setText(StringUtils.isNotEmpty(mData.get(position).getTitle(),true) ? mData.get(position).getTitle() : "暂无名称");
                tvContent.setText(StringUtils.isNotEmpty(mData.get(position).getDescription(),true) ? mData.get(position).getDescription() : "暂无描述");
                tvMoney.setText("￥ " + mData.get(position).getPrice());

                // File type picks the small type badge: types 1 and 5 share the picture icon,
                // while type 4 sets a color resource instead of an icon.
                switch (mData.get(position).getFileType()) {
                    case 1:
                        ivGoodsType.setImageResource(R.mipmap.icon_goods_type_picture);
                        break;
                    case 2:
                        ivGoodsType.setImageResource(R.mipmap.icon_goods_type_video);
                        break;
                    case 3:
                        ivGoodsType.setImageResource(R.mipmap.icon_goods_type_audio);
                        break;
                    case 4:
                        ivGoodsType.setImageResource(R.color.translate);
                        break;
                    case 5:
                        ivGoodsType.setImageResource(R.mipmap.icon_goods_type_picture);
                        break;
                }

                // Hide every action view first, so the state switch below only turns on what
                // applies and a reused row keeps nothing from its previous item.
                tvDelete.setVisibility(View.GONE);
                tvOnSell.setVisibility(View.GONE);
                tvCancleSell.setVisibility(View.GONE);
                tvHadSell.setVisibility(View.GONE);
                tvOnAudit.setVisibility(View.GONE);
                tvAuditFail.setVisibility(View.GONE);
                tvAuditFailTip.setVisibility(View.GONE);
                tvAllowTip.setVisibility(View.GONE);


                // Row state decides the actions: 1 shows the audit label with delete, 3 shows the
                // audit-fail button, delete and reason line, 4 shows cancel-sell, 5 shows the sold
                // label and 9 shows the sell button; any other state shows none.
                switch (mData.get(position).getState()) {
                    case 1:
                        tvOnAudit.setVisibility(View.VISIBLE);
                        tvDelete.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        tvAuditFail.setVisibility(View.VISIBLE);
                        tvDelete.setVisibility(View.VISIBLE);
                        tvAuditFailTip.setVisibility(View.VISIBLE);
                        tvAuditFailTip.setText(StringUtils.isEmpty(mData.get(position).getFailedReason()) ? "失败原因：不符合平台标准" : "失败原因：" + mData.get(position).getFailedReason());
                        // The range 0 to 5 matches the five-character reason prefix written just
                        // above.
                        CommonUtils.setContentColor(tvAuditFailTip, mActivity, 0, 5, "#F02D3C");
                        break;
                    case 4:
                        tvCancleSell.setVisibility(View.VISIBLE);
                        // With isLimit 1, the sold label with replacement text is shown instead of
                        // cancel-sell.
                        if (mData.get(position).getIsLimit() == 1) {
                            tvCancleSell.setVisibility(View.GONE);
                            tvHadSell.setVisibility(View.VISIBLE);
                            tvHadSell.setText("待出售");
                        }
                        break;
                    case 5:
                        tvHadSell.setVisibility(View.VISIBLE);
                        break;
                    case 9:
                        tvDelete.setVisibility(View.GONE);
                        tvOnSell.setVisibility(View.VISIBLE);
                        break;
                }

                // isDisabled 2 overrides whatever the state switch showed: every action is hidden,
                // and the audit label and reason line are reused to show the disabled text and its
                // reason.
                if (mData.get(position).getIsDisabled() == 2) {
                    tvOnSell.setVisibility(View.GONE);
                    tvCancleSell.setVisibility(View.GONE);
                    tvHadSell.setVisibility(View.GONE);
                    tvAuditFail.setVisibility(View.GONE);
                    tvAuditFailTip.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                    tvOnAudit.setVisibility(View.VISIBLE);
                    tvAuditFailTip.setVisibility(View.VISIBLE);
                    tvOnAudit.setText("已禁用");
                    tvAuditFailTip.setText(StringUtils.isEmpty(mData.get(position).getDisabledReason()) ? "禁用原因：不符合平台标准" : "禁用原因：" + mData.get(position).getDisabledReason());
                    CommonUtils.setContentColor(tvAuditFailTip, mActivity, 0, 5, "#F02D3C");
                }

                // A non-empty remark is shown on its own line on top of any state.
                if (!StringUtils.isEmpty(mData.get(position).getRemark())) {
                    tvAllowTip.setVisibility(View.VISIBLE);
                    tvAllowTip.setText(mData.get(position).getRemark());
                }

                tvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button stays disabled until the dialog reports back, so repeated
                        // taps cannot stack dialogs.
                        tvDelete.setEnabled(false);
                        String content = getString(R.string.delete_order_tip);
                        CommonDialogTip dialogTip = new CommonDialogTip(getActivity(), content, new CommonDialogTip.OnCallBack() {
                            @Override
                            public void callBack(int code) {
                                tvDelete.setEnabled(true);
                                // Only code 1 from the confirm dialog sends the delete, using the
                                // ID of the row bound at this position.
                                if (1 == code) {
                                    myOrderPresenter.newDeleteMyNfts(String.valueOf(mData.get(position).getID()));
                                }
                            }
                        });
                        dialogTip.show();
                    }
                });

                tvOnSell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without the search options there are no tags for the dialog, so they
                        // are requested again and the tap is ignored.
                        if (model == null) {
                            myOrderPresenter.getSearchOption();
                            return;
                        }
                        // Disabled until the sell dialog calls back, whatever the result.
                        tvOnSell.setEnabled(false);
                        // Tag choices are narrowed to the row's category from the cached search
                        // options.
                        tagsBeans = model.getTagsOfCategory(mData.get(position).getCategoryId());
                        MyNftsOnSellDialog dialog = new MyNftsOnSellDialog(getActivity(), mData.get(position).getTitle(), mData.get(position).getDescription(), mData.get(position).getTags(), tagsBeans, new MyNftsOnSellDialog.OnCallBack() {
                            @Override
                            public void callBack(int code, String[] tags, String price, String describe) {

                                tvOnSell.setEnabled(true);
                                // Any non-zero code submits the sale with the tags, price and
                                // description entered in the dialog.
                                if (code != 0) {
                                    NftsOrderSellParams params = new NftsOrderSellParams(String.valueOf(mData.get(position).getID()), describe, price, tags);
                                    myOrderPresenter.newSellMyNfts(params);
                                }
                            }
                        });
                        dialog.show();
                    }
                });

                tvCancleSell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvCancleSell.setEnabled(false);
                        String tip = getString(R.string.cancle_sell);
                        CommonDialogTip dialog = new CommonDialogTip(getActivity(), tip, new CommonDialogTip.OnCallBack() {
                            @Override
                            public void callBack(int code) {
                                tvCancleSell.setEnabled(true);
                                // Code 1 confirms the cancel; the button is re-enabled either way.
                                if (1 == code) {
                                    myOrderPresenter.newCancleSellMyNfts(String.valueOf(mData.get(position).getID()));
                                }
                            }
                        });
                        dialog.show();
                    }
                });

                tvAuditFail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Failed-audit rows reopen the create screen with release type 4 and both
                        // IDs of the row.
                        mActivity.startActivity(new Intent(mActivity, CreateNftsActivity.class)
                                .putExtra("nft_id", mData.get(position).getID())
                                .putExtra("n_id", mData.get(position).getNFTID())
                                .putExtra("release_type", 4));
                    }
                });

                rlItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.startActivity(new Intent(mActivity, MyNftDetailActivity.class)
                                .putExtra("order_id", String.valueOf(mData.get(position).getID()))
                                .putExtra("type", type)
                                .putExtra("tag", "1"));
                    }
                });


            }

            @Override
            public int getItemCount() {

                return mData.size();
            }
        };
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // The page is raised before the request, so the response handler sees a page above 1 and
        // appends.
        page = page + 1;
        getData(type);

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh starts over from page 1, and the response then clears mData before adding rows.
        page = 1;
        getData(type);
    }

    // 将页签类型映射为请求的状态参数
    private void getData(String type) {
        // Example: tab "1" requests status "5" and tab "3" requests "11"; a type outside "0" to
        // "6" sends no request.
        if (StringUtils.equals("0", type)) {
            myOrderPresenter.newGetMyNftsList(page, pageSize, "0");
        } else if (StringUtils.equals("1", type)) {
            myOrderPresenter.newGetMyNftsList(page, pageSize, "5");
        } else if (StringUtils.equals("2", type)) {
            myOrderPresenter.newGetMyNftsList(page, pageSize, "4");
        } else if (StringUtils.equals("3", type)) {
            myOrderPresenter.newGetMyNftsList(page, pageSize, "11");
        } else if (StringUtils.equals("4", type)) {
            myOrderPresenter.newGetMyNftsList(page, pageSize, "9");
        } else if (StringUtils.equals("5", type)) {
            myOrderPresenter.newGetMyNftsList(page, pageSize, "1");
        } else if (StringUtils.equals("6", type)) {
            myOrderPresenter.newGetMyNftsList(page, pageSize, "3");
        }
    }

    @Override
    public void onNewBuyNftsPaySuccess(BaseResponseModel order) {

    }

    @Override
    public void onNewGetMyNftsListSuccess(NftOrderListModel list) {
        if (list != null) {
            // The first page replaces the list and ends the refresh animation; later pages append
            // and end load more.
            if (page == 1) {
                refreshFinish();
                mData.clear();
                if (list.getList() != null && list.getList().size() > 0) {
                    mData.addAll(list.getList());
                } else {
                    // An empty first page shows the empty view, and the jump action is added only
                    // when the total passed in is zero.
                    setEmpty(getString(R.string.cube_ptr_not_nft_data), R.drawable.empty_com);
                    if(nftTotal==0)
                        setEmptyJump();
                }
            } else {
                finishLoadmore();
                if (list.getList() != null && list.getList().size() > 0) {
                    mData.addAll(list.getList());
                }
            }

            // A short page means no more rows: with pageSize 10, a page of 7 rows, or of none,
            // stops further load more; a null list skips this check.
            if (list.getList() != null && list.getList().size() < pageSize) {
                finishLoadmoreWithNoMoreData();
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // A null response shows the empty view whatever the page, without clearing mData.
            setEmpty(getString(R.string.cube_ptr_not_nft_data), R.drawable.empty_com);
            if(nftTotal==0)
                setEmptyJump();
        }

    }

    @Override
    public void onNewGetFileResourceSuccess(GetFileBean fileBean) {

    }

    @Override
    public void onNewGetMyOrderListSuccess(NftOrderListModel list) {

    }


    @Override
    public void onNewCancleSellMyNftsSuccess(BaseResponseModel order) {
        // Each successful row action reloads from page 1 so the row shows its new state, then
        // confirms with a toast.
        page = 1;
        getData(type);
        ToastUtils.showCenterToast("操作成功");
    }

    @Override
    public void onNewDeleteMyNftsSuccess(BaseResponseModel order) {
        page = 1;
        getData(type);
        ToastUtils.showCenterToast("操作成功");
    }

    @Override
    public void onNewSellMyNftsSuccess(BaseResponseModel order) {
        page = 1;
        getData(type);
        ToastUtils.showCenterToast("操作成功");
    }

    @Override
    public void onNewReSellMyOrderSuccess(BaseResponseModel ss) {
        page = 1;
        getData(type);
        ToastUtils.showCenterToast("操作成功");
    }

    @Override
    public void onNewCancleResellMyOrderSuccess(BaseResponseModel ss) {
        page = 1;
        getData(type);
        ToastUtils.showCenterToast("操作成功");
    }

    @Override
    public void onGetSearchOptionSuccess(SearchOptionModel data) {
        // A null result keeps the previously cached options.
        if (data != null) {
            model = data;
        }
    }

    @Override
    protected void getData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void fetchData() {

    }

    @Override
    public void onGetArtistState(int state) {
        applyState = state;
    }

    @Override
    public void onViewClick(int ID) {
        // ID 1 is the only handled empty-view click: state 1 opens the create screen, states 21, 3
        // and 22 open the apply screen with the state passed along, and any other state shows a
        // toast.
        if (ID == 1) {
            if (applyState == 1) {
                startActivity(new Intent(getActivity(), CreateNftsActivity.class));
            } else if (applyState == 21) {
                Intent in = new Intent();
                in.putExtra("apply_state", applyState);
                in.setClass(getActivity(), ApplyCommonActivity.class);
                startActivity(in);
            } else if (applyState == 3) {
                Intent in = new Intent();
                in.putExtra("apply_state", applyState);
                in.setClass(getActivity(), ApplyCommonActivity.class);
                startActivity(in);
            } else if (applyState == 22) {
                Intent in = new Intent();
                in.putExtra("apply_state", applyState);
                in.setClass(getActivity(), ApplyCommonActivity.class);
                startActivity(in);
            } else {
                ToastUtils.showToastShort("未获取到创作者状态!");
            }
        }

    }

}
