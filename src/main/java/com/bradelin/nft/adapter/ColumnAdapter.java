/*
 * Binds each SearchOptionModel.ColumnBean to an item_column row by loading the bean's image URL
 * into the riv_column view with Glide, and shows the load_failure drawable when that load fails.
 */
package com.bradelin.nft.adapter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.SearchOptionModel;
import com.bradelin.nft.views.RoundCornerImageview;

public class ColumnAdapter extends BaseQuickAdapter<SearchOptionModel.ColumnBean, BaseViewHolder> {

    public ColumnAdapter() {
        super(R.layout.item_column);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchOptionModel.ColumnBean bean) {
        RoundCornerImageview roundCornerImageview = helper.getView(R.id.riv_column);
        // Glide is given the application context, so these requests follow the application's
        // lifecycle rather than the hosting screen's, while the error drawable still comes from
        // the adapter's mContext.
        Glide.with(NftApplication.getContext())
                .load(bean.getImg())
                .error(mContext.getDrawable(R.drawable.load_failure))
                .into(roundCornerImageview);
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String columnName = bean.getColumnName();
            }
        });
    }
}
