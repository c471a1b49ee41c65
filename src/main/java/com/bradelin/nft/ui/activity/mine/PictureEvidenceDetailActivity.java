/*
 * Shows a picture evidence record by loading its cover image into fivIcon after the base class's
 * UI update, and opens a full-screen image browser when the cover is tapped. The browser receives
 * the single cover URL at index 0, together with the image's on-screen drawable bounds.
 */
package com.bradelin.nft.ui.activity.mine;

import android.graphics.Rect;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.views.RoundCornerImageview;
import com.bradelin.nft.views.browseimg.JBrowseImgActivity;
import com.bradelin.nft.views.browseimg.util.JMatrixUtil;

import java.util.ArrayList;
import java.util.List;

public class PictureEvidenceDetailActivity extends BaseEvidenceDetailActivity {
    @BindView(R.id.fiv_icon)
    RoundCornerImageview fivIcon;
    @Override
    protected void updateUI(NftsDetailModel nftsDetailModel) {
        super.updateUI(nftsDetailModel);
        // The load_failure drawable is shown in the view until the cover finishes loading.
        Glide.with(this).load(nftsDetailModel.getCoverUrl()).placeholder(getResources().getDrawable(R.drawable.load_failure)).into(fivIcon);
    }

    @Override
    @OnClick(R.id.fiv_icon)
    public void onViewClicked(View view) {
        // The base click handling runs first for every tap, and only fiv_icon gets extra handling
        // here.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.fiv_icon:
                String url = nftDetailModel.getCoverUrl();
                ArrayList<String> imgUrls = new ArrayList<>();
                List<String> desc =new ArrayList<>();
                imgUrls.add(url);
                desc.add(nftDetailModel.getTitle());
                List<Rect> bounds = new ArrayList<>();
                // The bounds of the drawable inside the view go to the browser, one Rect for the
                // single URL.
                Rect rect = JMatrixUtil.getDrawableBoundsInView(fivIcon);
                bounds.add(rect);
                JBrowseImgActivity.start(this,imgUrls,0,bounds);
                break;
            default:
                break;
        }
    }
}
