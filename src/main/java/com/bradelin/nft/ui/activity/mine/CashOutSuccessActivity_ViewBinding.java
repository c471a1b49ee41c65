/*
 * Connects CashOutSuccessActivity's three view fields and its click handler to views in the
 * layout. The constructor looks up each view by id, and each lookup fails if the view is missing
 * or has the wrong type. The finish button is wired to onViewClicked through a debouncing
 * listener. unbind reverses all of this and may be called only once.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.RoundImageview;

public class CashOutSuccessActivity_ViewBinding implements Unbinder {
    private CashOutSuccessActivity target;

    private View view2131296413;

    /**
     * For an activity, the window's decor view is the root that is searched for the ids.
     */
    public CashOutSuccessActivity_ViewBinding(CashOutSuccessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CashOutSuccessActivity_ViewBinding(final CashOutSuccessActivity target, View source) {
        this.target = target;

        View view;
        target.tvCashOutNum = Utils.findRequiredViewAsType(source, R.id.tv_cash_out_num, "field 'tvCashOutNum'", TextView.class);
        target.rivBank = Utils.findRequiredViewAsType(source, R.id.riv_creator_head, "field 'rivBank'", RoundImageview.class);
        target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
        // The button is kept so that unbind can detach its listener later.
        view2131296413 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is cleared, so the activity's views can
        // still be nulled through it.
        CashOutSuccessActivity target = this.target;
        // A second unbind finds target already null and throws here, before it touches the cleared
        // view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCashOutNum = null;
        target.rivBank = null;
        target.tvBankName = null;

        view2131296413.setOnClickListener(null);
        view2131296413 = null;
    }
}
