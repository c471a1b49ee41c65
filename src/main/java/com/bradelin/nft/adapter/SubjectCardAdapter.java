/*
 * Binds product cards from a subject work list, showing the cover, name, issue and per-person
 * limits, up to three tags, a file-type icon, the artist, the price and the sale state. Tapping a
 * card opens the picture, video or audio detail activity, chosen by file type. A pending sale
 * within 3600 of RequestClient.cloudTime gets a CountDownTimer stored as a tag on its wait-sell
 * view, so a rebind of the row cancels the old timer before starting another. Later sales show a
 * fixed date instead.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.nft.AudioSubjectActivity;
import com.bradelin.nft.ui.activity.nft.PictureSubjectActivity;
import com.bradelin.nft.ui.activity.nft.VideoSubjectActivity;
import com.bradelin.nft.ui.bean.SubjectWorkListModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;
import com.bradelin.nft.views.RoundImageview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class SubjectCardAdapter extends BaseQuickAdapter<SubjectWorkListModel.ListBean, BaseViewHolder> {

    public SubjectCardAdapter() {
        super(R.layout.item_subject_card);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectWorkListModel.ListBean item) {

        RoundCornerImageview imgArtPic = helper.getView(R.id.iv_art_pic);
        Glide.with(NftApplication.getContext())
                .load(item.getCoverURL())
                .placeholder(mContext.getDrawable(R.drawable.load_failure_wide))
                .error(mContext.getDrawable(R.drawable.load_failure))
                .into(imgArtPic);
        helper.setText(R.id.tv_art_name, item.getName());

        RoundImageview imgCreatorHead = helper.getView(R.id.riv_creator_head);
        ImageView imgFileType = helper.getView(R.id.iv_file_type);
        // Shows the issued count and the per-person purchase limit as plain numbers with unit
        // suffixes.
        helper.setText(R.id.tv_limit_sell,item.getIssueNum()+"份");
        helper.setText(R.id.tv_limit_buy,item.getAllowBuyNum()+"份/人");

        LinearLayout llTag = helper.getView(R.id.ll_goods_tag);
        TextView tvTag1 = helper.getView(R.id.tv_tag_1);
        TextView tvTag2 = helper.getView(R.id.tv_tag_2);
        TextView tvTag3 = helper.getView(R.id.tv_tag_3);
        // All tag views start hidden for recycled rows; the container appears only when there is
        // at least one tag, and each later view only when the list reaches its index.
        llTag.setVisibility(View.GONE);
        tvTag1.setVisibility(View.GONE);
        tvTag2.setVisibility(View.GONE);
        tvTag3.setVisibility(View.GONE);
        if (item.getTags()!=null&&item.getTags().size()>0){
            tvTag1.setVisibility(View.VISIBLE);
            llTag.setVisibility(View.VISIBLE);
            tvTag1.setText(item.getTags().get(0).getName());
        }
        if (item.getTags()!=null&&item.getTags().size()>1){
            tvTag2.setVisibility(View.VISIBLE);
            tvTag2.setText(item.getTags().get(1).getName());
        }
        if (item.getTags()!=null&&item.getTags().size()>2){
            tvTag3.setVisibility(View.VISIBLE);
            tvTag3.setText(item.getTags().get(2).getName());
        }



        setTypeImg(item.getFileType(), imgFileType);
        // File type 3 loads the cover again with a music placeholder, and this request replaces
        // the one made above on the same view.
        if (item.getFileType()==3){
            Glide.with(NftApplication.getContext())
                    .load(item.getCoverURL())
                    .placeholder(mContext.getDrawable(R.drawable.music))
                    .into(imgArtPic);
        }
        ImageView imgSellState = helper.getView(R.id.iv_sell_state);
        TextView tvWaitSell = helper.getView(R.id.tv_wait_sell);
        TextView tvSelled = helper.getView(R.id.tv_selled);
        setSellState(item.getIssueState(), imgSellState, tvWaitSell, tvSelled, item.getIssueBeginTime());

        Glide.with(NftApplication.getContext())
                .load(item.getArtistAvatar())
                .error(mContext.getDrawable(R.drawable.load_failure))
                .into(imgCreatorHead);
        helper.setText(R.id.tv_art_info, item.getArtistNickName());
        // The price is turned into a string, passed through StringUtils.substringPrice and
        // prefixed with the yuan sign.
        helper.setText(R.id.tv_beans_num, "￥"+StringUtils.substringPrice(item.getPrice()+""));
        helper.itemView.setOnClickListener(v -> {
            // Types 1, 4 and 5 open the picture detail, 2 the video detail and 3 the audio detail,
            // each passing the ID as a string; any other type does nothing.
            switch (item.getFileType()){
                case 1:
                case 5:
                    mContext.startActivity(new Intent(mContext, PictureSubjectActivity.class).putExtra("flow_id",String.valueOf(item.getiD())));
                    break;
                case 2:
                    mContext.startActivity(new Intent(mContext, VideoSubjectActivity.class).putExtra("flow_id",String.valueOf(item.getiD())));
                    break;
                case 3:
                    mContext.startActivity(new Intent(mContext, AudioSubjectActivity.class).putExtra("flow_id",String.valueOf(item.getiD())));
                    break;
                case 4:
                    mContext.startActivity(new Intent(mContext, PictureSubjectActivity.class).putExtra("flow_id",String.valueOf(item.getiD())));
                    break;
            }
        });
    }
    /**
     * Types 1 and 5 share the picture icon; any value outside 1 to 5 leaves the image view
     * unchanged.
     */
    private void setTypeImg(int type, ImageView imgFileType) {
        switch (type) {
            case 1:
            case 5:
                imgFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_pic));
                break;
            case 2:
                imgFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_video));
                break;
            case 3:
                imgFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music));
                break;
            case 4:
                imgFileType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music_tarnce));
                break;
        }
    }

    /**
     * targetTime is in seconds, like RequestClient.cloudTime, which is why it is multiplied by
     * 1000 for Date.
     */
    private void setSellState(int status, ImageView imgSellState, TextView tvWaitSell, TextView tvSelled, long targetTime) {
        // Cancels the timer started by this row's previous bind, so it can't keep writing into a
        // view now showing another item.
        Object oldTimer = tvWaitSell.getTag(R.id.tv_wait_sell);
        if (oldTimer instanceof CountDownTimer) {
            ((CountDownTimer) oldTimer).cancel();
        }
        tvWaitSell.setVisibility(View.GONE);
        tvSelled.setVisibility(View.GONE);
        switch (status) {
            case 1://抢购中
                imgSellState.setVisibility(View.VISIBLE);
                imgSellState.setImageDrawable(mContext.getDrawable(R.mipmap.subject_state_selling));
                break;
            case 2://待开售
                imgSellState.setVisibility(View.GONE);
                tvWaitSell.setVisibility(View.VISIBLE);
                // Seconds until the sale opens, measured against RequestClient.cloudTime rather
                // than the device clock.
                long startCountTime = targetTime - RequestClient.cloudTime;
                String time = "";
                // More than 3600 seconds away shows the month, day and time of opening; for
                // example a gap of 7200 shows a fixed date. A gap of 1800 instead starts a
                // 1,800,000 ms countdown.
                if (startCountTime > 3600) {
                    time = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(new Date(targetTime * 1000));
                    tvWaitSell.setText("敬请期待\n" + time + " 开售");
                } else {
                    startTimer(startCountTime * 1000, tvWaitSell, imgSellState);
                }
                break;
            case 3://已售罄
                imgSellState.setVisibility(View.GONE);
                tvSelled.setVisibility(View.VISIBLE);
                break;

        }

    }

    /**
     * Counts down in one-second steps. Each bind starts its own timer, kept as a tag on tvWaitSell
     * so the next bind of the row cancels it. The text is updated only
     * while the BaseActivity context is not finishing.
     */
    private void startTimer(long startCountTime, TextView tvWaitSell, ImageView imgSellState) {
        CountDownTimer countDownTimer = new CountDownTimer(startCountTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!((BaseActivity) mContext).isFinishing()) {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    // Formatting the remaining milliseconds in GMT+0 makes them read as a
                    // duration; 90,000 ms shows 00:01:30 whatever the device time zone.
                    formatter.setTimeZone(TimeZone.getTimeZone("GMT+0"));
                    String time = formatter.format(new Date(millisUntilFinished));
                    tvWaitSell.setText("即将开售\n" + time);
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the card switches to the selling image and hides the
                // waiting text, as status 1 shows it.
                imgSellState.setVisibility(View.VISIBLE);
                imgSellState.setImageDrawable(mContext.getDrawable(R.mipmap.subject_state_selling));
                tvWaitSell.setVisibility(View.GONE);
            }
        };
        countDownTimer.start();
        tvWaitSell.setTag(R.id.tv_wait_sell, countDownTimer);
    }
}
