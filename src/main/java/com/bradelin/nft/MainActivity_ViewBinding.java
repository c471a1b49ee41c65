/*
 * Binds MainActivity's layout views into its fields and sends clicks on the four bottom tab
 * containers to target.onViewClicked, in Butter Knife's binder style. The constructor looks up
 * each view by id under the source view and casts it to the field's type where a field is
 * assigned. It also keeps the four clicked views in its own fields so that unbind can detach their
 * listeners. unbind then nulls the activity's view fields and those listeners, and it can succeed
 * only once per binding.
 */
package com.bradelin.nft;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;
    /**
     * These four views are held only so unbind can remove their click listeners; the mall and
     * social containers have no matching field on the activity.
     */
    private View viewTabHomePage;
    private View viewTabHomeMine;
    private View viewTabHomeMall;
    private View viewTabHomeSocial;

    /**
     * Binds against the window's decor view, so the whole activity hierarchy is searched; the
     * content view must already be set, or the required lookups below throw.
     */
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
        target.ivTabHomePage = Utils.findRequiredViewAsType(source, R.id.iv_tab_home_page, "field 'ivTabHomePage'", ImageView.class);
        target.tvTabHomePage = Utils.findRequiredViewAsType(source, R.id.tv_tab_home_page, "field 'tvTabHomePage'", TextView.class);
        // The home-page container is both a field and a click target, so it is found untyped
        // first, then cast for the field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.ll_tab_home_page, "field 'llTabHomePage' and method 'onViewClicked'");
        target.llTabHomePage = Utils.castView(view, R.id.ll_tab_home_page, "field 'llTabHomePage'", LinearLayout.class);
        viewTabHomePage = view;
        // All four tabs share onViewClicked, which has to tell them apart by the clicked view's
        // id; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivTabHomeMall = Utils.findRequiredViewAsType(source, R.id.iv_tab_home_mall, "field 'ivTabHomeMall'", ImageView.class);
        target.tvTabHomeMall = Utils.findRequiredViewAsType(source, R.id.tv_tab_home_mall, "field 'tvTabHomeMall'", TextView.class);
        target.ivTabHomeMine = Utils.findRequiredViewAsType(source, R.id.iv_tab_home_mine, "field 'ivTabHomeMine'", ImageView.class);
        target.tvTabHomeMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_home_mine, "field 'tvTabHomeMine'", TextView.class);
        target.ivTabHomeSocial = Utils.findRequiredViewAsType(source, R.id.iv_tab_home_social, "field 'ivTabHomeSocial'", ImageView.class);
        target.tvTabHomeSocial = Utils.findRequiredViewAsType(source, R.id.tv_tab_home_social, "field 'tvTabHomeSocial'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.ll_tab_home_mine, "field 'llTabHomeMine' and method 'onViewClicked'");
        target.llTabHomeMine = Utils.castView(view2, R.id.ll_tab_home_mine, "field 'llTabHomeMine'", LinearLayout.class);
        viewTabHomeMine = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottomLayout, "field 'llBottomLayout'", LinearLayout.class);
        // The mall and social containers are bound for clicks only, so view2 is reused without a
        // cast and only the listener-holder field keeps the reference.
        view2 = Utils.findRequiredView(source, R.id.ll_tab_home_mall, "method 'onViewClicked'");
        viewTabHomeMall = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.ll_tab_home_social, "method 'onViewClicked'");
        viewTabHomeSocial = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied and the field nulled first, so a second unbind call throws
        // IllegalStateException instead of clearing the fields twice.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flLayout = null;
        target.ivTabHomePage = null;
        target.tvTabHomePage = null;
        target.llTabHomePage = null;
        target.ivTabHomeMall = null;
        target.tvTabHomeMall = null;
        target.ivTabHomeMine = null;
        target.tvTabHomeMine = null;
        target.ivTabHomeSocial = null;
        target.tvTabHomeSocial = null;
        target.llTabHomeMine = null;
        target.llBottomLayout = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity after unbind.
        viewTabHomePage.setOnClickListener(null);
        viewTabHomePage = null;
        viewTabHomeMine.setOnClickListener(null);
        viewTabHomeMine = null;
        viewTabHomeMall.setOnClickListener(null);
        viewTabHomeMall = null;
        viewTabHomeSocial.setOnClickListener(null);
        viewTabHomeSocial = null;
    }
}
