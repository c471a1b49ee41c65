/*
 * Looks up six views of SubjectCoverActivity by id in a root view, stores them in the activity's
 * fields, and clears those fields again in unbind. Each lookup throws if its id is missing from
 * the layout or the view is of another type, and the quoted field name appears in the error
 * message.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.RoundCornerImageview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SubjectCoverActivity_ViewBinding implements Unbinder {
    private SubjectCoverActivity target;

    public SubjectCoverActivity_ViewBinding(SubjectCoverActivity target) {
        // Uses the window's decor view as the root, so the whole activity layout is searched; the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SubjectCoverActivity_ViewBinding(SubjectCoverActivity target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
        // rivImage is looked up by R.id.fiv_goods_icon.
        target.rivImage = Utils.findRequiredViewAsType(source, R.id.fiv_goods_icon, "field 'rivImage'", RoundCornerImageview.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivDes = Utils.findRequiredViewAsType(source, R.id.iv_des, "field 'ivDes'", ImageView.class);
    }

    @Override
    public void unbind() {
        SubjectCoverActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycler = null;
        target.smartRefreshLayout = null;
        target.tvIntro = null;
        target.rivImage = null;
        target.tvTitle = null;
        target.ivDes = null;
    }
}
