/*
 * Binds related-subject rows in the waterfall layout: cover, name, issue count, price, sale state,
 * and a tap handler that picks the detail page by file type. Sale state follows the same three
 * cases as the home rows, but there is no name map. The only record of a running countdown is the
 * tag on the row's waiting label, and the next bind of that label cancels it. A countdown starts
 * only when the sale is at most an hour away; further starts show a fixed date.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.nft.AudioSubjectActivity;
import com.bradelin.nft.ui.activity.nft.PictureSubjectActivity;
import com.bradelin.nft.ui.activity.nft.VideoSubjectActivity;
import com.bradelin.nft.ui.bean.SubjectRecModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SubjectRelateAdapter extends BaseQuickAdapter<SubjectRecModel.ListBean, BaseViewHolder> {

    public SubjectRelateAdapter() {
        super(R.layout.item_subject_waterfall);
    }

    /**
     * Runs for every bind, including recycled rows, so the old timer is cancelled inside
     * setSellState before new state is drawn.
     */
    @Override
    protected void convert(BaseViewHolder helper, SubjectRecModel.ListBean bean) {
        RoundCornerImageview ivPic = helper.getView(R.id.iv_art_pic);
        // Placeholder and error use the same image here.
        Glide.with(NftApplication.getContext()).load(bean.getCoverUrl())
                .placeholder(mContext.getDrawable(R.drawable.load_failure))
                .error(mContext.getDrawable(R.drawable.load_failure))
                .into(ivPic);

        helper.setText(R.id.tv_art_name, bean.getName());
        // Audio items (type 3) start a second load of the same cover with a music placeholder,
        // which replaces the earlier request on that view.
        if (bean.getFileType() == 3) {
            Glide.with(NftApplication.getContext()).load(bean.getCoverUrl())
                    .placeholder(mContext.getDrawable(R.drawable.music))
                    .into(ivPic);
        }
        ImageView ivSellState = helper.getView(R.id.iv_sell_state);
        TextView tvWaitSell = helper.getView(R.id.tv_wait_sell);
        TextView tvSelled = helper.getView(R.id.tv_selled);
        // The start time is in epoch seconds, as setSellState's arithmetic shows.
        setSellState(bean.getIssueState(), ivSellState, tvWaitSell, tvSelled, bean.getIssueBeginTime());
        helper.setText(R.id.tv_limit_sell, bean.getIssueNum() + "份");
        helper.setText(R.id.tv_beans_num, '￥' + StringUtils.substringPrice(bean.getPrice() + ""));
        // Types 1, 4 and 5 open the picture page, 2 video and 3 audio; other types do nothing. The
        // id is sent as a String under "flow_id".
        helper.itemView.setOnClickListener(v -> {
            switch (bean.getFileType()) {
                //图片
                case 1:
                    //图文
                case 4:
                    //长文
                case 5:
                    mContext.startActivity(new Intent(mContext, PictureSubjectActivity.class)
                            .putExtra("flow_id", String.valueOf(bean.getiD())));
                    break;
                //视频
                case 2:
                    mContext.startActivity(new Intent(mContext, VideoSubjectActivity.class)
                            .putExtra("flow_id", String.valueOf(bean.getiD())));
                    break;
                //音频
                case 3:
                    mContext.startActivity(new Intent(mContext, AudioSubjectActivity.class)
                            .putExtra("flow_id", String.valueOf(bean.getiD())));
                    break;
            }
        });
    }

    /**
     * The old timer is cancelled but its tag is left in place. It is only overwritten if a new
     * countdown starts, and otherwise it is cancelled again on the next bind. States other than 1,
     * 2 and 3 hide both labels and leave ivType unchanged.
     */
    private void setSellState(int sellState, ImageView ivType, TextView tvState, TextView tvSold, long time) {
        Object oldTimer = tvState.getTag(R.id.tv_wait_sell);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        tvState.setVisibility(View.GONE);
        tvSold.setVisibility(View.GONE);
        switch (sellState) {
            //开售中
            case 1:
                ivType.setVisibility(View.VISIBLE);
                ivType.setImageDrawable(mContext.getDrawable(R.mipmap.subject_state_selling));
                break;
            //即将开售
            case 2:
                ivType.setVisibility(View.GONE);
                tvState.setVisibility(View.VISIBLE);
                // Seconds until sale. Example: a start 600 s away gives 600, so a 600,000 ms
                // countdown starts; a start 5,000 s away shows the MM-dd HH:mm text built from
                // time * 1000. A start already past gives zero or less.
                long time1 = time - (System.currentTimeMillis() / 1000);
                if (time1 > 3600) {
                    tvState.setText("敬请期待\n" + (new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time * 1000))) + " 开售");
                } else {
                    // Each call starts a separate timer. It is kept as a tag on tvState, so
                    // rebinding the row cancels it.
                    startTimer(time1 * 1000,tvState,ivType);
                }
                break;
            //已售罄
            case 3:
                ivType.setVisibility(View.GONE);
                tvSold.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Ticks every 1000 ms. The cast in onTick requires the adapter context to be a BaseActivity.
     * The countdown text stays on one line with a space, while the far-date text uses a line
     * break.
     */
    private void startTimer(long time,TextView tvState,ImageView ivType) {
        CountDownTimer timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(!((BaseActivity)mContext).isFinishing()) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    // Remaining milliseconds read as a GMT+0 time give a clock value: 600,000 ms
                    // prints 00:10:00. The duration stays under an hour, so HH never wraps.
                    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    String timeStr = dateFormat.format(new Date(millisUntilFinished));
                    tvState.setText("即将开售 " + timeStr);
                }
            }

            @Override
            public void onFinish() {
                // Switches the row to the selling look. Unlike onTick, this runs without checking
                // whether the activity is finishing.
                ivType.setVisibility(View.VISIBLE);
                ivType.setImageDrawable(mContext.getDrawable(R.mipmap.subject_state_selling));
                tvState.setVisibility(View.GONE);
            }
        };
        timer.start();
        tvState.setTag(R.id.tv_wait_sell, timer);
    }
}
