/*
 * Connects the tv_compose_reward TextView to the activity's tvAmountTop field, and clears that
 * field on unbind. The one-argument constructor searches the window's decor view; the two-argument
 * constructor searches the root it is given.
 */
package com.bradelin.nft.ui.activity.compose;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;

public class ComposeCheckDetailedActivity_ViewBinding implements Unbinder {
    private ComposeCheckDetailedActivity target;

    public ComposeCheckDetailedActivity_ViewBinding(ComposeCheckDetailedActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComposeCheckDetailedActivity_ViewBinding(ComposeCheckDetailedActivity target, View source) {
        this.target = target;

        // If the id is missing from the layout or the view is not a TextView, ButterKnife throws
        // here, so the layout must contain it.
        target.tvAmountTop = Utils.findRequiredViewAsType(source, R.id.tv_compose_reward, "field 'tvAmountTop'", TextView.class);
    }

    @Override
    public void unbind() {
        ComposeCheckDetailedActivity target = this.target;
        // Unbinding works only once, because target is nulled before the field is cleared; a
        // second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAmountTop = null;
    }
}
