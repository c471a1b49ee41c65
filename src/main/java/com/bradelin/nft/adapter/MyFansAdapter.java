/*
 * Binds each follower row of a list: avatar, name, description and a follow button whose label and
 * background come from the row's mutual flag. Tapping the button sends a follow or unfollow
 * request, chosen by that flag at tap time. On success, follow and cancelFollow flip the flag on
 * the bean and restyle the same button, so later taps and rebinds take the other branch. Tapping
 * elsewhere on the row opens CreatorDetailActivity with the row's user ID as the creator_id extra.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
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
import com.bradelin.nft.ui.bean.FansModel;
import com.bradelin.nft.views.RoundImageview;

public class MyFansAdapter extends BaseQuickAdapter<FansModel.ListBean, BaseViewHolder> {

    public MyFansAdapter() {
        super(R.layout.item_fans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FansModel.ListBean creatorBean) {
        RoundImageview head = (RoundImageview) helper.getView(R.id.riv_creator_head);
        // Glide is given the application context, so the load is tied to the application's
        // lifecycle rather than to the hosting screen.
        Glide.with(NftApplication.getContext())
                .load(creatorBean.getAvatar())
                .into(head);
        ImageView verify = (ImageView) helper.getView(R.id.iv_verified);
        // The verified badge is made visible on every row, whatever the bean holds.
        verify.setVisibility(View.VISIBLE);

        helper.setText(R.id.tv_creator_name, creatorBean.getNickName());
        helper.setText(R.id.tv_creator_des, creatorBean.getDescription());
        Button button = (Button) helper.getView(R.id.btn_follow);
        // Both branches set text and background, so a recycled row never keeps the previous bean's
        // button style.
        if (creatorBean.isMutual()) {
            button.setText("互相关注");
            button.setBackground(mContext.getDrawable(R.drawable.shape_79797a_radius_5));
        } else {
            button.setText("关注");
            button.setBackground(mContext.getDrawable(R.drawable.shape_gold_radius_5));
        }
        helper.getView(R.id.btn_follow).setOnClickListener(v -> {
            // The flag is read when the tap happens, not when the row was bound, so after a
            // successful follow the same listener sends an unfollow next.
            if (creatorBean.isMutual()) {
                cancelFollow(button, creatorBean);
            } else {
                follow(button, creatorBean);
            }
        });
        helper.itemView.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, CreatorDetailActivity.class).putExtra("creator_id", creatorBean.getUserID()));
        });
    }


    private void follow(Button btnFollow, FansModel.ListBean bean) {
        RequestClient.getInstance().followCreator(bean.getUserID())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        // Updating the bean as well as the button keeps the two in step, and a
                        // later convert for this row restyles from the bean.
                        bean.setMutual(true);
                        btnFollow.setText("互相关注");
                        btnFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_79797a_radius_5));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void cancelFollow(Button btnFollow, FansModel.ListBean bean) {
        RequestClient.getInstance().cancelFollowCreator(bean.getUserID())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel baseResponseModel) {
                        bean.setMutual(false);
                        btnFollow.setText("关注");
                        btnFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gold_radius_5));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
