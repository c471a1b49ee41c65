/*
 * Shows an about screen. onCreateNew sets the title bar and back button, and getContentViewId
 * supplies the layout. getInitData requests the config value keyed "about" and writes its value
 * into tvContent. The three view fields are filled by ButterKnife.bind in onCreate. ivAppLogo and
 * webView are bound but not otherwise used here.
 */
package com.bradelin.nft.ui.activity.setting;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradelin.nft.R;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.bean.ValueModel;
import com.bradelin.nft.ui.callback.ISystemKeyDataView;

public class AboutOursActivity extends BaseActivity implements ISystemKeyDataView {
    @BindView(R.id.iv_app_logo)
    ImageView ivAppLogo;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle(R.string.about_us);
        setShowTitleBar(true);
        setShowBack(true);
    }

    @Override
    public void getInitData() {
        // The request is asynchronous. Its result reaches onNext, which replaces the text of
        // tvContent.
        RequestClient.getInstance().GetConfigValue("about")
                .subscribe(new ProgressSubscriber<ValueModel>(this, false) {
                    @Override
                    public void onNext(ValueModel string) {
                        tvContent.setText(string.getValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors go to ProgressSubscriber's own handling, and tvContent keeps
                        // whatever text it had.
                        super.onError(e);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this line has run.
        ButterKnife.bind(this);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_about_ours;
    }

}
