/*
 * Binds subject list rows. Each bind loads the cover with both Glide caches off and fades the row
 * in; tapping a row opens the cover page with the item id as "flow_id".
 */
package com.bradelin.nft.adapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.nft.SubjectCoverActivity;
import com.bradelin.nft.ui.bean.SubjectListModel;

public class SubjectListAdapter extends BaseQuickAdapter<SubjectListModel.ListBean, BaseViewHolder> {
    public SubjectListAdapter() {
        super(R.layout.item_subject_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectListModel.ListBean listBean) {
        ImageView ivPic = helper.getView(R.id.iv_subject_pic);
        // With both caches skipped, every bind downloads the cover again, including when a row
        // scrolls back into view.
        Glide.with(mContext).load(listBean.getCoverUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)//不使用内存缓存
                .into(ivPic);
        RelativeLayout rlAll = helper.getView(R.id.rl_item);
        //透明度渐变
        ObjectAnimator alpha = ObjectAnimator.ofFloat(rlAll, "alpha", 0f, 1f);
        // The animator starts on every bind, so recycled rows also fade from 0 to 1 over one
        // second.
        alpha.setDuration(1000);
        alpha.start();

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is put in as getiD returns it, without the String.valueOf the other
                // adapters apply.
                mContext.startActivity(new Intent(mContext,SubjectCoverActivity.class)
                .putExtra("flow_id",listBean.getiD()));
            }
        });
    }
}
