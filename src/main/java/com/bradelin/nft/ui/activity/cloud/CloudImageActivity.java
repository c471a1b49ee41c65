/*
 * Shows the cloud images passed in the intent in a paging ImageCycleView, starting at a given
 * page, with one button that deletes or uploads. getInitData reads images, page and isUpload and
 * hands them, together with a listener, to the view. The view calls back into displayImage for
 * each picture. After confirmation, delete sends the whole images array to the server; upload
 * returns only the first entry to the caller.
 */
package com.bradelin.nft.ui.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bradelin.nft.R;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.views.ImageCycleView;

public class CloudImageActivity extends BaseActivity {
    @BindView(R.id.btn_cloud_delete)
    Button btnDelete;
    private ImageCycleView mAdView;
    String[] images;
    int page;
    /**
     * Read from the intent; decides whether the button uploads or deletes.
     */
    private boolean isUpload;
    private OneLineDialog deleteDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_cloud_big_image;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setTitle("");
        setShowTitleBar(true);
        setShowBack(true);
    }

    @Override
    public void getInitData() {
        images = getIntent().getStringArrayExtra("images");
        page = getIntent().getIntExtra("page", 0);
        isUpload = getIntent().getBooleanExtra("isUpload", false);
        if (isUpload)
            btnDelete.setText("上传");
        mAdView = findViewById(R.id.ad_view);
        // mAdCycleViewListener is a field initialized when the activity is constructed, so it is
        // already set when the view receives it here along with the array and start page.
        mAdView.setImageResources(images, page, mAdCycleViewListener);
        for (int i = 0; i < images.length; i++){

        }
    }

    /**
     * 轮播控件的监听事件
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {
        @Override
        public void onImageClick(int position, View imageView) {
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Backslashes become forward slashes before loading, e.g. "dir\a.jpg" becomes
            // "dir/a.jpg". DiskCacheStrategy.ALL keeps both the fetched data and the decoded
            // result on disk.
            Glide.with(CloudImageActivity.this).load(imageURL.replaceAll("\\\\", "/")).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    };

    @OnClick(R.id.btn_cloud_delete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cloud_delete:
                if (isUpload)
                    clickUpload();
                else
                    clickDelete();
                break;
        }
    }

    private void clickUpload() {
        Intent intent = new Intent();
        // Only the first image is returned, with fileType 1 and result code 101, whichever page is
        // on screen.
        intent.putExtra("result",images[0]);
        intent.putExtra("fileType",1);
        setResult(101,intent);
        finish();
    }

    private void clickDelete() {
        deleteDialog = new OneLineDialog(this);
        deleteDialog.setMessage("是否确认删除选中的文件？");
        deleteDialog.setLeftButtonText("取消");
        deleteDialog.setRightButtonText("确认");

        // Confirming deletes every image in the array, not only the page being viewed.
        deleteDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                deleteDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View v) {
                deleteDialog.dissmissDialog();
                deleteCloudFile(images);
            }
        });
        deleteDialog.showDialog();
    }

    public void deleteCloudFile(String[] files){
        // On success this opens MyFileActivity through JugeAndOpenActivity and closes this screen.
        RequestClient.getInstance().deleteCloud(files).subscribe(new ProgressSubscriber<String[]>(this, true) {
            @Override
            public void onNext(String[] strings) {
                JugeAndOpenActivity(MyFileActivity.class);
                finish();
            }
        });
    }
}
