/*
 * Binds compose-task rows for three list modes chosen by taskType: 0 for ongoing tasks, 1 for
 * ended tasks and 2 for the user's own compositions. For each row, convert loads the cover, picks
 * the name source and the button look, and fills the info lines. It then attaches a click handler
 * for that mode. Modes 0 and 1 send logged-out users (empty token) to the login screen before
 * opening the compose screen. Mode 2 opens the finished-composition detail screen.
 */
package com.bradelin.nft.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.UserData;
import com.bradelin.nft.ui.activity.compose.ComposeFirstActivity;
import com.bradelin.nft.ui.activity.compose.ComposeTaskFinishDetailsActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.ui.bean.NftComposeTaskModel;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.RoundCornerImageview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * @desc 合成任务 进行中、已结束、我的合成  list adapter
 */
public class ComposeTaskAdapter extends BaseQuickAdapter<NftComposeTaskModel.ListBean, BaseViewHolder> {
    private boolean isReceived;
    /**
     * Fixed for the adapter's lifetime, so every row in one list uses the same branches of
     * convert.
     */
    private int taskType = 0;// 0->进行中，1->已结束，2->我的合成

    /**
     * Both values are only stored here. A taskType outside 0–2 matches none of the branches in
     * convert, so the name, button, info lines and click handler are left as the layout or a
     * recycled row had them.
     */
    public ComposeTaskAdapter(boolean isReceived, int taskType) {
        super(R.layout.item_compose_list);
        this.isReceived = isReceived;
        this.taskType = taskType;
    }

    @Override
    protected void convert(BaseViewHolder helper, NftComposeTaskModel.ListBean bean) {
        RoundCornerImageview ivArtPic = helper.getView(R.id.iv_art_pic);
        // Glide loads through the application context rather than the row's activity, and shows
        // load_failure if the cover URL fails.
        Glide.with(NftApplication.getContext()).asBitmap().load(bean.getCoverURL()).error(R.drawable.load_failure).into(ivArtPic);
        TextView tvComBtn = helper.getView(R.id.tv_btn_compose);

        if (taskType == 0) {
            helper.setText(R.id.tv_art_name, bean.getMergeName());
            tvComBtn.setVisibility(View.VISIBLE);
            // Only issueState 1 ("go compose", gold button) and 2 ("not started", grey button)
            // restyle the button. Any other state keeps whatever text and background the recycled
            // view last had.
            if (bean.getIssueState() == 1) {
                tvComBtn.setText("去合成");
                tvComBtn.setTextColor(Color.parseColor("#ff242529"));
                tvComBtn.setBackgroundResource(R.drawable.button_shape);
            } else if (bean.getIssueState() == 2) {
                tvComBtn.setText("待开始");
                tvComBtn.setTextColor(Color.parseColor("#ff242529"));
                tvComBtn.setBackgroundResource(R.drawable.button_defau79797a_shape);
            }
        } else if (taskType == 1) {
            helper.setText(R.id.tv_art_name, bean.getMergeName());
            tvComBtn.setVisibility(View.VISIBLE);
            tvComBtn.setText("已结束");
            tvComBtn.setTextColor(Color.parseColor("#ff242529"));
            tvComBtn.setBackgroundResource(R.drawable.button_defau79797a_shape);
        } else if (taskType == 2) {
            // "My compositions" rows show getName instead of getMergeName.
            helper.setText(R.id.tv_art_name, bean.getName());
            // INVISIBLE rather than GONE keeps the button's space, so the row layout stays aligned
            // with the other modes.
            tvComBtn.setVisibility(View.INVISIBLE);
        }

        TextView tvLineTwo = helper.getView(R.id.tv_line_2);
        if (taskType == 0) {
            // A new formatter is built on each bind. It formats in the device's default locale and
            // time zone.
            SimpleDateFormat simpleDateFormat
                    = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Issue times come in seconds and Date wants milliseconds. The 1000L literal makes the
            // multiplication run in long, so a value of 90 becomes 90,000 ms without int overflow.
            Date endDate = new Date(bean.getIssueEndTime() * 1000L);
            Date beginDate = new Date(bean.getIssueBeginTime() * 1000L);
            String beginTime = simpleDateFormat.format(beginDate);
            String endTime = simpleDateFormat.format(endDate);
            helper.setText(R.id.tv_line_0, "开始时间：" + beginTime);
            helper.setText(R.id.tv_line_1, "截止时间：" + endTime);
            tvLineTwo.setText("合成总进度：" + bean.getMergeProcess());
            tvLineTwo.setTextColor(Color.parseColor("#ffddbc92"));
        } else if (taskType == 1) {
            SimpleDateFormat simpleDateFormat
                    = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            Date endDate = new Date(bean.getIssueEndTime() * 1000L);
            Date beginDate = new Date(bean.getIssueBeginTime() * 1000L);
            String beginTime = simpleDateFormat.format(beginDate);
            String endTime = simpleDateFormat.format(endDate);
            helper.setText(R.id.tv_line_0, "开始时间：" + beginTime);
            helper.setText(R.id.tv_line_1, "截止时间：" + endTime);
            tvLineTwo.setText("合成总进度：" + bean.getMergeProcess());
            tvLineTwo.setTextColor(Color.parseColor("#ffddbc92"));
        } else if (taskType == 2) {
            SimpleDateFormat simpleDateFormat
                    = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
            // Mode 2 shows only the creation time on tv_line_1. tv_line_0 is not written in this
            // branch.
            Date createTime = new Date(bean.getCreatedAt() * 1000L);
            helper.setText(R.id.tv_line_1, "合成时间：" + simpleDateFormat.format(createTime));
            tvLineTwo.setText("赋能：" + bean.getAbilityStr());
            tvLineTwo.setTextColor(Color.parseColor("#ffddbc92"));
            // The ability text is set and coloured but then hidden, so the row shows only the
            // composition time line.
            tvLineTwo.setVisibility(View.GONE);
        }
        // The listener is rebuilt on every bind because the row view is recycled and must capture
        // the current bean.
        if (taskType == 2) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    // The detail screen reads the id under the key "comTaskFinishDetaId".
                    intent.putExtra("comTaskFinishDetaId", bean.getID());
                    intent.setClass(mContext, ComposeTaskFinishDetailsActivity.class);
                    mContext.startActivity(intent);
                }
            });
        } else if (this.taskType == 1) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty login token redirects to CodeLoginActivity. Otherwise the compose
                    // screen receives the task id as "task_id".
                    if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                        mContext.startActivity(new Intent(mContext, CodeLoginActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, ComposeFirstActivity.class).putExtra("task_id", bean.getID()));
                    }
                }
            });
        } else if (this.taskType == 0) {
            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(UserData.getInstance().getToken())) {
                        mContext.startActivity(new Intent(mContext, CodeLoginActivity.class));
                    } else {
                        mContext.startActivity(new Intent(mContext, ComposeFirstActivity.class).putExtra("task_id", bean.getID()));
                    }
                }
            });
        }
    }
}
