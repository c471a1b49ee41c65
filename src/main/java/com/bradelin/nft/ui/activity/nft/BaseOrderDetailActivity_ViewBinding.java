/*
 * Looks up the views of an order detail screen inside a given root view and stores them in fields
 * of a BaseOrderDetailActivity. It also attaches debounced click listeners to fourteen of those
 * views, and every listener forwards to the activity's single onViewClicked method, which must
 * tell the tapped view apart by its id. The constructor does all the binding in one pass. unbind
 * undoes it by nulling every activity field it set and removing every listener. The binding keeps
 * the activity in target and each clickable view in its own field so unbind can reach them later,
 * and unbind may run only once.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class BaseOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views. unbind sets this to null, and that null is how a second
     * unbind call is detected.
     */
    private BaseOrderDetailActivity target;

    /**
     * Views that got a click listener, kept here only so unbind can remove each listener later.
     * ll_anchor is held only in llAnchorClick, because the activity has no field for it.
     */
    private View llGoGoodsDetailClick;
    private View llNftNumClick;
    private View llTradeClick;
    private View tvDeleteClick;
    private View tvOnSellClick;
    private View tvCancleSellClick;
    private View tvHadSellClick;
    private View tvAuditFailClick;
    private View tvSaveImgClick;
    private View tvToResellClick;
    private View tvCancleResellClick;
    private View tvHadResellClick;
    private View tvGiftToClick;
    private View llAnchorClick;

    /**
     * Binds against the window's decor view, so the views are only found once the activity's
     * content view has been set. If it is called earlier, the first required lookup throws.
     */
    public BaseOrderDetailActivity_ViewBinding(BaseOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required: if an id is missing from source, ButterKnife throws an
     * IllegalStateException whose message quotes the description string, which names the field. A
     * view of the wrong class fails the same way in the typed lookup or cast. target is final
     * because every anonymous listener below captures it.
     */
    public BaseOrderDetailActivity_ViewBinding(final BaseOrderDetailActivity target, View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
        target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
        target.llGoodsTag = Utils.findRequiredViewAsType(source, R.id.ll_goods_tag, "field 'llGoodsTag'", LinearLayout.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
        // view is reused for each clickable element. It is first found untyped, then cast into the
        // activity field, then kept in its ...Click field, and only then given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_go_goods_detail, "field 'llGoGoodsDetail' and method 'onViewClicked'");
        target.llGoGoodsDetail = Utils.castView(view, R.id.ll_go_goods_detail, "field 'llGoGoodsDetail'", LinearLayout.class);
        llGoGoodsDetailClick = view;
        // DebouncingOnClickListener keeps its enabled flag in a static field. After one click, a
        // second click on any debounced view in the app is ignored until the flag is re-enabled by
        // a message posted to the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // clickedView is the view whose listener fired, here ll_go_goods_detail.
                // onViewClicked receives the same call from all fourteen views, so it has to
                // branch on this view's id.
                target.onViewClicked(clickedView);
            }
        });
        target.tvCateglog = Utils.findRequiredViewAsType(source, R.id.tv_categlog, "field 'tvCateglog'", TextView.class);
        target.llCateglog = Utils.findRequiredViewAsType(source, R.id.ll_categlog, "field 'llCateglog'", LinearLayout.class);
        target.tvOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_owner_name, "field 'tvOwnerName'", TextView.class);
        target.tvOwnerNum = Utils.findRequiredViewAsType(source, R.id.tv_owner_num, "field 'tvOwnerNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_nft_num, "field 'llNftNum' and method 'onViewClicked'");
        target.llNftNum = Utils.castView(view, R.id.ll_nft_num, "field 'llNftNum'", LinearLayout.class);
        llNftNumClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_trade, "field 'llTrade' and method 'onViewClicked'");
        target.llTrade = Utils.castView(view, R.id.ll_trade, "field 'llTrade'", LinearLayout.class);
        llTradeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvAuditFailTip = Utils.findRequiredViewAsType(source, R.id.tv_audit_fail_tip, "field 'tvAuditFailTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_on_sell, "field 'tvOnSell' and method 'onViewClicked'");
        target.tvOnSell = Utils.castView(view, R.id.tv_on_sell, "field 'tvOnSell'", TextView.class);
        tvOnSellClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle_sell, "field 'tvCancleSell' and method 'onViewClicked'");
        target.tvCancleSell = Utils.castView(view, R.id.tv_cancle_sell, "field 'tvCancleSell'", TextView.class);
        tvCancleSellClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_had_sell, "field 'tvHadSell' and method 'onViewClicked'");
        target.tvHadSell = Utils.castView(view, R.id.tv_had_sell, "field 'tvHadSell'", TextView.class);
        tvHadSellClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tv_on_audit and tv_disabled get fields but no listener, so taps on them are not
        // forwarded to onViewClicked.
        target.tvOnAudit = Utils.findRequiredViewAsType(source, R.id.tv_on_audit, "field 'tvOnAudit'", TextView.class);
        target.tvDisabled = Utils.findRequiredViewAsType(source, R.id.tv_disabled, "field 'tvDisabled'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_audit_fail, "field 'tvAuditFail' and method 'onViewClicked'");
        target.tvAuditFail = Utils.castView(view, R.id.tv_audit_fail, "field 'tvAuditFail'", TextView.class);
        tvAuditFailClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llNft = Utils.findRequiredViewAsType(source, R.id.ll_nft, "field 'llNft'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save_img, "field 'tvSaveImg' and method 'onViewClicked'");
        target.tvSaveImg = Utils.castView(view, R.id.tv_save_img, "field 'tvSaveImg'", TextView.class);
        tvSaveImgClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_resell, "field 'tvToResell' and method 'onViewClicked'");
        target.tvToResell = Utils.castView(view, R.id.tv_to_resell, "field 'tvToResell'", TextView.class);
        tvToResellClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle_resell, "field 'tvCancleResell' and method 'onViewClicked'");
        target.tvCancleResell = Utils.castView(view, R.id.tv_cancle_resell, "field 'tvCancleResell'", TextView.class);
        tvCancleResellClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_had_resell, "field 'tvHadResell' and method 'onViewClicked'");
        target.tvHadResell = Utils.castView(view, R.id.tv_had_resell, "field 'tvHadResell'", TextView.class);
        tvHadResellClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        target.llButtom = Utils.findRequiredViewAsType(source, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
        target.tvNfuNumber = Utils.findRequiredViewAsType(source, R.id.tv_nfu_number, "field 'tvNfuNumber'", TextView.class);
        target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
        target.ivDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'ivDes'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_gift_to, "field 'tvGiftTo' and method 'onViewClicked'");
        target.tvGiftTo = Utils.castView(view, R.id.tv_gift_to, "field 'tvGiftTo'", TextView.class);
        tvGiftToClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imgWorksFlag = Utils.findRequiredViewAsType(source, R.id.img_works_flag, "field 'imgWorksFlag'", ImageView.class);
        // ll_anchor is looked up with a method-only description and is never cast, so its layout
        // class is not checked. It is not exposed on the activity either.
        view = Utils.findRequiredView(source, R.id.ll_anchor, "method 'onViewClicked'");
        llAnchorClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Undoes the constructor and must be called at most once per binding.
     */
    @Override
    public void unbind() {
        // Reads target into a local and nulls the field before clearing anything. Because of that
        // order, a repeated unbind fails with IllegalStateException instead of clearing a second
        // time.
        BaseOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each view field the constructor set on the activity. A field added to the
        // constructor must also be cleared here, or the activity keeps holding that view after
        // unbinding.
        target.tvName = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.tvTag3 = null;
        target.llGoodsTag = null;
        target.tvMoney = null;
        target.llMoney = null;
        target.llGoGoodsDetail = null;
        target.tvCateglog = null;
        target.llCateglog = null;
        target.tvOwnerName = null;
        target.tvOwnerNum = null;
        target.llNftNum = null;
        target.tvDes = null;
        target.tvTrade = null;
        target.llTrade = null;
        target.tvAuditFailTip = null;
        target.tvDelete = null;
        target.tvOnSell = null;
        target.tvCancleSell = null;
        target.tvHadSell = null;
        target.tvOnAudit = null;
        target.tvDisabled = null;
        target.tvAuditFail = null;
        target.llNft = null;
        target.tvSaveImg = null;
        target.tvToResell = null;
        target.tvCancleResell = null;
        target.tvHadResell = null;
        target.llOrder = null;
        target.llButtom = null;
        target.tvNfuNumber = null;
        target.tvTradeNum = null;
        target.ivDes = null;
        target.tvGiftTo = null;
        target.imgWorksFlag = null;

        // Removing each listener drops the anonymous class that captured the activity, so these
        // views stop referencing it. The ...Click fields can be dereferenced without null checks
        // because the constructor either set all fourteen or threw before the binding existed.
        llGoGoodsDetailClick.setOnClickListener(null);
        llGoGoodsDetailClick = null;
        llNftNumClick.setOnClickListener(null);
        llNftNumClick = null;
        llTradeClick.setOnClickListener(null);
        llTradeClick = null;
        tvDeleteClick.setOnClickListener(null);
        tvDeleteClick = null;
        tvOnSellClick.setOnClickListener(null);
        tvOnSellClick = null;
        tvCancleSellClick.setOnClickListener(null);
        tvCancleSellClick = null;
        tvHadSellClick.setOnClickListener(null);
        tvHadSellClick = null;
        tvAuditFailClick.setOnClickListener(null);
        tvAuditFailClick = null;
        tvSaveImgClick.setOnClickListener(null);
        tvSaveImgClick = null;
        tvToResellClick.setOnClickListener(null);
        tvToResellClick = null;
        tvCancleResellClick.setOnClickListener(null);
        tvCancleResellClick = null;
        tvHadResellClick.setOnClickListener(null);
        tvHadResellClick = null;
        tvGiftToClick.setOnClickListener(null);
        tvGiftToClick = null;
        llAnchorClick.setOnClickListener(null);
        llAnchorClick = null;
    }
}
