/*
 * Connects VerifiedInfoActivity to its inflated layout. The constructor looks up seventeen views
 * by resource id and stores them in the activity's fields. It attaches a debouncing click listener
 * to nine views, and each listener forwards the tapped view to the activity's single onViewClicked
 * handler. The clickable views are also kept in this object's own fields so that unbind can later
 * detach their listeners. unbind is meant to run once after construction: it nulls every activity
 * field it set, clears the listeners, and refuses a second call.
 */
package com.bradelin.nft.ui.activity.verified;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.ClearEditText;
import com.bradelin.nft.widget.FrescoImageView;

public class VerifiedInfoActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private VerifiedInfoActivity target;

    /**
     * Each of these holds a view that received a click listener, so unbind can remove that
     * listener after the activity's fields are cleared; lineVerifiedChoiceView is the only one
     * with no matching activity field.
     */
    private View sendCodeView;
    private View ivVerifiedIdcardFrontView;
    private View ivVerifiedIdcardBackView;
    private View submitView;
    private View fivIdcardFrontView;
    private View ivClearIdcardFrontView;
    private View fivIdcardBackView;
    private View ivClearIdcardBackView;
    private View lineVerifiedChoiceView;

    /**
     * Binds against the window's decor view, so every lookup searches the whole activity hierarchy
     * and the layout must already contain these ids.
     */
    public VerifiedInfoActivity_ViewBinding(VerifiedInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; target is final so the anonymous listeners below
     * can call back into it.
     */
    public VerifiedInfoActivity_ViewBinding(final VerifiedInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field from the
        // description string, when the id is absent or the view is not of the given class; etPhone
        // is bound as a plain TextView while the other inputs are ClearEditText.
        target.etRealname = Utils.findRequiredViewAsType(source, R.id.et_realname, "field 'etRealname'", ClearEditText.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", ClearEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", ClearEditText.class);
        // For views that are both a field and a click target, the view is found once, cast into
        // the activity field, saved for unbind, and then given a listener; the same local variable
        // is reused for each such view below.
        View view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        sendCodeView = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances, so after one
        // click, further clicks on any of these views are dropped until the main thread re-enables
        // it, which keeps a double tap from reaching onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v through lets the single handler tell which of the nine views was
                // tapped.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_verified_idcard_front, "field 'ivVerifiedIdcardFront' and method 'onViewClicked'");
        target.ivVerifiedIdcardFront = Utils.castView(view, R.id.iv_verified_idcard_front, "field 'ivVerifiedIdcardFront'", ImageView.class);
        ivVerifiedIdcardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_verified_idcard_back, "field 'ivVerifiedIdcardBack' and method 'onViewClicked'");
        target.ivVerifiedIdcardBack = Utils.castView(view, R.id.iv_verified_idcard_back, "field 'ivVerifiedIdcardBack'", ImageView.class);
        ivVerifiedIdcardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // fivIdcardFront and fivIdcardBack are cast to FrescoImageView, so the layout must declare
        // that class or a subclass for these ids, or castView throws.
        view = Utils.findRequiredView(source, R.id.fiv_idcard_front, "field 'fivIdcardFront' and method 'onViewClicked'");
        target.fivIdcardFront = Utils.castView(view, R.id.fiv_idcard_front, "field 'fivIdcardFront'", FrescoImageView.class);
        fivIdcardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_idcard_front, "field 'ivClearIdcardFront' and method 'onViewClicked'");
        target.ivClearIdcardFront = Utils.castView(view, R.id.iv_clear_idcard_front, "field 'ivClearIdcardFront'", ImageView.class);
        ivClearIdcardFrontView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fiv_idcard_back, "field 'fivIdcardBack' and method 'onViewClicked'");
        target.fivIdcardBack = Utils.castView(view, R.id.fiv_idcard_back, "field 'fivIdcardBack'", FrescoImageView.class);
        fivIdcardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_idcard_back, "field 'ivClearIdcardBack' and method 'onViewClicked'");
        target.ivClearIdcardBack = Utils.castView(view, R.id.iv_clear_idcard_back, "field 'ivClearIdcardBack'", ImageView.class);
        ivClearIdcardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These five views are display-only: they become activity fields but get no listener and
        // need no saved view for unbind.
        target.tvWrong = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'tvWrong'", TextView.class);
        target.tvVerifyType = Utils.findRequiredViewAsType(source, R.id.tv_verify_type, "field 'tvVerifyType'", TextView.class);
        target.linePhoneFlag = Utils.findRequiredViewAsType(source, R.id.line_phone_flag, "field 'linePhoneFlag'", LinearLayout.class);
        target.tvAuthenExplain = Utils.findRequiredViewAsType(source, R.id.tv_authen_explain, "field 'tvAuthenExplain'", TextView.class);
        target.tvAuthenContent = Utils.findRequiredViewAsType(source, R.id.tv_authen_content, "field 'tvAuthenContent'", TextView.class);
        // line_verified_choice is bound only for its click, so the description names just the
        // method and the view is held solely in lineVerifiedChoiceView.
        view = Utils.findRequiredView(source, R.id.line_verified_choice, "method 'onViewClicked'");
        lineVerifiedChoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Releases the binding in three steps: the target is detached first so a second call throws,
     * then the activity's view fields are nulled, then each saved view loses its listener and is
     * dropped.
     */
    @Override
    public void unbind() {
        VerifiedInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this before anything else makes the null check above the only guard against a
        // repeated unbind.
        this.target = null;

        target.etRealname = null;
        target.etIdcard = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.ivVerifiedIdcardFront = null;
        target.ivVerifiedIdcardBack = null;
        target.tvSubmit = null;
        target.fivIdcardFront = null;
        target.ivClearIdcardFront = null;
        target.fivIdcardBack = null;
        target.ivClearIdcardBack = null;
        target.tvWrong = null;
        target.tvVerifyType = null;
        target.linePhoneFlag = null;
        target.tvAuthenExplain = null;
        target.tvAuthenContent = null;

        // Removing the listener matters as well as nulling the field: the view still holds its
        // DebouncingOnClickListener, which captures target, so the activity stays reachable from
        // the view until the listener is cleared.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        ivVerifiedIdcardFrontView.setOnClickListener(null);
        ivVerifiedIdcardFrontView = null;
        ivVerifiedIdcardBackView.setOnClickListener(null);
        ivVerifiedIdcardBackView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        fivIdcardFrontView.setOnClickListener(null);
        fivIdcardFrontView = null;
        ivClearIdcardFrontView.setOnClickListener(null);
        ivClearIdcardFrontView = null;
        fivIdcardBackView.setOnClickListener(null);
        fivIdcardBackView = null;
        ivClearIdcardBackView.setOnClickListener(null);
        ivClearIdcardBackView = null;
        // This view had no activity field to null above, so clearing its listener here is its only
        // cleanup.
        lineVerifiedChoiceView.setOnClickListener(null);
        lineVerifiedChoiceView = null;
    }
}
