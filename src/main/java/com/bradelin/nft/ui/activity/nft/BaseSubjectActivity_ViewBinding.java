/*
 * Binds the views of a subject detail screen from a root view into fields of a
 * BaseSubjectActivity. It also wires nine views to debounced click listeners, and each of them
 * calls the activity's onViewClicked with the tapped view. Four of those clickable views are
 * stored on the activity as well. The other five (ll_collect, rl_love, ll_categlog, ll_anchor,
 * ll_trade) are kept only in this binding, so that unbind can detach them. unbind clears the
 * activity's fields and every listener, and it throws if the binding was already cleared.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.FrescoImageView;

public class BaseSubjectActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It is nulled first in unbind, and a null here means the bindings are
     * already cleared.
     */
    private BaseSubjectActivity target;

    /**
     * Each view that got a click listener, held only so unbind can reach it and remove the
     * listener.
     */
    private View tvBuyClick;
    private View tvFollowAnchorClick;
    private View llFollowAnchorClick;
    private View llButtomClick;
    private View llCollectClick;
    private View rlLoveClick;
    private View llCateglogClick;
    private View llAnchorClick;
    private View llTradeClick;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set. Otherwise the first required lookup throws IllegalStateException.
     */
    public BaseSubjectActivity_ViewBinding(BaseSubjectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong class throws immediately, with the description string
     * naming the field. The target parameter is final because each anonymous listener captures it.
     */
    public BaseSubjectActivity_ViewBinding(final BaseSubjectActivity target, View source) {
        this.target = target;

        target.ivGoodsAttr = Utils.findRequiredViewAsType(source, R.id.iv_goods_attr, "field 'ivGoodsAttr'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.llGoodsTag = Utils.findRequiredViewAsType(source, R.id.ll_goods_tag, "field 'llGoodsTag'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvCollectNun = Utils.findRequiredViewAsType(source, R.id.tv_collect_nun, "field 'tvCollectNun'", TextView.class);
        View view;
        // tvBuy comes from tv_to_buy, not an id matching its name. A lookup failure message names
        // the field, so search the layout by the id shown here.
        view = Utils.findRequiredView(source, R.id.tv_to_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(view, R.id.tv_to_buy, "field 'tvBuy'", TextView.class);
        tvBuyClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // ivPrise is bound to iv_love, the same image area whose container rl_love gets a listener
        // further down.
        target.ivPrise = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'ivPrise'", ImageView.class);
        target.tvPriseNun = Utils.findRequiredViewAsType(source, R.id.tv_prise_nun, "field 'tvPriseNun'", TextView.class);
        target.tvCateglog = Utils.findRequiredViewAsType(source, R.id.tv_categlog, "field 'tvCateglog'", TextView.class);
        // The cast requires the layout element to be a FrescoImageView or a subclass of it, or
        // binding fails with a class mismatch.
        target.fivAnchorIcon = Utils.findRequiredViewAsType(source, R.id.fiv_anchor_icon, "field 'fivAnchorIcon'", FrescoImageView.class);
        target.tvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'tvAnchorName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_follow_anchor, "field 'tvFollowAnchor' and method 'onViewClicked'");
        target.tvFollowAnchor = Utils.castView(view, R.id.tv_follow_anchor, "field 'tvFollowAnchor'", TextView.class);
        tvFollowAnchorClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_follow_anchor, "field 'llFollowAnchor' and method 'onViewClicked'");
        target.llFollowAnchor = Utils.castView(view, R.id.ll_follow_anchor, "field 'llFollowAnchor'", LinearLayout.class);
        llFollowAnchorClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvAnchorDes = Utils.findRequiredViewAsType(source, R.id.tv_anchor_des, "field 'tvAnchorDes'", TextView.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
        target.tvTrade = Utils.findRequiredViewAsType(source, R.id.tv_trade, "field 'tvTrade'", TextView.class);
        target.tvPriceNum = Utils.findRequiredViewAsType(source, R.id.tv_price_num, "field 'tvPriceNum'", TextView.class);
        // llButtom is both a field and a click source. Its listener is added right after the cast,
        // so it is active even before the rest of the views are bound.
        view = Utils.findRequiredView(source, R.id.ll_buttom, "field 'llButtom' and method 'onViewClicked'");
        target.llButtom = Utils.castView(view, R.id.ll_buttom, "field 'llButtom'", LinearLayout.class);
        llButtomClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
        target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
        target.ivFollow = Utils.findRequiredViewAsType(source, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        // tvRecommend, tvLimitNum and tvLimitPerNum also take ids that differ from their names:
        // tv_relative_recommend, tv_limit_sell and tv_limit_buy.
        target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_relative_recommend, "field 'tvRecommend'", TextView.class);
        target.tvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_sell, "field 'tvLimitNum'", TextView.class);
        target.tvLimitPerNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_buy, "field 'tvLimitPerNum'", TextView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", TextView.class);
        target.ivDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'ivDes'", ImageView.class);
        // From here on, views only receive listeners. They are never cast, so their layout class
        // is not checked and the activity cannot reach them through fields.
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onViewClicked'");
        llCollectClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_love, "method 'onViewClicked'");
        rlLoveClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_categlog, "method 'onViewClicked'");
        llCateglogClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_anchor, "method 'onViewClicked'");
        llAnchorClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_trade, "method 'onViewClicked'");
        llTradeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading target and nulling it before clearing means a second call throws instead of
        // dereferencing already-cleared listener fields.
        BaseSubjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here. A view added there must be added
        // here too, or the activity keeps holding it after unbinding.
        target.ivGoodsAttr = null;
        target.tvTitle = null;
        target.llGoodsTag = null;
        target.tvPrice = null;
        target.ivCollect = null;
        target.tvCollectNun = null;
        target.tvBuy = null;
        target.ivPrise = null;
        target.tvPriseNun = null;
        target.tvCateglog = null;
        target.fivAnchorIcon = null;
        target.tvAnchorName = null;
        target.tvFollowAnchor = null;
        target.llFollowAnchor = null;
        target.tvAnchorDes = null;
        target.tvDes = null;
        target.tvTrade = null;
        target.tvPriceNum = null;
        target.llButtom = null;
        target.tvTag1 = null;
        target.tvTag2 = null;
        target.tvTag3 = null;
        target.ivFollow = null;
        target.tvTradeNum = null;
        target.mRecycler = null;
        target.tvRecommend = null;
        target.tvLimitNum = null;
        target.tvLimitPerNum = null;
        target.tvRule = null;
        target.ivDes = null;

        // Removing listeners releases the anonymous classes that captured the activity. No null
        // checks are needed because the constructor either set all nine ...Click fields or threw.
        tvBuyClick.setOnClickListener(null);
        tvBuyClick = null;
        tvFollowAnchorClick.setOnClickListener(null);
        tvFollowAnchorClick = null;
        llFollowAnchorClick.setOnClickListener(null);
        llFollowAnchorClick = null;
        llButtomClick.setOnClickListener(null);
        llButtomClick = null;
        llCollectClick.setOnClickListener(null);
        llCollectClick = null;
        rlLoveClick.setOnClickListener(null);
        rlLoveClick = null;
        llCateglogClick.setOnClickListener(null);
        llCateglogClick = null;
        llAnchorClick.setOnClickListener(null);
        llAnchorClick = null;
        llTradeClick.setOnClickListener(null);
        llTradeClick = null;
    }
}
