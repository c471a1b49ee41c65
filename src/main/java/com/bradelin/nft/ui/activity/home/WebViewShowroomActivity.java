/*
 * Shows a web page in a WebView. The URL and related values come from the launch intent's extras,
 * and again from any later intent. Each time, initPageLayout configures the WebView and loads
 * strurl. The title-bar share button offers strurl in a share dialog. The dress-up layout switches
 * the page between SpaceEditUrl and strurl, with isBrowseStatus tracking which one is showing.
 * WeiboWebViewClient starts MyTimer when a page starts, and the timer advances the shared progress
 * counter until the page finishes. onResume and onPause are passed on to the WebView by
 * reflection, and Back walks the WebView history before finishing the activity.
 */
package com.bradelin.nft.ui.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.utils.LogUtils;
import com.bradelin.nft.utils.ShowroomWorksSynopsisDialog;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.views.dialog.ShareBottomDialog;

import java.lang.reflect.InvocationTargetException;

public class WebViewShowroomActivity extends BaseActivity {
    /**
     * Stays empty unless the extras carry "url"; initPageLayout loads a page only when this is
     * non-empty.
     */
    private String strurl = "";
    ShareBottomDialog bottomDialog;
    private WebView mWebView;
    private ProgressBar progressbar;
    private ShowroomWorksSynopsisDialog showroomWorksSynopsisDialog;
    @BindView(R.id.layout_dressup_space)
    RelativeLayout layoutDressupSpace;
    @BindView(R.id.img_dressup_space)
    ImageView imgDressupSpace;

    /**
     * Created on the first page start and reused for every later load.
     */
    private MyTimer mTimer;
    /**
     * Shared by MyTimer and onPageFinished; each timer tick shows the current value and then adds
     * one.
     */
    private int progress = 0;

    @BindView(R.id.tv_dressup_space)
    TextView tvDressupSpace;
    /**
     * The page loaded when the dress-up toggle switches into edit mode.
     */
    private String SpaceEditUrl = "";
    /**
     * Defaults to "1" and is overwritten only when the extras carry an "IsFollow" value.
     */
    private String IsFollow = "1";
    /**
     * True while strurl is showing and false while SpaceEditUrl is showing; onViewClicked flips it
     * on each tap.
     */
    private boolean isBrowseStatus = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_web_showroom;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        // Each key replaces its field only when present, so a missing key keeps the default or the
        // value from an earlier intent.
        final Bundle savedData = getIntent().getExtras();
        if (savedData != null && savedData.getString("url") != null) {
            strurl = "";
            strurl = savedData.getString("url");
        }
        if (savedData != null && savedData.getString("IsFollow") != null) {
            IsFollow = "";
            IsFollow = savedData.getString("IsFollow");
        }
        if (savedData != null && savedData.getString("SpaceEditUrl") != null) {
            SpaceEditUrl = "";
            SpaceEditUrl = savedData.getString("SpaceEditUrl");
        }
        if (savedData != null && savedData.getString("title") != null) {
            setTitle(savedData.getString("title").toString());
        }

