/*
 * Binds gift-transfer records into item_gift_list rows showing the cover image, the work's name,
 * the counterpart's phone, the transfer time and a file-type icon. A flag fixed at construction
 * chooses either the received wording or the sent wording for every row. A list that shows both
 * directions therefore needs two adapters.
 */
package com.bradelin.nft.adapter.mine;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradelin.nft.NftApplication;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.GiftListModel;
import com.bradelin.nft.views.RoundCornerImageview;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GiftListAdapter extends BaseQuickAdapter<GiftListModel.ListBean, BaseViewHolder> {

    /**
     * Set only by the constructor: true selects the received-transfer labels, false the
     * sent-transfer labels.
     */
    private boolean isReceived = false;
    public GiftListAdapter(boolean isReceived) {
        super(R.layout.item_gift_list);
        this.isReceived=isReceived;
    }
    @Override
    protected void convert(BaseViewHolder holder, GiftListModel.ListBean item) {

        RoundCornerImageview roundCornerImageview = holder.getView(R.id.iv_art_pic);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // getCretedAt() is read as seconds and multiplied by 1000, so 90 becomes 90000 ms; minutes
        // are the finest unit shown.
        String dateStr = simpleDateFormat.format(new Date(item.getCretedAt() * 1000));
        if (isReceived){
            holder.setText(R.id.tv_gift_target, "转入对象："+item.getPhone());
            holder.setText(R.id.tv_gift_time, "转入时间："+dateStr);
            holder.setText(R.id.tv_give_btn, "转入成功");
        }else {
            holder.setText(R.id.tv_gift_target, "转赠对象："+item.getPhone());
            holder.setText(R.id.tv_gift_time, "转赠时间："+dateStr);
            holder.setText(R.id.tv_give_btn, "转赠成功");
        }
        // Glide is given the application context, so the image load is tied to the application's
        // lifetime, not to the screen showing the list.
        Glide.with(NftApplication.getContext()).asBitmap().load(item.getCoverUrl()).into(roundCornerImageview);
        holder.setText(R.id.tv_art_name, item.getName());


        ImageView iv_file_type = holder.getView(R.id.iv_file_type);
        setTypeImg(item.getFileType(), iv_file_type);
    }

    /**
     * Maps a file-type code to an icon: codes 1 and 5 share the picture icon, and 2, 3 and 4 each
     * have their own. Any other code leaves the view's current image unchanged.
     */
    private void setTypeImg(int resType, ImageView imageView) {
        switch (resType) {
            case 1:
            case 5:
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_pic));
                break;
            case 2:
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_video));
                break;
            case 3:
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music));
                break;
            case 4:
                imageView.setImageDrawable(mContext.getDrawable(R.mipmap.icon_nft_type_music_tarnce));
                break;
        }
    }
}
