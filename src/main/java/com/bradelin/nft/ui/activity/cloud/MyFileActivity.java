package com.bradelin.nft.ui.activity.cloud;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bradelin.nft.R;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.base.baselist.HsScrollViewPagerAdapter;
import com.bradelin.nft.ui.fragment.CloudAudioFragment;
import com.bradelin.nft.ui.fragment.CloudImageFragment;
import com.bradelin.nft.ui.fragment.CloudVideoFragment;
import com.bradelin.nft.utils.StringUtils;
import com.bradelin.nft.utils.ToastUtils;
import com.bradelin.nft.widget.tab.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud drive (我的云盘): images, videos and audio in three tabs. With the "isUpload" extra
 * (CreateNftsActivity) the fragments pick one file and clickUpload returns it to the caller as
 * "result" (path) and "fileType" (1 image, 2 video, 3 audio) with RESULT_OK. Without it the
 * fragments delete files.
 */
public class MyFileActivity extends BaseActivity {

    /**
     * Result code the preview screens (CloudImageActivity, CloudAudioActivity,
     * CloudVideoActivity) use when their upload button returns a file.
     */
    private static final int PREVIEW_UPLOAD_RESULT = 101;

    private SlidingTabLayout mSlidingTab;
    private ViewPager viewPager;

    private final List<Fragment> mFragments = new ArrayList<>();
    private final List<String> mTitles = new ArrayList<>();
    private boolean isUpload;
    private boolean hasLocal;

    @Override
    public int getContentViewId() {
        return R.layout.activity_my_file;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        isUpload = getIntent().getBooleanExtra("isUpload", false);
        hasLocal = getIntent().getBooleanExtra("hasLocal", false);
        setTitle(isUpload ? "选择云盘文件" : "我的云盘");
        mSlidingTab = findViewById(R.id.mSlidingTab);
        viewPager = findViewById(R.id.viewPager);
        initTab();
    }

    @Override
    public void getInitData() {
    }

    private void initTab() {
        mTitles.clear();
        mFragments.clear();
        mTitles.add("图片");
        mTitles.add("视频");
        mTitles.add("音频");
        mFragments.add(CloudImageFragment.newInstance(isUpload, hasLocal));
        mFragments.add(CloudVideoFragment.newInstance(isUpload, hasLocal));
        mFragments.add(CloudAudioFragment.newInstance(isUpload, hasLocal));
        HsScrollViewPagerAdapter mAdapter = new HsScrollViewPagerAdapter(getSupportFragmentManager(), mFragments, new ArrayList<>(mTitles));
        viewPager.setAdapter(mAdapter);
        viewPager.setOffscreenPageLimit(mFragments.size());
        mSlidingTab.setTabSpaceEqual(true);
        mSlidingTab.setViewPager(viewPager);
        viewPager.setCurrentItem(0);
    }

    /**
     * Called by the cloud fragments' upload button: returns the picked file to the caller.
     *
     * @param path     the cloud path of the picked file
     * @param fileType 1 image, 2 video, 3 audio
     */
    public void clickUpload(String path, int fileType) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.showToastShort("请选择文件");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("result", path);
        intent.putExtra("fileType", fileType);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /** The "choose a local file" button: the caller opens its own picker. */
    public void chooseLocal() {
        setResult(Activity.RESULT_OK, new Intent().putExtra("local", true));
        finish();
    }

    /**
     * The preview screens are started by the adapters with request code 101 and answer with result
     * code 101 when their upload button was used; that file goes on to the caller.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isUpload && resultCode == PREVIEW_UPLOAD_RESULT && data != null) {
            clickUpload(data.getStringExtra("result"), data.getIntExtra("fileType", 1));
        }
    }
}
