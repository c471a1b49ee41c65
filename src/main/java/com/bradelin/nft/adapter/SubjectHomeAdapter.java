/*
 * Binds home-screen subject rows. Each bind loads the cover with Glide, fills in the name, likes,
 * issue count and per-person limit, then draws the sale state. setSellState picks one of three
 * looks. For an item whose sale starts within an hour, it hands off to startTimer, which runs a
 * CountDownTimer that updates the row's waiting label every second. Each running timer is stored
 * twice: in timerHashMap under the work name, and as a tag on that label. A later bind of the same
 * label or the same name finds it there and cancels it first. Tapping a row opens a detail
 * activity chosen by file type.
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
import com.bradelin.nft.ui.bean.HomeSquareModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

public class SubjectHomeAdapter extends BaseQuickAdapter<HomeSquareModel.SubjectBean, BaseViewHolder> {

    /**
     * Running countdowns keyed by work name. An entry leaves the map when its timer finishes, when
     * the label holding it is rebound, or when another countdown starts for the same name. Items
     * that share a name share one key, so starting a countdown for one cancels the other's.
     */
    private HashMap<String, CountDownTimer> timerHashMap = new HashMap<>();

    public SubjectHomeAdapter() {
        super(R.layout.item_subject_home);
    }

    /**
     * Runs on every bind, including recycled rows, so the sale-state views and any old timer are
     * reset inside setSellState before new state is drawn.
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeSquareModel.SubjectBean bean) {
        RoundCornerImageview ivPic = helper.getView(R.id.iv_art_pic);
        // Glide is tied to the application context, while the drawables come from the adapter
        // context. The wide image shows while loading and the other image on error.
        Glide.with(NftApplication.getContext()).load(bean.getCoverUrl())
                .placeholder(mContext.getDrawable(R.drawable.load_failure_wide))
                .error(mContext.getDrawable(R.drawable.load_failure))
                .into(ivPic);
        helper.setText(R.id.tv_art_name, bean.getName());
        helper.setText(R.id.tv_like_number, bean.getLikeTotal() + "");
        helper.setText(R.id.tv_limit_sell, bean.getIssueNum() + "份");
        helper.setText(R.id.tv_limit_buy, bean.getAllowBuyNum() + "份/人");
        ImageView ivFileType = helper.getView(R.id.iv_file_type);
        setTypeImg(bean.getFileType(), ivFileType);
        // Audio items (type 3) start a second load of the same cover into the same view, with a
        // music placeholder and no error image. Glide drops the earlier request for that target.
        if (bean.getFileType() == 3) {
            Glide.with(NftApplication.getContext()).load(bean.getCoverUrl())
                    .placeholder(mContext.getDrawable(R.drawable.music))
                    .into(ivPic);
        }

        ImageView ivSellState = helper.getView(R.id.iv_sell_state);
        TextView tvWaitSell = helper.getView(R.id.tv_wait_sell);
        TextView tvSelled = helper.getView(R.id.tv_selled);
        // The name passed last becomes the timerHashMap key if a countdown is started.
        setSellState(bean.getIssueState(), ivSellState, tvWaitSell, tvSelled, bean.getIssueBeginTime(), bean.getName());
        // The price is made a String first, so the char in front concatenates as text rather than
        // adding numerically.
        helper.setText(R.id.tv_beans_num, '￥' + StringUtils.substringPrice(bean.getPrice() +""));
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 1, 4 and 5 open the picture page, 2 the video page and 3 the audio page;
                // any other type makes the tap do nothing. The id is sent as a String under
                // "flow_id".
                switch (bean.getFileType()) {
                    //图片
                    case 1:
                        //图文
                    case 4:
                        //长文
                    case 5:
                        mContext.startActivity(new Intent(mContext, PictureSubjectActivity.class)
                                .putExtra("flow_id",String.valueOf(bean.getiD())));
                        break;
                    //视频
                    case 2:
                        mContext.startActivity(new Intent(mContext, VideoSubjectActivity.class)
                                .putExtra("flow_id",String.valueOf(bean.getiD())));
                        break;
                    //音频
                    case 3:
                        mContext.startActivity(new Intent(mContext, AudioSubjectActivity.class)
                                .putExtra("flow_id",String.valueOf(bean.getiD())));
                        break;
                }
            }
        });
    }

    /**
     * Types 1 and 5 share the picture icon, and type 4 sets a colour resource instead of an icon.
     * A type outside 1 to 5 leaves whatever image the recycled view last held.
     */
    private void setTypeImg(int type, ImageView ivType) {
        switch (type) {
            //图片
            case 1:
                //长文
            case 5:
                ivType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_pic));
                break;
            //图文
            case 4:
                ivType.setImageResource(R.color.translate);
                break;
            //视频
            case 2:
                ivType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_video));
                break;
            //音乐
            case 3:
                ivType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music));
                break;
        }
    }

    /**
     * time is the sale start in epoch seconds, as the arithmetic below and the Date(time * 1000)
     * show. States other than 1, 2 and 3 hide both labels and leave ivType as it was.
     */
    private void setSellState(int sellState, ImageView ivType, TextView tvState, TextView tvSold, long time, String workName) {
        tvState.setVisibility(View.GONE);
        tvSold.setVisibility(View.GONE);
        // A recycled label may still carry the previous item's timer. Cancelling it here stops it
        // from writing another item's countdown into this row. values().remove drops the first map
        // entry holding that timer.
        Object oldTimer = tvState.getTag(R.id.tv_wait_sell);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            timerHashMap.values().remove(oldTimer);
            tvState.setTag(R.id.tv_wait_sell, null);
        }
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
                // Seconds until sale. Example: a start 1,800 s away gives 1800, which is not above
                // 3600, so a 1,800,000 ms countdown starts; a start 7,200 s away shows the fixed
                // date text instead. A start already past gives zero or less, and the timer
                // finishes right away.
                long time1 = time - (System.currentTimeMillis() / 1000);
                if (time1 > 3600) {
                    tvState.setText("敬请期待\n" + (new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time * 1000))) + " 开售");
                } else {
                    // Cancels a timer still registered under this name, such as one owned by
                    // another row with the same name, before starting the new one. Both branches
                    // start the timer the same way.
                    if(timerHashMap.containsKey(workName)) {
                        CountDownTimer timer = timerHashMap.get(workName);
                        if(timer !=null) {
                            timer.cancel();
                        }
                        timerHashMap.remove(workName);
                        startTimer(time1 * 1000, tvState, ivType, workName);
                    } else {
                        startTimer(time1 * 1000, tvState, ivType, workName);
                    }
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
     */
    private void startTimer(long time, TextView tvState, ImageView ivType, String workName) {
        CountDownTimer timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(!((BaseActivity)mContext).isFinishing()) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    // Formatting the remaining milliseconds as a GMT+0 date turns them into a
                    // clock reading: 1,800,000 ms prints 00:30:00. This holds because the duration
                    // is at most 3600 s, well under a day.
                    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    String timeStr = dateFormat.format(new Date(millisUntilFinished));
                    tvState.setText("即将开售" + "\n" + timeStr);
                }
            }

            @Override
            public void onFinish() {
                // Switches the row to the selling look, as state 1 would, and drops the map entry.
                // The finished timer stays in the tag until the next bind cancels and clears it.
                ivType.setVisibility(View.VISIBLE);
                ivType.setImageDrawable(mContext.getDrawable(R.mipmap.subject_state_selling));
                tvState.setVisibility(View.GONE);
                timerHashMap.remove(workName);
            }
        };
        // The timer is registered in both places so the next bind of this label, or of this name,
        // can find and cancel it.
        timer.start();
        timerHashMap.put(workName, timer);
        tvState.setTag(R.id.tv_wait_sell, timer);
    }
}
