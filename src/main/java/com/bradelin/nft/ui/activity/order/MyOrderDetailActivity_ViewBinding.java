/*
 * Binds MyOrderDetailActivity's annotated fields to views found under a root view, and routes
 * clicks on eight of them to its onViewClicked. The constructor looks up each id in turn, checks
 * it against the field's declared type and assigns it on the activity. Clickable views are also
 * kept in fields of this class so that unbind can detach their listeners later. The required order
 * is the constructor, then any number of clicks, then a single unbind.
 */
package com.bradelin.nft.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.FrescoImageView;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind call is detected.
     */
    private MyOrderDetailActivity target;

    /**
     * Each of these eight fields holds one clickable view, so unbind can still remove its listener
     * after the activity's fields have been cleared.
     */
    private View view7f0901ba;
    private View view7f0901a4;
    private View view7f0901ea;
    private View view7f090269;
    private View view7f0903df;
    private View view7f0903ff;
    private View view7f090333;
    private View view7f090373;

    /**
     * Uses the window's decor view as the search root, so every bound id must be in the activity's
     * current view tree.
     */
    public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups fail fast: ButterKnife's findRequiredView throws an exception whose message includes
     * the quoted field description when an id is not found under source.
     */
    public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
        this.target = target;

        // A reused holder for each view that needs both a field assignment and a click listener.
        View view;
        target.fivIcon = Utils.findRequiredViewAsType(source, R.id.fiv_icon, "field 'fivIcon'", FrescoImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        // The description names both the field and the method because this view also receives a
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_go_goods_detail, "field 'llGoGoodsDetail' and method 'onViewClicked'");
        // castView checks the found view against the field's declared type before it is assigned.
        target.llGoGoodsDetail = Utils.castView(view, R.id.ll_go_goods_detail, "field 'llGoGoodsDetail'", LinearLayout.class);
        view7f0901ba = view;
        // The debouncing listener suppresses rapid repeated clicks; doClick passes the clicked
        // view on so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCateglog = Utils.findRequiredViewAsType(source, R.id.tv_categlog, "field 'tvCateglog'", TextView.class);
        target.llCateglog = Utils.findRequiredViewAsType(source, R.id.ll_categlog, "field 'llCateglog'", LinearLayout.class);
        target.fivAnchorIcon = Utils.findRequiredViewAsType(source, R.id.fiv_anchor_icon, "field 'fivAnchorIcon'", FrescoImageView.class);
        target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
        target.tvAnchorDes = Utils.findRequiredViewAsType(source, R.id.tv_anchor_des, "field 'tvAnchorDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_anchor, "field 'llAnchor' and method 'onViewClicked'");
        target.llAnchor = Utils.castView(view, R.id.ll_anchor, "field 'llAnchor'", RelativeLayout.class);
        view7f0901a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_trade, "field 'llTrade' and method 'onViewClicked'");
        target.llTrade = Utils.castView(view, R.id.ll_trade, "field 'llTrade'", LinearLayout.class);
        view7f0901ea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.fivCoverCerti = Utils.findRequiredViewAsType(source, R.id.fiv_cover_certi, "field 'fivCoverCerti'", FrescoImageView.class);
        target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
        target.tvAttentionText = Utils.findRequiredViewAsType(source, R.id.tv_attention_text, "field 'tvAttentionText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_attention_text, "field 'rlAttentionText' and method 'onViewClicked'");
        target.rlAttentionText = Utils.castView(view, R.id.rl_attention_text, "field 'rlAttentionText'", RelativeLayout.class);
        view7f090269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llNotice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'llNotice'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save_img, "field 'tvSaveImg' and method 'onViewClicked'");
        target.tvSaveImg = Utils.castView(view, R.id.tv_save_img, "field 'tvSaveImg'", TextView.class);
        view7f0903df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_resell, "field 'tvToResell' and method 'onViewClicked'");
        target.tvToResell = Utils.castView(view, R.id.tv_to_resell, "field 'tvToResell'", TextView.class);
        view7f0903ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle_resell, "field 'tvCancleResell' and method 'onViewClicked'");
        target.tvCancleResell = Utils.castView(view, R.id.tv_cancle_resell, "field 'tvCancleResell'", TextView.class);
        view7f090333 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_had_resell, "field 'tvHadResell' and method 'onViewClicked'");
        target.tvHadResell = Utils.castView(view, R.id.tv_had_resell, "field 'tvHadResell'", TextView.class);
        view7f090373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last lookup; llButtom gets no listener, so it is not kept in a separate field.
        target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
    }

    /**
     * Nulls all the activity's bound view fields, then detaches each stored listener. A second
     * call throws IllegalStateException because target is already null.
     */
    @Override
    public void unbind() {
        MyOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the teardown, so any later call hits the check above.
        this.target = null;

        target.fivIcon = null;
        target.tvName = null;
        target.tvContent = null;
        target.tvMoney = null;
        target.llMoney = null;
        target.llGoGoodsDetail = null;
        target.tvCateglog = null;
        target.llCateglog = null;
        target.fivAnchorIcon = null;
        target.tvAnchorName = null;
        target.tvAnchorDes = null;
        target.llAnchor = null;
        target.tvTrade = null;
        target.llTrade = null;
        target.tvDes = null;
        target.fivCoverCerti = null;
        target.ivExpand = null;
        target.tvAttentionText = null;
        target.rlAttentionText = null;
        target.llNotice = null;
        target.tvSaveImg = null;
        target.tvToResell = null;
        target.tvCancleResell = null;
        target.tvHadResell = null;
        target.llButtom = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // activity through target.
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f0901a4.setOnClickListener(null);
        view7f0901a4 = null;
        view7f0901ea.setOnClickListener(null);
        view7f0901ea = null;
        view7f090269.setOnClickListener(null);
        view7f090269 = null;
        view7f0903df.setOnClickListener(null);
        view7f0903df = null;
        view7f0903ff.setOnClickListener(null);
        view7f0903ff = null;
        view7f090333.setOnClickListener(null);
        view7f090333 = null;
        view7f090373.setOnClickListener(null);
        view7f090373 = null;
    }
}
