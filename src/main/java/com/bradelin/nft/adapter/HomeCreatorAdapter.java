/*
 * Lists creators with avatar, verified badge, name, fan count, description and a follow button
 * whose text and color follow isFollow. The button first requires a login token and otherwise
 * opens the code login screen. With a token it calls follow or cancelFollow. On success these
 * update the bean and the row's views in place, with no rebind. Tapping elsewhere on the row opens
 * the creator detail page.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.ui.activity.nft.CreatorDetailActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.bean.CreatorListModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundImageview;

/**
 * 首页-创作者列表
 * Creator
 */
public class HomeCreatorAdapter extends BaseQuickAdapter<CreatorListModel.ListBean, BaseViewHolder> {
    public HomeCreatorAdapter() {
        super(R.layout.item_home_creator);
    }

    @Override
    protected void convert(BaseViewHolder holder, CreatorListModel.ListBean creatorBean) {
        RoundImageview rivCreatorHead = holder.getView(R.id.riv_creator_head);
        Glide.with(NftApplication.getContext()).load(creatorBean.getAvatar()).into(rivCreatorHead);
        ImageView ivVerified = holder.getView(R.id.iv_verified);
        // The badge is shown for every creator, whatever the data says.
        ivVerified.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_creator_name, creatorBean.getNickName());
        // follow and cancelFollow later parse this text back as an integer, so it must stay a
        // plain number.
        holder.setText(R.id.tv_fans_num, "" + creatorBean.getFansTotal());
        holder.setText(R.id.tv_creator_des, "" + creatorBean.getArtistDescription());
        TextView tvFansNum = holder.getView(R.id.tv_fans_num);
        Button button = holder.getView(R.id.btn_follow);
        // Only the value 1 counts as followed; any other value shows the follow state.
        if (creatorBean.getIsFollow() == 1) {
            button.setText("已关注");
            button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_79797a_radius_13));
        } else {
            button.setText("关注");
            button.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gold_radius_13));
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no token the user is sent to log in and no request is made.
                if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                    mContext.startActivity(new Intent(mContext, CodeLoginActivity.class));
                    return;
                }
                // isFollow is read at click time, not at bind time. After a follow succeeds and
                // sets it to 1, the next tap on the same button unfollows.
                if (creatorBean.getIsFollow() == 1) {
                    cancelFollow(button, creatorBean, tvFansNum);
                } else {
                    follow(button, creatorBean, tvFansNum);
                }

            }
        });
        holder.itemView.setOnClickListener(v -> mContext.startActivity(new Intent(mContext, CreatorDetailActivity.class)
                .putExtra("creator_id", creatorBean.getUserId())));

    }


    /**
     * 关注
     */
    private void follow(Button btnFollow, CreatorListModel.ListBean bean, TextView tvFansNum) {
        // The fan count is updated only after the server replies, by parsing the text shown, not
        // the bean. The new count is also stored in the bean's fansTotal, so a rebind shows it.
        RequestClient.getInstance().followCreator(bean.getUserId())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    // Example: the view shows "12", so 13 is stored in the bean and shown.
                    // Integer.valueOf throws if the text is not a number.
                    @Override
                    public void onNext(BaseResponseModel model) {
                        bean.setIsFollow(1);
                        int fans = Integer.valueOf(tvFansNum.getText().toString()) + 1;
                        bean.setFansTotal(fans);
                        tvFansNum.setText("" + fans);
                        btnFollow.setText("已关注");
                        btnFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_79797a_radius_13));
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On failure only the base subscriber handling runs, and the bean and
                        // views keep their previous state.
                        super.onError(e);
                    }
                });
    }

    /**
     * 取消关注
     */
    private void cancelFollow(Button btnFollow, CreatorListModel.ListBean bean, TextView tvFansNum) {
        // Mirrors follow: on success it decrements the shown count and resets the button.
        RequestClient.getInstance().cancelFollowCreator(bean.getUserId())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext, false) {
                    @Override
                    public void onNext(BaseResponseModel model) {
                        // Example: "12" becomes 11, which is stored in fansTotal and shown, before
                        // isFollow is cleared.
                        int fans = Integer.valueOf(tvFansNum.getText().toString()) - 1;
                        bean.setFansTotal(fans);
                        tvFansNum.setText("" + fans);
                        bean.setIsFollow(0);
                        btnFollow.setText("关注");
                        btnFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gold_radius_13));
                    }
                    @Override
                    public void onError(Throwable e) {
                        // On failure the button and count stay unchanged.
                        super.onError(e);
                    }
                });
    }
}
