/*
 * Binds the views of the video detail page. The base binding's constructor first binds the shared
 * layout's views, then this class fills twenty-two more fields of VideoSubjectActivity from the
 * same source view. unbind clears these fields and then hands over to the base unbind. Each lookup
 * throws if its id is absent from the layout or the view has another type, and the quoted field
 * name appears in the error.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.FrescoImageView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoSubjectActivity_ViewBinding extends BaseSubjectActivity_ViewBinding {
    /**
     * Held separately from the base binding's own reference; it is null after unbind, which is how
     * a second unbind is detected.
     */
    private VideoSubjectActivity target;

    public VideoSubjectActivity_ViewBinding(VideoSubjectActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched; the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public VideoSubjectActivity_ViewBinding(VideoSubjectActivity target, View source) {
        // The base binding runs first, with the same target and source.
        super(target, source);
        this.target = target;

        // detailPlayer is the player that onCreateNew makes visible and sizes to 16:9.
        target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llGoodsTag = Utils.findRequiredViewAsType(source, R.id.ll_goods_tag, "field 'llGoodsTag'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvCollectNun = Utils.findRequiredViewAsType(source, R.id.tv_collect_nun, "field 'tvCollectNun'", TextView.class);
        // ivPrise is looked up by R.id.iv_love.
        target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivPrise'", ImageView.class);
        target.tvPriseNun = Utils.findRequiredViewAsType(source, R.id.tv_prise_nun, "field 'tvPriseNun'", TextView.class);
        target.tvCateglog = Utils.findRequiredViewAsType(source, R.id.tv_categlog, "field 'tvCateglog'", TextView.class);
        target.fivAnchorIcon = Utils.findRequiredViewAsType(source, R.id.fiv_anchor_icon, "field 'fivAnchorIcon'", FrescoImageView.class);
        target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
        target.tvAnchorDes = Utils.findRequiredViewAsType(source, R.id.tv_anchor_des, "field 'tvAnchorDes'", TextView.class);
        target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
        target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
        target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
        target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
        target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
        // tvWaitSell is the label UpdateUI uses for the sale start time or countdown.
        target.tvWaitSell = Utils.findRequiredViewAsType(source, R.id.tv_wait_sell, "field 'tvWaitSell'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoSubjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind hits the check above.
        this.target = null;

        target.detailPlayer = null;
        target.tvTitle = null;
        target.llGoodsTag = null;
        target.tvPrice = null;
        target.ivCollect = null;
        target.tvCollectNun = null;
        target.ivPrise = null;
        target.tvPriseNun = null;
        target.tvCateglog = null;
        target.fivAnchorIcon = null;
        target.tvAnchorName = null;
        target.tvAnchorDes = null;
        target.tvOwnerName = null;
        target.tvDes = null;
        target.tvTrade = null;
        target.tvPriceNum = null;
        target.llButtom = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.tvTag3 = null;
        target.tvTradeNum = null;
        target.tvWaitSell = null;

        // The base unbind runs last, after this class's own fields are cleared, and it clears the
        // base's fields.
        super.unbind();
    }
}
