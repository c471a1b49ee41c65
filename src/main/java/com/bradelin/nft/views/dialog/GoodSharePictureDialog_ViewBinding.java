/*
 * Connects fifteen views of the share-picture layout to the matching fields of a
 * GoodSharePictureDialog and later clears them. The constructor looks each view up by resource id
 * and casts it to the field's type. A missing view or a type mismatch fails at bind time rather
 * than at first use. unbind() nulls the same fields and may run only once; the dialog's null check
 * on fivAnchorIcon depends on that clearing.
 */
package com.bradelin.nft.views.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.FrescoImageView;

public class GoodSharePictureDialog_ViewBinding implements Unbinder {
    private GoodSharePictureDialog target;

    /**
     * source is the inflated root; every lookup below searches inside it.
     */
    public GoodSharePictureDialog_ViewBinding(GoodSharePictureDialog target, View source) {
        this.target = target;

        target.fivAnchorIcon = Utils.findRequiredViewAsType(source, R.id.fiv_anchor_icon, "field 'fivAnchorIcon'", FrescoImageView.class);
        target.cvView = Utils.findRequiredViewAsType(source, R.id.cv_view, "field 'cvView'", CardView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
        target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
        target.llGoodsTag = Utils.findRequiredViewAsType(source, R.id.ll_goods_tag, "field 'llGoodsTag'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivNftLogo = Utils.findRequiredViewAsType(source, R.id.iv_nft_logo, "field 'ivNftLogo'", ImageView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", ImageView.class);
        target.rlDialog = Utils.findRequiredViewAsType(source, R.id.rl_dialog, "field 'rlDialog'", RelativeLayout.class);
        // mViewDis is declared as a plain View, so no type check is applied.
        target.mViewDis = Utils.findRequiredView(source, R.id.mViewDis, "field 'mViewDis'");
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.scDialog = Utils.findRequiredViewAsType(source, R.id.sc_dialog, "field 'scDialog'", ScrollView.class);
    }

    @Override
    public void unbind() {
        GoodSharePictureDialog target = this.target;
        // target is cleared before the fields are nulled, so a repeated call throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fivAnchorIcon = null;
        target.cvView = null;
        target.ivClose = null;
        target.tvTitle = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.tvTag3 = null;
        target.llGoodsTag = null;
        target.tvPrice = null;
        target.ivNftLogo = null;
        target.ivQrCode = null;
        target.rlDialog = null;
        target.mViewDis = null;
        target.btnSubmit = null;
        target.scDialog = null;
    }
}
