/*
 * Shows the points history. Each row gives the record name, the signed point change, when it
 * happened, and an icon chosen by trigger key. Gains and spends are told apart by changeType, and
 * the creation time is read as seconds since the epoch.
 */
package com.bradelin.nft.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.PointListModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PointListAdapter extends BaseQuickAdapter<PointListModel.ListDTO, BaseViewHolder> {

    public PointListAdapter() {
        super(R.layout.item_point_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, PointListModel.ListDTO item) {
        helper.setText(R.id.tv_task_name, item.getRecordName());
        TextView mTvTaskPoint = helper.getView(R.id.tv_task_point);
        // changeType 1 is a gain shown as orange +N and 2 is a spend shown as red -N. Any other
        // value leaves the text and color the holder had from its previous row.
        if (item.getChangeType() == 1) {
            mTvTaskPoint.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            helper.setText(R.id.tv_task_point, "+" + item.getPoint());
        } else if (item.getChangeType() == 2) {
            mTvTaskPoint.setTextColor(mContext.getResources().getColor(R.color.red));
            helper.setText(R.id.tv_task_point, "-" + item.getPoint());
        }
        // createdAt is in seconds, so it is multiplied by 1000L before Date takes it (1 becomes
        // 1000 ms). The long literal keeps the product from overflowing int. A new formatter is
        // built per row using the device's default locale.
        helper.setText(R.id.tv_point_time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(item.getCreatedAt() * 1000L)));

        ImageView mIvTaskType = helper.getView(R.id.iv_task_type);
        // A null triggerKey is switched on as an empty string, so it counts as unknown. Unknown keys
        // leave the icon unchanged.
        switch (item.getTriggerKey() == null ? "" : item.getTriggerKey()) {
            // Sign-in records get their own icon here. The other keys use the same icons as
            // SignTaskAdapter, plus ABILITY_MERGE_NFT with an icon of its own.
            case "POINT_TASK_USER_SIGN":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_sign));

                break;
            case "POINT_TASK_USER_REAL_NAME":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_task_realname));
                break;
            case "POINT_TASK_BUY_NFT":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_task_buy));
                break;
            case "POINT_TASK_USER_REG":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_task_register));
                break;
            case "POINT_TASK_INVITE_USER":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_task_invite));
                break;
            case "ABILITY_MERGE_NFT":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_task_enable));
                break;
            case "POINT_TASK_MERGE_NFT":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_task_compose));
                break;
            case "POINT_TASK_SHARE_NFT":
                mIvTaskType.setImageDrawable(mContext.getDrawable(R.mipmap.icon_task_share));
                break;
        }
    }
}
