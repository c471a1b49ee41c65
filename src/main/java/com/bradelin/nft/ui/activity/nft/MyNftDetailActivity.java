/*
 * Shows the details of one owned item on top of BaseOrderDetailActivity. When the base delivers a
 * NftsDetailModel through updateUI, the code loads the cover with Glide and picks a type badge.
 * For type 4 items that are not rush purchases, it swaps the cover for a WebView showing the extra
 * URL. The model is kept in a field so the full-screen button can later pass its URL, cover and
 * title to WebViewActivity3D. Views are bound by the ButterKnife class next to it, and clicks
 * arrive through onViewClicked.
 */
package com.bradelin.nft.ui.activity.nft;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradelin.nft.R;
import com.bradelin.nft.ui.activity.home.WebViewActivity3D;
import com.bradelin.nft.ui.bean.NftsDetailModel;
import com.bradelin.nft.ui.callback.INewMyOrderView;
import com.bradelin.nft.utils.view.ScrollWebView;
import com.bradelin.nft.views.RoundCornerImageview;

public class MyNftDetailActivity extends BaseOrderDetailActivity implements INewMyOrderView {


    @BindView(R.id.fiv_icon)
    RoundCornerImageview fivIcon;
    @BindView(R.id.iv_goods_type)
    ImageView ivGoodsType;
    @BindView(R.id.mwebview)
    ScrollWebView mWebView;
    @BindView(R.id.img_3d_fullshow)
    ImageView img3dFullshow;

    /**
     * Holds the last model from updateUI; showFull reads it, and the full-screen button that calls
     * showFull is only made visible after this field is set.
     */
    private NftsDetailModel nftDetailModel;


    @Override
    protected void updateUI(NftsDetailModel nftDetailModel) {
        // The base class updates its own views from the model before this class adds the cover,
        // badge and web content.
        super.updateUI(nftDetailModel);
        this.nftDetailModel=nftDetailModel;
        Glide.with(this).load(nftDetailModel.getCoverUrl()).placeholder(getResources().getDrawable(R.drawable.load_failure)).into(fivIcon);



        // Codes 1 and 5 both get the picture badge; code 4 and any other value leave the badge as
        // it was.
        switch (nftDetailModel.getFileType()){
            case 1:  //图片
                ivGoodsType.setBackgroundResource(R.mipmap.icon_goods_type_picture);
                break;
            case 2:  //视频
                ivGoodsType.setBackgroundResource(R.mipmap.icon_goods_type_video);
                break;
            case 3:  //音频
                ivGoodsType.setBackgroundResource(R.mipmap.icon_goods_type_audio);
                break;
            case 5:  //图片
                ivGoodsType.setBackgroundResource(R.mipmap.icon_goods_type_picture);
                break;
        }

        // Only type 4 items that are not rush purchases show the web view and the full-screen
        // button; every other case shows the cover image instead.
        if(nftDetailModel.getFileType()==4&& !nftDetailModel.isRushPurchase()){
            fivIcon.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            img3dFullshow.setVisibility(View.VISIBLE);

            //允许加载网络图片
            mWebView.getSettings().setBlockNetworkImage(false);
            //开启DOM缓存
            mWebView.getSettings().setDomStorageEnabled(true);
            // JavaScript and DOM storage are turned on so the page at the extra URL can run its
            // scripts and store data.
            mWebView.getSettings().setJavaScriptEnabled(true);

            // 5.0以上允许混合内容加载
            if(Build.VERSION.SDK_INT >= 21){
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            }

            // A plain WebChromeClient is attached before the URL is loaded.
            mWebView.setWebChromeClient(new WebChromeClient());
            mWebView.loadUrl(nftDetailModel.getExtraUrl());


        }else{
            fivIcon.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.GONE);
            img3dFullshow.setVisibility(View.GONE);
        }
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_my_nfts_order_detail;
    }

    @Override
    @OnClick({R.id.img_3d_fullshow})
    public void onViewClicked(View view) {
        // The base class handles its own click ids first; this switch only adds the 3D full-screen
        // button.
        super.onViewClicked(view);
        switch (view.getId()) {
            default:
                break;
            case R.id.img_3d_fullshow:
                showFull();
                break;
        }
    }


    /**
     * 全屏显示
     */
    public void showFull() {
        startActivity(new Intent(MyNftDetailActivity.this, WebViewActivity3D.class)
                .putExtra("url",nftDetailModel.getExtraUrl())
                .putExtra("logo",nftDetailModel.getCoverUrl())
                .putExtra("title",nftDetailModel.getTitle()));
    }


    /**
     * Compares the current configuration's orientation with portrait, so it returns false in
     * landscape and in undefined orientation.
     */
    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
