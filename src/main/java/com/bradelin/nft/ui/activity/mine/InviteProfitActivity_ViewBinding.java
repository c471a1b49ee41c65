/*
 * Wires InviteProfitActivity's annotated fields and its cash-out click handler to the views of a
 * layout, and undoes that wiring on unbind. Construction must happen after the content view is
 * set, because each lookup requires the view to exist with the expected type.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InviteProfitActivity_ViewBinding implements Unbinder {
    private InviteProfitActivity target;

    private View btnCashOut;

    public InviteProfitActivity_ViewBinding(InviteProfitActivity target)  {
        // Looks views up in the window's decor view, which holds the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public InviteProfitActivity_ViewBinding(InviteProfitActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_profit_balance, "field 'tvBalance'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_profit_total, "field 'tvTotal'", TextView.class);
        target.tvWithdraw = Utils.findRequiredViewAsType(source, R.id.tv_profit_withdraw, "field 'tvWithdraw'", TextView.class);
        // The button is kept in a field so that unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.btn_cash_out, "method 'onViewClicked'");
        btnCashOut = view;
        // The debouncing listener ignores rapid repeat taps, so a quick double-tap opens the
        // cash-out screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        InviteProfitActivity target = this.target;
        // A second unbind throws instead of doing nothing. The target is cleared before the fields
        // so the binding stops holding the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.smartRefreshLayout = null;
        target.tvBalance = null;
        target.tvTotal = null;
        target.tvWithdraw = null;

        this.btnCashOut.setOnClickListener(null);
        this.btnCashOut = null;
    }
}
