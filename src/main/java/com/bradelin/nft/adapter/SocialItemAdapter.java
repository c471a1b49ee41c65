/*
 * Binds each row of a social feed, showing the author, time, collapsible text, topic labels,
 * pictures, follow button and share, comment and like counts. The follow, like and share actions
 * each go through RequestClient. Their success callbacks update the row's views and, where they
 * set one, the item's flag, so later binds and clicks read the new state. Follow and like first
 * check UserData's token and open CodeLoginActivity instead when it is empty. Sharing first
 * fetches the "share_domain" config value, then opens a ShareBottomDialog, whose item click
 * reports the share.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.api.BaseResponseModel;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.nft.CreatorDetailActivity;
import com.bradelin.nft.ui.activity.social.ActivitySocialDynamicDetails;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.bean.social.SocialListModel;
import com.bradelin.nft.ui.fragment.social.SocialTopicActivity;
import com.bradelin.nft.utils.DateUtils;
import com.bradelin.nft.utils.DigitalToolsUtils;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.TextViewSuffixWrapper;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.views.RoundImageview;
import com.bradelin.nft.views.dialog.ShareBottomDialog;
import com.zhihu.matisse.ui.photoview.PhotoPreview;

import java.util.List;

/**
 * Items are SocialListModel.ListDTO rows inflated from item_social_list; mContext must be a
 * BaseActivity because the share dialog is shown through its fragment manager.
 */
public class SocialItemAdapter extends BaseQuickAdapter<SocialListModel.ListDTO, BaseViewHolder> {
    /**
     * Set only by the one-argument constructor; when true, every row's follow button is hidden.
     */
    private boolean mIsMyList=false;

    public SocialItemAdapter() {
        super(R.layout.item_social_list);
    }

    public SocialItemAdapter(boolean isMyList) {
        super(R.layout.item_social_list);
        mIsMyList = isMyList;
    }

    /**
     * Each view's state is set in both branches of every condition because rows are recycled and
     * would otherwise keep icons, visibility or listeners from an earlier item.
     */
    @Override
    protected void convert(BaseViewHolder helper, SocialListModel.ListDTO item) {

        RoundImageview headImg = helper.getView(R.id.iv_creator_head);
        Glide.with(NftApplication.getContext())
                .load(item.getUserAvatar())
                .into(headImg);
        headImg.setOnClickListener(v -> {
            mContext.startActivity(new Intent(mContext, CreatorDetailActivity.class)
                    .putExtra("creator_id", item.getUserId()));
        });

        TextView creatorName = helper.getView(R.id.tv_creator_name);
        creatorName.setText(item.getNickName());
        // A sortAt above 1 puts the top icon after the name; any other value clears the compound
        // drawables.
        if (item.getSortAt() > 1) {
            creatorName.setCompoundDrawablesWithIntrinsicBounds(null, null, mContext.getDrawable(R.mipmap.icon_social_top), null);
        } else {
            creatorName.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        TextView msgTime = helper.getView(R.id.tv_msg_time);
        // An isOfficial of 1 puts the official icon before the time; any other value clears it.
        if (item.getIsOfficial() == 1) {
            msgTime.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.icon_social_official), null, null, null);
        } else {
            msgTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        msgTime.setText(DateUtils.getDownDate(item.getCreatedAt()));

        // Builds the collapsible post text and makes a tap on it open the post detail.
        setEnableMore(item, helper.getView(R.id.tv_msg_content));


        ImageView redPoint = helper.getView(R.id.iv_red_dot);
        // The dot shows only while newComment is 1; the row click below sets it to 2 and hides the
        // dot.
        if (item.getNewComment() == 1) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }
        RecyclerView rcvHotSubject = helper.getView(R.id.rcv_hot_subject);
        // Hidden first so a row without topics shows no labels; initHotSubjectAdapter makes it
        // visible again when the list is non-empty.
        rcvHotSubject.setVisibility(View.GONE);
        if (item.getTopicArr()!=null&&item.getTopicArr().size()>0){
            initHotSubjectAdapter(rcvHotSubject, item);
        }
        List<String> pics = item.getPictures();
        ImageView onePic = helper.getView(R.id.iv_social_pic);
        RecyclerView morePic = helper.getView(R.id.recycler_pics);
        // Both picture views start hidden, so a null or empty list shows neither.
        onePic.setVisibility(View.GONE);
        morePic.setVisibility(View.GONE);

