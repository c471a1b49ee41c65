/*
 * Draws the daily sign-in cells, one per config day, each labelled 第N天 by its position.
 * signedTotal splits the cells: the cell at that index is today, earlier ones are past and later
 * ones are future. setSignedTotal only stores the value, so it must be called before cells are
 * bound, or followed by a refresh, for the change to show.
 */
package com.bradelin.nft.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.SignConfigModel;
import com.bradelin.nft.utils.StringUtils;

public class SignDailyAdapter extends BaseQuickAdapter<SignConfigModel.ListDTO, BaseViewHolder> {
    /**
     * Number of days already signed. It defaults to 0, which makes the first cell today.
     */
    private int signedTotal;

    public SignDailyAdapter() {
        super(R.layout.item_sign_daily);
    }

    public void setSignedTotal(int signedTotal) {
        this.signedTotal = signedTotal;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignConfigModel.ListDTO item) {
        TextView mTvSignState = helper.getView(R.id.tv_sign_state);
        TextView mTvSignDay = helper.getView(R.id.tv_sign_day);
        TextView mTvMultiNum = helper.getView(R.id.tv_multi_num);
        //showMu 1:显示积分倍数 其他:不显示积分倍数
        if (item.getShowMu() == 1) {
            mTvMultiNum.setVisibility(View.VISIBLE);
            // A multiplier above 1 shows as × followed by the value from substringMulti. A value
            // of 1 or less shows empty text but the view stays visible.
            mTvMultiNum.setText(item.getMultiple() > 1 ? "×" + StringUtils.substringMulti("" + item.getMultiple()) : "");
        } else {
            mTvMultiNum.setVisibility(View.GONE);
        }
        mTvSignDay.setText(String.format("第%d天", helper.getAbsoluteAdapterPosition() + 1));
        // A recycled cell that showed today is reset; only today's day is orange.
        mTvSignDay.setTextColor(mContext.getResources().getColor(R.color.white));
        // With signedTotal 3, positions 0 to 2 are past, position 3 is today showing +points in
        // orange, and positions 4 and later are future.
        if (helper.getAbsoluteAdapterPosition() == signedTotal) {
            mTvSignDay.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            mTvMultiNum.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            mTvSignState.setBackground(mContext.getDrawable(R.mipmap.icon_sign_today));
            mTvSignState.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            mTvSignState.setText("+" + item.getPoint());

        } else if (helper.getAbsoluteAdapterPosition() < signedTotal) {
            mTvSignState.setText("");
            // Past cells hide the multiplier with INVISIBLE, so it still takes up its space.
            mTvMultiNum.setVisibility(View.INVISIBLE);
            mTvSignState.setBackground(mContext.getDrawable(R.mipmap.icon_sign_past));
        } else {
            mTvMultiNum.setTextColor(mContext.getResources().getColor(R.color.color_79797A));
            mTvSignState.setBackground(mContext.getDrawable(R.mipmap.icon_sign_future));
            mTvSignState.setTextColor(mContext.getResources().getColor(R.color.white));
            mTvSignState.setText("+" + item.getPoint());
        }
    }
}
