package com.bradelin.nft.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bradelin.nft.R;

/**
 * Puts a common title bar above every page layout. setContentView inflates the page into the
 * container under the bar, so subclasses keep passing only their own layout. The bar shows the
 * activity title (setTitle), a back button that finishes the page, and two optional text
 * buttons on the right (mSubtitle, mSubtitle2) that subclasses fill in themselves.
 */
public abstract class BaseLayoutActivity extends AppCompatActivity {

    private View mTitleBar;
    private TextView mTitleView;
    /**
     * 左上角返回，默认点击关闭页面；子类可重新设置点击事件
     */
    protected ImageView mBack;
    /**
     * 标题栏右侧文字按钮
     */
    protected TextView mSubtitle;
    /**
     * 标题栏右侧第二个按钮（如分享）
     */
    protected TextView mSubtitle2;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_base_layout);
        ViewGroup content = findViewById(R.id.fl_base_content);
        getLayoutInflater().inflate(layoutResID, content, true);
        initTitleBar();
    }

    private void initTitleBar() {
        mTitleBar = findViewById(R.id.rl_base_title_bar);
        mTitleView = findViewById(R.id.tv_base_title);
        mBack = findViewById(R.id.iv_base_back);
        mSubtitle = findViewById(R.id.tv_base_subtitle);
        mSubtitle2 = findViewById(R.id.tv_base_subtitle2);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * setTitle(int) and setTitle(CharSequence) both end here, so the bar follows either.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    /**
     * 是否显示标题栏（默认显示）
     */
    public void setShowTitleBar(boolean show) {
        if (mTitleBar != null) {
            mTitleBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 是否显示返回按钮（默认不显示）
     */
    public void setShowBack(boolean show) {
        if (mBack != null) {
            mBack.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 是否显示右侧文字按钮（默认不显示）
     */
    public void setShowSubTitle(boolean show) {
        if (mSubtitle != null) {
            mSubtitle.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 是否显示右侧第二个按钮（默认不显示）
     */
    public void setShowSubTitle2(boolean show) {
        if (mSubtitle2 != null) {
            mSubtitle2.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
