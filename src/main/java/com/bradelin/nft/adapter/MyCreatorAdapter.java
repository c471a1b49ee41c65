/*
 * Binds each followed creator row: the avatar, a verified badge shown only when the artist id is
 * non-empty, the name, the fan count and the description. Tapping a row opens
 * CreatorDetailActivity with the user id as "creator_id". The follow button opens a confirmation
 * dialog whose confirm button calls cancelFollow. On success, cancelFollow removes the first row
 * with that user id and dismisses the dialog held in clearHistoryDialog.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.activity.nft.CreatorDetailActivity;
import com.bradelin.nft.ui.bean.MyCreatorListModel;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundImageview;

public class MyCreatorAdapter extends BaseQuickAdapter<MyCreatorListModel.ListBean, BaseViewHolder> {
    /**
     * Holds the dialog from the latest showDialog call. cancelFollow's success callback dismisses
     * whatever dialog it points to at that moment.
     */
    private OneLineDialog clearHistoryDialog;

    public MyCreatorAdapter() {
        super(R.layout.item_my_creator);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCreatorListModel.ListBean creatorBean) {
        RoundImageview imageview = helper.getView(R.id.riv_creator_head);
        Glide.with(NftApplication.getContext())
                .load(creatorBean.getAvatar())
                .into(imageview);
        ImageView ivVerified = helper.getView(R.id.iv_verified);

        if (StringUtils.isEmpty(creatorBean.getArtistID())) {
            ivVerified.setVisibility(View.GONE);
        } else {
            ivVerified.setVisibility(View.VISIBLE);
        }

        helper.setText(R.id.tv_creator_name, creatorBean.getNickName());
        helper.setText(R.id.tv_fans_num, creatorBean.getFansTotal() + "");
        helper.setText(R.id.tv_creator_des, creatorBean.getArtistDescription());

        helper.getView(R.id.btn_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The creator's user id is passed as showDialog's artistId argument, and the
                // removal later matches rows by getUserId as well.
                showDialog(helper, creatorBean.getUserId());
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, CreatorDetailActivity.class)
                        .putExtra("creator_id", creatorBean.getUserId())
                );
            }
        });
    }

    /**
     * Builds a fresh confirmation dialog on each call. The left button only dismisses it.
     */
    private void showDialog(BaseViewHolder helper, String artistId) {
        clearHistoryDialog = new OneLineDialog(mContext);
        clearHistoryDialog.setMessage("确认要取消关注吗？");
        clearHistoryDialog.setTextDrawable(mContext.getDrawable(R.mipmap.icon_set_pwd_hint));
        clearHistoryDialog.setLeftButtonText("点错了");
        clearHistoryDialog.setRightButtonText("确认");
        clearHistoryDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                clearHistoryDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View v) {
                // Confirming does not close the dialog here. It stays open until the cancel-follow
                // request succeeds and onNext dismisses it.
                cancelFollow(helper, artistId);
            }
        });
        clearHistoryDialog.showDialog();
    }

    private void cancelFollow(BaseViewHolder helper, String artistId) {
        RequestClient.getInstance().cancelFollowCreator(artistId)
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {

                    @Override
                    public void onNext(BaseResponseModel model) {
                        // The row is found by id when the response arrives rather than by the
                        // holder's position, so the right row goes even if rows shifted while the
                        // request was pending. Only the first match is removed.
                        for (int i = 0; i < getData().size(); i++) {
                            if (TextUtils.equals(artistId, getData().get(i).getUserId())) {
                                remove(i);
                                break;
                            }
                        }
                        clearHistoryDialog.dissmissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the row stays in the list, and the rest of the handling is left
                        // to ProgressSubscriber.
                        super.onError(e);
                    }
                });
    }
}
