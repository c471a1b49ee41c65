/*
 * Connects EditMyNftOrderActivity's annotated fields to views found under a root view and routes
 * clicks on the notes row and submit button to onViewClicked. The constructor does every lookup at
 * once and throws if a required id is missing or has the wrong type. unbind reverses this by
 * nulling every field and detaching both listeners, and may run only once.
 */
package com.bradelin.nft.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.widget.FrescoImageView;

public class EditMyNftOrderActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as released.
     */
    private EditMyNftOrderActivity target;

    /**
     * Kept apart from the target's fields so unbind can still remove their listeners after
     * clearing those fields.
     */
    private View rlAttentionTextView;
    private View tvSubmitView;

    public EditMyNftOrderActivity_ViewBinding(EditMyNftOrderActivity target) {
        // With no root given, lookups search the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    public EditMyNftOrderActivity_ViewBinding(final EditMyNftOrderActivity target, View source) {
        this.target = target;

        target.fivIcon = Utils.findRequiredViewAsType(source, R.id.fiv_icon, "field 'fivIcon'", FrescoImageView.class);
        target.tvArtName = Utils.findRequiredViewAsType(source, R.id.tv_art_name, "field 'tvArtName'", TextView.class);
        target.tvArtInfo = Utils.findRequiredViewAsType(source, R.id.tv_art_info, "field 'tvArtInfo'", TextView.class);
        target.tvBeansNum = Utils.findRequiredViewAsType(source, R.id.tv_beans_num, "field 'tvBeansNum'", TextView.class);
        target.etSellPrice = Utils.findRequiredViewAsType(source, R.id.et_sell_price, "field 'etSellPrice'", EditText.class);
        target.tvArtType = Utils.findRequiredViewAsType(source, R.id.tv_art_type, "field 'tvArtType'", TextView.class);
        target.etEnglishDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etEnglishDescribe'", TextView.class);
        target.tvSellCost = Utils.findRequiredViewAsType(source, R.id.tv_sell_cost, "field 'tvSellCost'", TextView.class);
        target.ivExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand, "field 'ivExpand'", ImageView.class);
        target.tvAttentionText = Utils.findRequiredViewAsType(source, R.id.tv_attention_text, "field 'tvAttentionText'", TextView.class);
        View view;
        // The view is found first so its listener can be set, then cast for the field; the
        // description names both field and handler for the error raised on a missing id.
        view = Utils.findRequiredView(source, R.id.rl_attention_text, "field 'rlAttentionText' and method 'onViewClicked'");
        target.rlAttentionText = Utils.castView(view, R.id.rl_attention_text, "field 'rlAttentionText'", RelativeLayout.class);
        rlAttentionTextView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread's next post,
        // so a quick double tap on submit reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        EditMyNftOrderActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fivIcon = null;
        target.tvArtName = null;
        target.tvArtInfo = null;
        target.tvBeansNum = null;
        target.etSellPrice = null;
        target.tvArtType = null;
        target.etEnglishDescribe = null;
        target.tvSellCost = null;
        target.ivExpand = null;
        target.tvAttentionText = null;
        target.rlAttentionText = null;
        target.tvSubmit = null;

        rlAttentionTextView.setOnClickListener(null);
        rlAttentionTextView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