        // Runs after the fields are read because it loads whatever strurl holds at that point.
        initPageLayout();
    }

    @Override
    protected void onNewIntent(final Intent newIntent) {
        super.onNewIntent(newIntent);
        // Repeats the extras handling for an intent delivered to the running activity, then
        // rebuilds the page in the same WebView with fresh clients.
        final Bundle savedData = newIntent.getExtras();
        if (savedData != null && savedData.getString("url") != null) {
            strurl = "";
            strurl = savedData.getString("url");
        }
        if (savedData != null && savedData.getString("IsFollow") != null) {
            IsFollow = "";
            IsFollow = savedData.getString("IsFollow");
        }
        if (savedData != null && savedData.getString("SpaceEditUrl") != null) {
            SpaceEditUrl = "";
            SpaceEditUrl = savedData.getString("SpaceEditUrl");
        }
        LogUtils.w("strurl:"+strurl);
        if (savedData != null && savedData.getString("title") != null) {
            setTitle(savedData.getString("title").toString());
        }
        initPageLayout();
    }

    @Override
    public void getInitData() {

    }

    @SuppressWarnings("deprecation")
    private void initPageLayout() {
        setShowTitleBar(true);
        setShowBack(true);
        mWebView = (WebView) findViewById(R.id.mwebview);
        progressbar = (ProgressBar) findViewById(R.id.progressbar);
        // With an empty URL the WebView gets no settings and no clients, and nothing is loaded,
        // but the title bar and share button are still set up.
        if (!TextUtils.isEmpty(strurl)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets an https page keep loading some http content, such as
                // images, instead of blocking all of it.
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);  //https页面不加载http脚本，仍可加载http图片
            }
            mWebView.getSettings().setBlockNetworkImage(false);               //允许加载网络图片
            WebSettings webSetting = mWebView.getSettings();
            webSetting.setDomStorageEnabled(true);// 启用DOM storage
            // The page needs JavaScript and DOM storage enabled to run its scripts and use web
            // storage.
            webSetting.setJavaScriptEnabled(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);  //https页面不加载http脚本，仍可加载http图片
            }
            // This client drives the progress bar through onPageStarted and onPageFinished.
            mWebView.setWebViewClient(new WeiboWebViewClient());
            mWebView.setWebChromeClient(new WebChromeClient());

            mWebView.loadUrl(strurl);
        }

        // Hidden on every layout pass, so the dress-up toggle cannot be tapped until something
        // makes it visible again.
        layoutDressupSpace.setVisibility(View.GONE);

        setShowSubTitle2(true);
        // The text is cleared so that only the share icon background shows.
        mSubtitle2.setText("");

        mSubtitle2.setBackgroundResource(R.mipmap.icon_goods_title_share);
        mSubtitle2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View arg0) {
                Log.i(TAG, "分享");

                // Nothing is shared while strurl is empty.
                if (!StringUtils.isEmpty(strurl)) {
                    bottomDialog = ShareBottomDialog.newInstance("logo", strurl, "UTONMOS", "开启你的社交元宇宙\n点击查看更多精彩内容哦!", null);
                    bottomDialog.show(getSupportFragmentManager(), "share");
                }
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Looks up and invokes the WebView's public onResume by reflection. Any of the four
            // caught exceptions is printed and swallowed, so the activity keeps resuming.
            mWebView.getClass().getMethod("onResume").invoke(mWebView, (Object[]) null);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses the WebView the same reflective way; a failed lookup or call is only printed.
            mWebView.getClass().getMethod("onPause").invoke(mWebView, (Object[]) null);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.layout_dressup_space)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_dressup_space:
                // For example, the first tap loads SpaceEditUrl and relabels the button to exit;
                // the next tap reloads strurl and restores the dress-up label and icon.
                if (isBrowseStatus){
                    mWebView.loadUrl(SpaceEditUrl);
                    isBrowseStatus=false;
                    tvDressupSpace.setText("退出");
                    imgDressupSpace.setImageResource(R.drawable.img_dressup_space_exit);
                }
                else {
                    mWebView.loadUrl(strurl);
                    isBrowseStatus=true;
                    tvDressupSpace.setText("装扮");
                    imgDressupSpace.setImageResource(R.drawable.icon_dressup_space);
                }
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Check if the key event was the Back button and if there's history
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Back first steps through the pages visited inside the WebView and finishes the
            // activity only when there is no history left. Returning true consumes the key in both
            // cases.
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                finish();
            }
            return true;
        }
        // If it wasn't the Back key, bubble up to the default system behavior
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a new dialog on every call, replacing the stored reference, and shows the given
     * content. The type the callback reports is ignored.
     */
    private void showAwaitReceiveExplainDialog(String content) {
        showroomWorksSynopsisDialog = new ShowroomWorksSynopsisDialog(this, content);
        showroomWorksSynopsisDialog.showDialog();
        showroomWorksSynopsisDialog.setOnImageCallBack(new ShowroomWorksSynopsisDialog.OnImageCallBack() {
            @Override
            public void onVerifiedTypee(int type) {

            }
        });
    }


    /**
     * Fakes loading progress by time. With the 15000 ms total and 50 ms interval used in
     * onPageStarted, there are about 300 ticks. The counter reaches 100 after 100 ticks, roughly
     * five seconds, and later ticks only keep the bar hidden.
     */
    private class MyTimer extends CountDownTimer {


        public MyTimer(final long millisInFuture, final long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // If the countdown runs out, the bar jumps to complete and is hidden whatever the
            // page's state.
            progress = 100;
            progressbar.setVisibility(View.GONE);
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            if (progress == 100) {
                progressbar.setVisibility(View.GONE);
            } else {
                // The post-increment shows the old value: the first tick after a reset shows 0 and
                // the next shows 1.
                progressbar.setProgress(progress++);
            }
        }

    }

    /**
     * URL overriding and error handling are passed to the defaults; only page start and finish add
     * behaviour.
     */
    private class WeiboWebViewClient extends WebViewClient {
        @SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return super.shouldOverrideUrlLoading(view, url);
        }

        @SuppressLint("NewApi")
        @Override
        public void onReceivedError(final WebView view, final int errorCode, final String description,
                                    final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (mTimer == null) {
                mTimer = new MyTimer(15000, 50);
            }
            // start() restarts the same timer from its full 15 seconds on each page start,
            // including redirects and loads from the dress-up toggle.
            mTimer.start();
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
            // Resets the counter so the next page start counts from zero. The bar is hidden here
            // even though the timer may still be ticking.
            progress = 0;
            progressbar.setProgress(100);
            progressbar.setVisibility(View.GONE);
        }
    }
}
