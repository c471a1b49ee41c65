/*
 * Detail screen for picture NFTs that shows the cover as an image, or, for file type 4 that is not
 * a rush purchase, shows a page in a scrolling web view with a full-screen button. UpdateUI runs
 * the base update, then picks the mode from nftsDetailModel. onViewClicked opens the cover in the
 * image browser, or opens WebViewActivity3D with the model's extra URL, cover and title. The
 * binding fills the views and sends taps on the cover and on the full-screen button to
 * onViewClicked.
 */
package com.bradelin.nft.ui.activity.nft;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.home.WebViewActivity3D;
import com.bradelin.nft.ui.callback.INftDetailRelativeView;
import com.bradelin.nft.utils.view.ScrollWebView;
import com.bradelin.nft.views.RoundCornerImageview;
import com.bradelin.nft.views.browseimg.JBrowseImgActivity;
import com.bradelin.nft.views.browseimg.util.JMatrixUtil;
import com.bradelin.nft.views.dialog.GoodAnchorShowDialog;

import java.util.ArrayList;
import java.util.List;

public class NftsPictureDetailActivity extends BaseDetailActivity implements INftDetailRelativeView, GoodAnchorShowDialog.OnCallBackListener {


    @BindView(R.id.fiv_goods_icon)
    RoundCornerImageview fivGoodsIcon;
    @BindView(R.id.mwebview)
    ScrollWebView mWebView;
    @BindView(R.id.img_3d_fullshow)
    ImageView img3dFullshow;
    /**
     * Bottom bar bound from ll_buttom; the field is named after its type.
     */
    @BindView(R.id.ll_buttom)
    LinearLayout LinearLayout;

    @Override
    @OnClick({R.id.fiv_goods_icon, R.id.img_3d_fullshow})
    public void onViewClicked(View view) {
        // The base handler runs first so the ids it handles keep working; this switch only adds
        // the two ids in the annotation.
        super.onViewClicked(view);
        switch (view.getId()) {
            case R.id.fiv_goods_icon:
                // With no model yet, an empty URL and no title are used, so the browser still gets
                // one image at index 0.
                String url = "";

                if (nftsDetailModel != null) {
                    url = nftsDetailModel.getCoverUrl();
                }
                List<String> imageUrls = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                imageUrls.add(url);
                if (nftsDetailModel != null) {
                    titles.add(nftsDetailModel.getTitle());
                }

                List<Rect> locations = new ArrayList<>();
                // Bounds of the drawn image within the icon, one entry per image URL, passed to
                // the browser with the list.
                locations.add(JMatrixUtil.getDrawableBoundsInView(fivGoodsIcon));

                // The cast holds because imageUrls was created as an ArrayList; 0 selects the
                // first and only image.
                JBrowseImgActivity.start(this, (ArrayList<String>) imageUrls, 0, locations);
                break;
            case R.id.img_3d_fullshow:
                showFull();
                break;
        }
    }

    @Override
    protected void UpdateUI() {
        super.UpdateUI();
        // Does nothing more until the model has been loaded.
        if (nftsDetailModel == null)
            return;

        Glide.with(this).load(nftsDetailModel.getCoverUrl()).into(fivGoodsIcon);

        // Example: file type 4 with isRushPurchase false shows the web view and full-screen button
        // and hides the image; type 4 with rush purchase true, or any other type, takes the else
        // branch.
        if (nftsDetailModel.getFileType() == 4 && !nftsDetailModel.isRushPurchase()) {
            fivGoodsIcon.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            img3dFullshow.setVisibility(View.VISIBLE);
            // Settings are applied before loadUrl so the load below uses them.
            mWebView.getSettings().setBlockNetworkImage(false);
            mWebView.getSettings().setDomStorageEnabled(true);
            mWebView.getSettings().setJavaScriptEnabled(true);
            // setMixedContentMode exists from API 21, hence the check; ALWAYS_ALLOW lets a secure
            // page load insecure resources.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.loadUrl(nftsDetailModel.getExtraUrl());
        } else {
            img3dFullshow.setVisibility(View.GONE);
            fivGoodsIcon.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes the same extra URL the embedded web view loads, plus cover and title, under the keys
     * url, logo and title.
     */
    public void showFull() {
        startActivity(new Intent(this, WebViewActivity3D.class)
                .putExtra("url", nftsDetailModel.getExtraUrl())
                .putExtra("logo", nftsDetailModel.getCoverUrl())
                .putExtra("title", nftsDetailModel.getTitle()));
    }


    /**
     * True only when the context's current configuration is portrait; landscape or undefined gives
     * false.
     */
    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

}
