/*
 * Binds the cover image view and its click listener for PictureEvidenceDetailActivity on top of
 * the base class bindings. The base constructor runs first; then fivIcon is looked up and given a
 * debouncing listener that forwards to onViewClicked. unbind clears this class's field and
 * listener before calling the base unbind.
 */
package com.bradelin.nft.ui.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradelin.nft.R;
import com.bradelin.nft.views.RoundCornerImageview;

public class PictureEvidenceDetailActivity_ViewBinding extends BaseEvidenceDetailActivity_ViewBinding {
    private PictureEvidenceDetailActivity target;

    private View view7f090183;

    public PictureEvidenceDetailActivity_ViewBinding(PictureEvidenceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PictureEvidenceDetailActivity_ViewBinding(final PictureEvidenceDetailActivity target, View source) {
        // Base bindings are set up first, so the fields inherited from BaseEvidenceDetailActivity
        // are bound before this class's own.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.fiv_icon, "field 'fivIcon' and method 'onViewClicked'");
        target.fivIcon = Utils.castView(view, R.id.fiv_icon, "field 'fivIcon'", RoundCornerImageview.class);
        view7f090183 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PictureEvidenceDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fivIcon = null;

        view7f090183.setOnClickListener(null);
        view7f090183 = null;

        // Runs last so that the base clears its own fields after this class's; a second unbind
        // throws above and never reaches this call.
        super.unbind();
    }
}
