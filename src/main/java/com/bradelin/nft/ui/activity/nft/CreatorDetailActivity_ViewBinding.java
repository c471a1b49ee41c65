/*
 * Connects CreatorDetailActivity's annotated fields to views in its layout and sends clicks on
 * five of those views to onViewClicked. The constructor finds each view by id, casts it to the
 * field's type and keeps the clickable ones, so that unbind can later detach their listeners.
 * unbind must run at most once: it drops the target reference, nulls every view field on the
 * activity and removes each listener the constructor set.
 */
package com.bradelin.nft.ui.activity.nft;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.RoundImageview;
import com.bradelin.nft.widget.tab.SlidingTabLayout;

public class CreatorDetailActivity_ViewBinding implements Unbinder {
    private CreatorDetailActivity target;

    /**
     * These clickable views are held only so unbind can remove their listeners. Each is assigned
     * in the constructor right after its lookup.
     */
    private View view7f09009e;
    private View view7f090553;
    private View view7f0903c4;
    private View view7f090552;
    private View view7f0901ef;

    public CreatorDetailActivity_ViewBinding(CreatorDetailActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public CreatorDetailActivity_ViewBinding(final CreatorDetailActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw an IllegalStateException naming the field when the id is
        // absent or the view has the wrong type. A layout change therefore fails at bind time
        // rather than later.
        target.rivHead = Utils.findRequiredViewAsType(source, R.id.iv_creator_head, "field 'rivHead'", RoundImageview.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name, "field 'tvName'", TextView.class);
        // A view that is both a field and a click target is found once and then cast, so the field
        // and the listener share the same instance.
        view = Utils.findRequiredView(source, R.id.tv_follower, "field 'tvFollowNum' and method 'onViewClicked'");
        target.tvFollowNum = Utils.castView(view, R.id.tv_follower, "field 'tvFollowNum'", TextView.class);
        view7f090553 = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has finished
        // with the previous one, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCreatorDes = Utils.findRequiredViewAsType(source, R.id.tv_creator_des, "field 'tvCreatorDes'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_follow, "field 'btnFollow' and method 'onViewClicked'");
        target.btnFollow = Utils.castView(view, R.id.btn_follow, "field 'btnFollow'", Button.class);
        view7f09009e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mSlidingTab = Utils.findRequiredViewAsType(source, R.id.mSlidingTab, "field 'mSlidingTab'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.ivVerified = Utils.findRequiredViewAsType(source, R.id.iv_verified, "field 'ivVerified'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_followed, "field 'tvFollowed' and method 'onViewClicked'");
        target.tvFollowed = Utils.castView(view, R.id.tv_followed, "field 'tvFollowed'", TextView.class);
        view7f090552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rely_dimensional_space, "field 'relyDimensionalSpace' and method 'onViewClicked'");
        target.relyDimensionalSpace = Utils.castView(view, R.id.rely_dimensional_space, "field 'relyDimensionalSpace'", RelativeLayout.class);
        view7f0903c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDimenSpacenumber = Utils.findRequiredViewAsType(source, R.id.tv_dimen_spacenumber, "field 'tvDimenSpacenumber'", TextView.class);
        target.tvDimenspaceFriends = Utils.findRequiredViewAsType(source, R.id.tv_dimenspace_friends, "field 'tvDimenspaceFriends'", TextView.class);
        // The back button has no field; it is kept only for its listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        view7f0901ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreatorDetailActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields lets the views be released along with the activity.
        target.rivHead = null;
        target.tvName = null;
        target.tvFollowNum = null;
        target.tvCreatorDes = null;
        target.btnFollow = null;
        target.mSlidingTab = null;
        target.viewPager = null;
        target.ivVerified = null;
        target.tvFollowed = null;
        target.relyDimensionalSpace = null;
        target.tvDimenSpacenumber = null;
        target.tvDimenspaceFriends = null;

        // Listeners are removed view by view, because each one holds a reference to the target
        // activity.
        view7f090553.setOnClickListener(null);
        view7f090553 = null;
        view7f09009e.setOnClickListener(null);
        view7f09009e = null;
        view7f090552.setOnClickListener(null);
        view7f090552 = null;
        view7f0903c4.setOnClickListener(null);
        view7f0903c4 = null;
        view7f0901ef.setOnClickListener(null);
        view7f0901ef = null;
    }
}
