/*
 * Shows a four-page swipeable introduction in a full-screen window and leads from its last page to
 * the code login screen. onCreateNew hides the title bar and, on Lollipop and later, lets content
 * draw behind transparent status and navigation bars. getInitData inflates the pages into a
 * ViewPager and registers this activity as its page listener. Reaching the last page arms a touch
 * handler that marks the guide as seen and switches to login.
 */
package com.bradelin.nft.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bradelin.nft.R;
import com.bradelin.nft.adapter.ViewPagerAdapter;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.ui.activity.user.CodeLoginActivity;
import com.bradelin.nft.utils.AppManagerUtils;
import com.bradelin.nft.utils.PrefUtils;

import java.util.ArrayList;

/**
 * 启动引导页
 */
public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ViewPager guidePages;
    private ArrayList<View> pageViews;
    private ImageView imageView;
    private ImageView[] imageViews;

    @Override
    public int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            //5.0以上修改状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            // LAYOUT_FULLSCREEN and LAYOUT_HIDE_NAVIGATION let the layout extend under both system
            // bars, where the transparent colors set below let it show through.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the status and navigation bar
            // colors set below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void getInitData() {
        //布局填充器
        LayoutInflater inflater = getLayoutInflater();
        //这里其实可以使用for控制初始化
        pageViews = new ArrayList<>();
        // Pages are inflated without a parent, so root layout params from their XML are not
        // applied; the order added here is the swipe order, and the last page added is the one
        // that exits.
        pageViews.add(inflater.inflate(R.layout.layout_guide_item1, null));
        pageViews.add(inflater.inflate(R.layout.layout_guide_item2, null));
        pageViews.add(inflater.inflate(R.layout.layout_guide_item3, null));
        pageViews.add(inflater.inflate(R.layout.layout_guide_item4, null));



        // The array is sized to the page count, four here.
        imageViews = new ImageView[pageViews.size()];
        guidePages = (ViewPager) findViewById(R.id.guidePages);
        guidePages.setAdapter(new ViewPagerAdapter(pageViews));
        // setOnPageChangeListener replaces any listener set before instead of adding one.
        guidePages.setOnPageChangeListener(this);

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the last page gets a touch listener. Touching it clears
        // SPLASH_FIRST_USE, opens code login and closes this activity.
        if (position == pageViews.size() - 1) {
            // Selecting the last page again installs a new listener in place of the old one, so
            // only one handler is active on that page.
            pageViews.get(position).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    PrefUtils.setBoolean("SPLASH_FIRST_USE", false);
                    GuideActivity.this.startActivity(new Intent(GuideActivity.this, CodeLoginActivity.class));
                    AppManagerUtils.getInstance().finishActivity(GuideActivity.class);
                    // The first touch event already does all the work; returning false leaves the
                    // event unconsumed.
                    return false;
                }
            });
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
