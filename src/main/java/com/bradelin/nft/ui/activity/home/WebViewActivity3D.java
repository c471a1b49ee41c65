/*
 * onCreateNew reads the title, falling back to a string resource when it is empty, and the url.
 * getInitData either hides the progress bar when there is no url or configures the WebView and
 * loads the url. Both web clients drive the bar. Back walks page history before leaving. onDestroy
 * destroys the WebView and nulls the field, so the null checks in onResume, onPause and onKeyDown
 * skip it afterwards.
 */
package com.bradelin.nft.ui.activity.home;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.utils.StringUtils;

/**
 * Shows a work's 3D model page full screen. Extras: "url" (the model page, the work's ExtraUrl),
 * "title" (the work's title) and "logo" (its cover, not used by this screen).
 */
public class WebViewActivity3D extends BaseActivity {

    private WebView mWebView;
    private ProgressBar progressbar;
    private String strUrl = "";

    @Override
    public int getContentViewId() {
        return R.layout.activity_web_view_3d;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        mWebView = findViewById(R.id.mwebview);
        progressbar = findViewById(R.id.progressbar);

        String title = getIntent().getStringExtra("title");
        setTitle(StringUtils.isEmpty(title) ? getString(R.string.sa_web_3d_title) : title);
        // A missing extra leaves strUrl as "" rather than null, so the emptiness check in
        // getInitData is the one place that decides whether to load.
        if (getIntent().getStringExtra("url") != null) {
            strUrl = getIntent().getStringExtra("url");
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void getInitData() {
        // With no url the WebView is never configured or loaded; only the bar is hidden.
        if (StringUtils.isEmpty(strUrl)) {
            progressbar.setVisibility(View.GONE);
            return;
        }
        WebSettings webSetting = mWebView.getSettings();
        // The 3D viewer page needs script and DOM storage; the wide viewport fits it to the screen.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        // Lets a page served over https still load http sub-resources such as model files or
        // textures.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // newProgress runs 0 to 100; the bar stays visible below 100 and is hidden at 100.
                progressbar.setProgress(newProgress);
                progressbar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // The page client also shows the bar, so navigations inside the page show it again
                // after an earlier load finished.
                progressbar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressbar.setVisibility(View.GONE);
            }
        });
        mWebView.loadUrl(strUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first returns to the previous page in the WebView; the activity's own back handling
        // runs only when there is no history.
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
        // Loading is stopped before destroy, and the field is nulled so later callbacks see no
        // WebView.
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }
}
