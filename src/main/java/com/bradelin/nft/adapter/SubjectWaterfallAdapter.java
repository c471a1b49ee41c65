/*
 * Binds a subject's works in waterfall rows: cover, name, issue count, price, sale state, and a
 * tap handler that picks the detail page by file type. A sale more than an hour away shows a fixed
 * date. A closer one gets a one-second CountDownTimer from startTimer. Once the hosting activity
 * is finishing, a tick cancels its own timer and unregisters it, and a finish only unregisters
 * without touching the views.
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
import com.bradelin.nft.ui.bean.SubjectWorkListModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Waterfall rows for a subject's works. Running countdowns are tracked by work name and by label so a rebind
 * can cancel the earlier one.
 */
public class SubjectWaterfallAdapter extends BaseQuickAdapter<SubjectWorkListModel.ListBean, BaseViewHolder> {
    /**
     * Work name to running countdown. An entry is removed on a rebind of the label holding it, on
     * a new countdown for the same name, on finish, or when a tick sees the activity finishing.
     * Items that share a name share one key.
     */
    private HashMap<String, CountDownTimer> timerHashMap = new HashMap<>();

    public SubjectWaterfallAdapter() {
        super(R.layout.item_subject_waterfall);
    }

    /**
     * Runs for every bind, including recycled rows, so setSellState clears the old timer and the
     * labels before drawing new state.
     */
    @Override
    protected void convert(BaseViewHolder helper, SubjectWorkListModel.ListBean bean) {
        RoundCornerImageview ivPic = helper.getView(R.id.iv_art_pic);
        // This model exposes the cover as getCoverURL; the error image matches the placeholder.
        Glide.with(NftApplication.getContext()).load(bean.getCoverURL())
                .placeholder(mContext.getDrawable(R.drawable.load_failure))
                .error(mContext.getDrawable(R.drawable.load_failure))
                .into(ivPic);

        helper.setText(R.id.tv_art_name, bean.getName());
        // Audio items (type 3) reload the same cover with a music placeholder, which replaces the
        // earlier request on that view.
        if (bean.getFileType() == 3) {
            Glide.with(NftApplication.getContext()).load(bean.getCoverURL())
                    .placeholder(mContext.getDrawable(R.drawable.music))
                    .into(ivPic);
        }

        ImageView ivSellState = helper.getView(R.id.iv_sell_state);
        TextView tvWaitSell = helper.getView(R.id.tv_wait_sell);
        TextView tvSelled = helper.getView(R.id.tv_selled);
        // The name passed last becomes the timerHashMap key if a countdown is started.
        setSellState(bean.getIssueState(), ivSellState, tvWaitSell, tvSelled, bean.getIssueBeginTime(), bean.getName());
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
     * The previous timer is cancelled, removed from the map and untagged before the labels are
     * hidden. This way no earlier countdown can write into this row after the reset.
     */
    private void setSellState(int sellState, ImageView ivType, TextView tvState, TextView tvSold, long time, String workName) {
        Object oldTimer = tvState.getTag(R.id.tv_wait_sell);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
            timerHashMap.values().remove(oldTimer);
            tvState.setTag(R.id.tv_wait_sell, null);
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
                // Seconds until sale, from a start time in epoch seconds. Example: a start 2,400 s
                // away gives 2400, so a 2,400,000 ms countdown starts; 4,000 s away shows the
                // fixed date. A start already past gives zero or less.
                long time1 = time - (System.currentTimeMillis() / 1000);
                if (time1 > 3600) {
                    tvState.setText("敬请期待\n" + (new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(time * 1000))) + " 开售");
                } else {
                    // Cancels a timer still registered under this name, such as one owned by
                    // another row with the same name, before starting a new one. Both branches
                    // start it the same way.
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
     * Ticks every 1000 ms. The casts in onTick and onFinish require the adapter context to be a
     * BaseActivity.
     */
    private void startTimer(long time,TextView tvState,ImageView ivType,String workName) {
        CountDownTimer timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // While the activity is live, each tick rewrites the label. Once it is finishing,
                // the timer cancels itself and leaves the map, so no further ticks reach the
                // views.
                if(!((BaseActivity)mContext).isFinishing()) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    // Remaining milliseconds read as a GMT+0 time give a clock value: 2,400,000 ms
                    // prints 00:40:00. The duration is under an hour, so HH never wraps.
                    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    String timeStr = dateFormat.format(new Date(millisUntilFinished));
                    tvState.setText("即将开售" + "\n" + timeStr);
                } else {
                    cancel();
                    timerHashMap.remove(workName);
                }
            }

            @Override
            public void onFinish() {
                // A finishing activity only gets the map entry removed, and the views are left as
                // they are.
                if(((BaseActivity)mContext).isFinishing()) {
                    timerHashMap.remove(workName);
                    return;
                }
                ivType.setVisibility(View.VISIBLE);
                ivType.setImageDrawable(mContext.getDrawable(R.mipmap.subject_state_selling));
                tvState.setVisibility(View.GONE);
                timerHashMap.remove(workName);
            }
        };
        // The timer is registered under both the name and the label tag so either path can cancel
        // it on a later bind.
        timer.start();
        timerHashMap.put(workName, timer);
        tvState.setTag(R.id.tv_wait_sell, timer);

    }
}