        if (pics != null && pics.size() > 0) {
            // Exactly one picture uses the single image view, and its preview opens at index 0 of
            // the list.
            if (pics.size() == 1) {
                onePic.setVisibility(View.VISIBLE);
                Glide.with(NftApplication.getContext())
                        .load(pics.get(0))
                        .into(onePic);
                String[] picsArr = new String[pics.size()];
                pics.toArray(picsArr);
                onePic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PhotoPreview(mContext, pics, 0 ,false).show();
                    }
                });
            } else {
                morePic.setVisibility(View.VISIBLE);
                // Two or more pictures get a fresh SocialPicAdapter on each bind, laid out three
                // per row; for example 5 pictures fill a row of 3 and a row of 2.
                SocialPicAdapter socialPicAdapter = new SocialPicAdapter(pics);
                morePic.setLayoutManager(new GridLayoutManager(mContext,3));
                socialPicAdapter.bindToRecyclerView(morePic);
                socialPicAdapter.replaceData(pics);
            }
        }

        TextView follow = helper.getView(R.id.tv_follow);
        // Only hides the button; the text, colour and background below are still set.
        if (mIsMyList){
            follow.setVisibility(View.GONE);
        }
        // isFollow 1 gets the followed label and gray border; any other value gets the follow
        // label and gold background, matching what follow() and cancelFollow() set on success.
        if (item.getIsFollow()==1) {
            follow.setText("已关注");
            follow.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
            follow.setBackground(mContext.getResources().getDrawable(R.drawable.border_gray_radius_5));
        } else {
            follow.setText("关注");
            follow.setTextColor(mContext.getResources().getColor(R.color.color_242529));
            follow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gold_radius_5));
        }
        follow.setOnClickListener(v->{
            // With no login token the click opens the login screen and sends no request.
            if (StringUtils.isEmpty(UserData.getInstance().getToken())){
                mContext.startActivity(new Intent(mContext, CodeLoginActivity.class));
                return;
            }
            // The flag is read at click time, so after a successful follow() sets it to 1 the next
            // tap calls cancelFollow().
            if (item.getIsFollow()==1){
                cancelFollow(follow,item);
            }else{
                follow(follow,item);
            }
        });

        TextView shareNum = helper.getView(R.id.tv_msg_share);
        shareNum.setText(DigitalToolsUtils.formatNumberRecord(item.getShareTotal()));
        TextView commentNum = helper.getView(R.id.tv_msg_comment);
        commentNum.setText(DigitalToolsUtils.formatNumberRecord(item.getCommentTotal()));
        TextView likeNum = helper.getView(R.id.tv_msg_like);
        likeNum.setText(DigitalToolsUtils.formatNumberRecord(item.getLikeTotal()));

        shareNum.setOnClickListener(v -> {
            getShareUrl(item,shareNum);
        });

        // A liked post shows the filled icon and is disabled, so it takes no click; otherwise a
        // click handler sends the like.
        if (item.getIsLike()==1){
            likeNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.icon_msg_like), null, null, null);
            likeNum.setEnabled(false);
        }else{
            likeNum.setEnabled(true);
            likeNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.icon_msg_unlike), null, null, null);
            likeNum.setOnClickListener(v -> {
                if (StringUtils.isEmpty(UserData.getInstance().getToken())){
                    mContext.startActivity(new Intent(mContext, CodeLoginActivity.class));
                    return;
                }
                RequestClient.getInstance()
                        .likeSocialMoment(item.getId())
                        .subscribe(new ProgressSubscriber<Object>(mContext,true){
                            @Override
                            public void onNext(Object data) {
                                // On success the shown count is likeTotal plus one, written as a
                                // plain number (a total of 41 shows 42); the item is marked liked
                                // and the view disabled, so a second like can't be sent.
                                int likeNumInt = item.getLikeTotal()+1;
                                likeNum.setText(""+likeNumInt);
                                likeNum.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.icon_msg_like), null, null, null);
                                item.setIsLike(1);
                                likeNum.setEnabled(false);
                            }
                        });
            });
        }
        // Opening the detail also marks the item's comment flag as 2 and hides the dot, so the dot
        // stays gone when the row is rebound.
        helper.itemView.setOnClickListener(v->{
            item.setNewComment(2);
            redPoint.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.putExtra("dynDetailsId",item.getId());
            intent.setClass(mContext, ActivitySocialDynamicDetails.class);
            mContext.startActivity(intent);
        });

    }
    /**
     * Lays topic labels out left to right, wrapping onto new lines as needed; tapping a label
     * opens SocialTopicActivity with that topic's name and ID, looked up by the tapped position.
     */
    private void  initHotSubjectAdapter(RecyclerView rcvHotSubject,SocialListModel.ListDTO item){
        rcvHotSubject.setVisibility(View.VISIBLE);
        FlexboxLayoutManager manager = new FlexboxLayoutManager(mContext);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setJustifyContent(JustifyContent.FLEX_START);
        rcvHotSubject.setLayoutManager(manager);
        TopicLabelAdapter topicLabelAdapter = new TopicLabelAdapter(mContext, item.getTopicArr());
        rcvHotSubject.setAdapter(topicLabelAdapter);
        topicLabelAdapter.setOnItemClickLitener(new TopicLabelAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(View view, int pos) {
                mContext.startActivity(new Intent(mContext, SocialTopicActivity.class).putExtra("topicName",item.getTopicArr().get(pos).getName()).putExtra("topicId",item.getTopicArr().get(pos).getID()));
            }
        });
    }

    /**
     * Fetches the "share_domain" config value and opens the share dialog with it; on failure it
     * only dismisses the progress dialog, so no dialog appears.
     */
    private void getShareUrl(SocialListModel.ListDTO item, TextView shareNum) {
        RequestClient.getInstance()
                .GetConfigValue("share_domain")
                .subscribe(new ProgressSubscriber<ValueModel>(mContext,true){
                    @Override
                    public void onNext(ValueModel data) {
                        showBottomDialog(item,shareNum,data.getValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissMissDialog();
                    }
                });
    }

    /**
     * Holds the most recently shown share dialog; each share replaces it.
     */
    private ShareBottomDialog bottomDialog;
    private void showBottomDialog(SocialListModel.ListDTO item, TextView shareNum, String value) {
        // The shared link is the domain plus "/communityDesc?ID=" plus the post ID; a domain D and
        // ID 7 give "D/communityDesc?ID=7". The dialog's item click reports the share.
        bottomDialog = ShareBottomDialog.newInstanceSocial("", value + "/communityDesc?ID="+item.getId(), "UTONMOS社区", "大家都在聊的数字藏品交流圈，赶快点击这里一起加入吧！", new ShareBottomDialog.onItemClickListener() {
            @Override
            public void onItemClick() {
                addShareCount(item,shareNum);
            }
        });
        // The cast fails with ClassCastException if the adapter's context is not a BaseActivity.
        bottomDialog.show(((BaseActivity) mContext).getSupportFragmentManager(), "share");
    }
    /**增加分享次数*/
    private void addShareCount(SocialListModel.ListDTO item, TextView shareNum) {
        // Without a login token the share is not reported and the count stays as shown.
        if (StringUtils.isEmpty(UserData.getInstance().getToken())){
            return;
        }
        RequestClient.getInstance()
                .addShareCount(item.getId())
                .subscribe(new ProgressSubscriber<Object>(mContext,true){
                    @Override
                    public void onNext(Object data) {
                        // The view shows shareTotal plus one as plain text, for example 9 becomes
                        // 10.
                        int post = item.getShareTotal()+1;
                        shareNum.setText(post+"");
                    }

                    @Override
                    public void onError(Throwable e) {
                        dissMissDialog();
                    }
                });
    }

    /**
     * Wraps the text view so the content is collapsed with a gold "...全文" suffix, colouring suffix
     * range 3 to 5, which lies past the three dots; tapping the text opens the same detail screen
     * as the row.
     */
    private void setEnableMore(SocialListModel.ListDTO item, TextView textView) {
        TextViewSuffixWrapper textViewSuffixWrapper = new TextViewSuffixWrapper(textView);
        textViewSuffixWrapper.setMainContent(item.getContent());
        textViewSuffixWrapper.setSuffix("...全文");
        textViewSuffixWrapper.suffixColor(3, 5, R.color.text_gold, new View.OnClickListener() {
            @Override
            public void onClick(View widget) {
            }
        });
        textViewSuffixWrapper.collapse(false);

        textView.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("dynDetailsId",item.getId());
            intent.setClass(mContext, ActivitySocialDynamicDetails.class);
            mContext.startActivity(intent);
        });
    }

    /**
     * Follows the post's author; on success it sets isFollow to 1, restyles the button as followed
     * and shows a toast. Errors go to ProgressSubscriber's own handling, and the row is left
     * unchanged.
     */
    private void follow(TextView tvFollow, SocialListModel.ListDTO bean) {
        RequestClient.getInstance()
                .followCreator(bean.getUserId())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext,false){
                    @Override
                    public void onNext(BaseResponseModel data) {
                        bean.setIsFollow(1);
                        tvFollow.setText("已关注");
                        ToastUtils.showToastShort("关注成功");
                        tvFollow.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
                        tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.border_gray_radius_5));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
    /**
     * Reverses follow(): on success it sets isFollow to 2 and restores the gold follow styling, so
     * the next tap follows again.
     */
    private void cancelFollow(TextView tvFollow, SocialListModel.ListDTO bean) {
        RequestClient.getInstance()
                .cancelFollowCreator(bean.getUserId())
                .subscribe(new ProgressSubscriber<BaseResponseModel>(mContext,false){
                    @Override
                    public void onNext(BaseResponseModel data) {
                        bean.setIsFollow(2);
                        tvFollow.setText("关注");
                        ToastUtils.showToastShort("取消关注");
                        tvFollow.setTextColor(mContext.getResources().getColor(R.color.color_242529));
                        tvFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gold_radius_5));
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
