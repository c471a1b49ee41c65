/*
 * Binds one comment row in a post's detail list: the avatar through Glide, the nickname, the
 * comment text, a reply-count bar and the posting time. A flag given to the constructor chooses
 * between two divider layouts. Three child views are registered for clicks, so the hosting
 * screen's child-click handler can react to the reply icon, the reply-count bar or the avatar by
 * view id.
 */
package com.bradelin.nft.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.MomentCommentModel;
import com.bradelin.nft.utils.DateUtils;

public class AdapterCommentDynamicDetails extends BaseQuickAdapter<MomentCommentModel.ListBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime. When true, rows hide the top line and the reply icon and
     * show the bottom line instead.
     */
    private boolean isSecond = false;

    public AdapterCommentDynamicDetails(boolean isSecond) {
        super(R.layout.item_comment_dyndetails);
        this.isSecond = isSecond;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MomentCommentModel.ListBean listBean) {
        //动态详情---评论item布局
        ImageView iv_user_avatar = baseViewHolder.getView(R.id.iv_creator_head);
        Glide.with(NftApplication.getContext()).load(listBean.getUserAvatar()).into(iv_user_avatar);
        TextView tv_nick_name = baseViewHolder.getView(R.id.tv_comment_name);
        tv_nick_name.setText(listBean.getUserNickName());
        TextView tv_conntent = baseViewHolder.getView(R.id.tv_comment_content);
        tv_conntent.setText(listBean.getContent());

        RelativeLayout rela_twocommentnum = baseViewHolder.getView(R.id.rela_two_commentnum);
        TextView tv_twocom_num = baseViewHolder.getView(R.id.tv_twocom_num);
        // The bar appears only for a positive reply total. For example, 3 shows "共3条回复". Zero
        // hides the bar with GONE, so it takes no space in the row.
        if (listBean.getReplyTotal() > 0) {
            rela_twocommentnum.setVisibility(View.VISIBLE);
            tv_twocom_num.setText("共" + listBean.getReplyTotal() + "条回复");
        } else {
            rela_twocommentnum.setVisibility(View.GONE);
        }

        // createdAt is treated as seconds. Multiplying by 1000L does the math as a long and gives
        // milliseconds: for example, 90 becomes 90000. The result is then formatted as month-day
        // hour:minute.
        baseViewHolder.setText(R.id.tv_comment_time, DateUtils.timeStamp2Date(listBean.getCreatedAt() * 1000L, "MM-dd HH:mm"));
        if (isSecond) {
            baseViewHolder.getView(R.id.view_top_line).setVisibility(View.INVISIBLE);
            baseViewHolder.getView(R.id.img_news_reply).setVisibility(View.INVISIBLE);
            baseViewHolder.getView(R.id.view_top_line_bottom).setVisibility(View.VISIBLE);
        } else {
            baseViewHolder.getView(R.id.view_top_line_bottom).setVisibility(View.INVISIBLE);
        }
        // These calls route taps on the three views to the adapter's child-click listener rather
        // than handling them here.
        baseViewHolder.addOnClickListener(R.id.img_news_reply);
        baseViewHolder.addOnClickListener(R.id.rela_two_commentnum);
        baseViewHolder.addOnClickListener(R.id.iv_creator_head);

    }


}
