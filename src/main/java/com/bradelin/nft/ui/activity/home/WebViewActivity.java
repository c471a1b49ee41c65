package com.bradelin.nft.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.interfaces.AndroidtoJs;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.dialog.ShareBottomDialog;

/**
 * Shows an H5 page (banner or activity page) from the "url" extra, titled by the "title" extra.
 * "pic" is the share image. With "isActivity" true the page also gets the AndroidtoJs bridge
 * (token, user model, close, toast, music chooser) under the name {@link #JS_NAME}.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * Name under which AndroidtoJs is visible to the page's script.
     */
    public static final String JS_NAME = "android";

    private WebView mWebView;
    private ProgressBar progressbar;
    private ShareBottomDialog bottomDialog;

    private String strUrl = "";
    private String title = "";
    private String pic = "";
    private boolean isActivity = false;

    @Override
    public int getContentViewId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        mWebView = findViewById(R.id.mwebview);
        progressbar = findViewById(R.id.progressbar);
        readExtras(getIntent());
    }

    @Override
    public void getInitData() {
        initPageLayout();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        readExtras(intent);
        initPageLayout();
    }

    private void readExtras(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getStringExtra("url") != null) {
            strUrl = intent.getStringExtra("url");
        }
        if (intent.getStringExtra("title") != null) {
            title = intent.getStringExtra("title");
        }
        if (intent.getStringExtra("pic") != null) {
            pic = intent.getStringExtra("pic");
        }
        isActivity = intent.getBooleanExtra("isActivity", false);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void initPageLayout() {
        setTitle(title);

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setMixedContentMode(isActivity
                ? WebSettings.MIXED_CONTENT_NEVER_ALLOW : WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Only activity pages get the bridge; plain banner pages run without it.
        mWebView.removeJavascriptInterface(JS_NAME);
        if (isActivity) {
            mWebView.addJavascriptInterface(new AndroidtoJs(this), JS_NAME);
        }
        mWebView.setWebViewClient(new PageClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressbar.setProgress(newProgress);
                progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // The caller's title wins; the page title is used only when none was passed.
                if (StringUtils.isEmpty(title) && !TextUtils.isEmpty(pageTitle)) {
                    setTitle(pageTitle);
                }
            }
        });

        // Share shows only when there is a link to share.
        if (!StringUtils.isEmpty(strUrl)) {
            setShowSubTitle(true);
            mSubtitle.setText(R.string.sa_web_share);
            mSubtitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomDialog = ShareBottomDialog.newInstance(pic, strUrl,
                            StringUtils.isEmpty(title) ? getString(R.string.sa_web_default_title) : title,
                            getString(R.string.sa_web_share_desc), null);
                    bottomDialog.show(getSupportFragmentManager(), "share");
                }
            });
            mWebView.loadUrl(strUrl);
        } else {
            setShowSubTitle(false);
            progressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Called by AndroidtoJs.openMusicChooser from the page script (on the bridge thread). Opens the
     * music upload screen, which picks the audio file, uploads it and shares this page's url/pic.
     */
    public void chooseMusic() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                startActivity(new Intent(WebViewActivity.this, UploadMusicActivity.class)
                        .putExtra("url", strUrl)
                        .putExtra("pic", pic));
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first, and leaves only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.removeJavascriptInterface(JS_NAME);
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.setWebViewClient(null);
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

    private class PageClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressbar.setVisibility(View.GONE);
        }
    }
}
