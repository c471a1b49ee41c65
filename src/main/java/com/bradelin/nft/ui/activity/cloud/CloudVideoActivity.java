/*
 * onCreateNew finds the views and sizes the player to 16:9 of the screen width, and getInitData
 * relies on those views to read the extras and relabel the button. When the url is non-empty,
 * getInitData also starts playback. The single button is routed at click time by isUpload. It
 * either hands the url back to the caller or, after a confirm dialog, asks the server to delete
 * the file and opens MyFileActivity. The lifecycle overrides pause and resume the current player,
 * and release happens only when playback was set up.
 */
package com.bradelin.nft.ui.activity.cloud;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.bradelin.nft.R;
import com.bradelin.nft.api.ProgressSubscriber;
import com.bradelin.nft.api.RequestClient;
import com.bradelin.nft.base.BaseActivity;
import com.bradelin.nft.utils.OneLineDialog;
import com.bradelin.nft.utils.ScreenUtils;
import com.bradelin.nft.utils.StringUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Plays one cloud video from the "playUrl" extra (started by CloudVideoAdapter with request code
 * 101). The button deletes the file or, when "isUpload" is set, returns it to the caller with
 * result code 101 and fileType 2, like CloudImageActivity and CloudAudioActivity.
 */
public class CloudVideoActivity extends BaseActivity {

    private StandardGSYVideoPlayer videoPlayer;
    private Button btnDelete;
    private String playUrl;
    private boolean isUpload;
    private boolean isPlay = false;
    private OneLineDialog deleteDialog;

    @Override
    public int getContentViewId() {
        return R.layout.activity_cloud_video;
    }

    @Override
    public void onCreateNew(Bundle savedInstanceState) {
        setShowTitleBar(true);
        setShowBack(true);
        setTitle("视频详情");
        videoPlayer = findViewById(R.id.cloud_video_player);
        btnDelete = findViewById(R.id.btn_cloud_delete);
        int width = ScreenUtils.getScreenWidth(this);
        // Multiplying before dividing keeps precision: a 1080-pixel width gives 9720 / 16 = 607 by
        // integer division.
        videoPlayer.getLayoutParams().height = 9 * width / 16;
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        // Keeps the display awake while this screen's window is shown, so a long video is not cut
        // off by the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        btnDelete.setOnClickListener(v -> {
            if (isUpload) {
                clickUpload();
            } else {
                clickDelete();
            }
        });
    }

    @Override
    public void getInitData() {
        playUrl = getIntent().getStringExtra("playUrl");
        isUpload = getIntent().getBooleanExtra("isUpload", false);
        if (isUpload) {
            btnDelete.setText("上传");
        }
        if (StringUtils.isNotEmpty(playUrl, true)) {
            playUrl = playUrl.replace("\\u0026", "&");
            videoPlayer.setUp(playUrl, " ");
            videoPlayer.startPlayLogic();
            // Marks that the player was set up, so onDestroy releases it only in that case.
            isPlay = true;
        }
    }

    private void clickUpload() {
        Intent intent = new Intent();
        intent.putExtra("result", playUrl);
        intent.putExtra("fileType", 2);
        // MyFileActivity forwards this result code 101 to its own caller; fileType 2 marks the
        // file as a video.
        setResult(101, intent);
        finish();
    }

    private void clickDelete() {
        deleteDialog = new OneLineDialog(this);
        deleteDialog.setMessage("是否确认删除选中的文件？");
        deleteDialog.setLeftButtonText("取消");
        deleteDialog.setRightButtonText("确认");
        deleteDialog.setOnButtnClickListener(new OneLineDialog.onButtnClickListener() {
            @Override
            public void onFirstBtnClick(View v) {
                deleteDialog.dissmissDialog();
            }

            @Override
            public void onSecondBtnClick(View v) {
                deleteDialog.dissmissDialog();
                // Deletes only this one file, passed as a one-element array.
                deleteCloudFile(new String[]{playUrl});
            }
        });
        deleteDialog.showDialog();
    }

    public void deleteCloudFile(String[] files) {
        RequestClient.getInstance().deleteCloud(files).subscribe(new ProgressSubscriber<String[]>(this, true) {
            @Override
            public void onNext(String[] strings) {
                // Runs only when the delete call succeeds; on failure this screen stays open. The
                // preview is finished because its file no longer exists.
                JugeAndOpenActivity(MyFileActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Goes through getCurrentPlayer so a full-screen player, if one is showing, is the one
        // resumed.
        videoPlayer.getCurrentPlayer().onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.getCurrentPlayer().onVideoPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With an empty url nothing was set up, so release is skipped.
        if (isPlay) {
            videoPlayer.getCurrentPlayer().release();
        }
    }
}
